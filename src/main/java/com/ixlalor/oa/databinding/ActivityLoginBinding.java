/*
 * Holds the five id-bearing views of the activity_login layout and provides static factories that
 * inflate that layout or attach to a root that already exists. The inflate overloads go through
 * DataBindingUtil.inflate with R.layout.activity_login, and the bind overloads go through the
 * base-class bind with the same layout id. Either way the library builds ActivityLoginBindingImpl,
 * which sets these fields through the protected constructor. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalor.oa.R;

/**
 * Holder for activity_login: user name, password with its viewer icon, login button and version.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * The fields are final and set only in the constructor; edtPwd and edtUsername share a type, so
   * their order in the constructor is what keeps them apart.
   */
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText edtPwd;

  @NonNull
  public final EditText edtUsername;

  @NonNull
  public final ImageView imgPwdViewer;

  @NonNull
  public final TextView tvVersion;

  /**
   * Parameters are in alphabetical field order, the order in which the Impl passes its bindings.
   */
  protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnLogin, EditText edtPwd, EditText edtUsername,
      ImageView imgPwdViewer, TextView tvVersion) {
    // The local field count comes from the subclass as 0, since nothing in this layout is
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.edtPwd = edtPwd;
    this.edtUsername = edtUsername;
    this.imgPwdViewer = imgPwdViewer;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component and otherwise forwards unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root is used for layout parameters and, when attachToRoot is true, as the parent the
    // inflated view is added to.
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached with no parent; the caller places getRoot() into the view hierarchy.
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of activity_login.
   */
  public static ActivityLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The base bind resolves the binding for this layout id; a view that is not an activity_login
    // root fails at the cast or the view lookup.
    return (ActivityLoginBinding)bind(bindingComponent, view, R.layout.activity_login);
  }
}
