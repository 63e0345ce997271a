/*
 * Gives typed access to the fragment_update_pwd layout's password form. The form has three
 * EditTexts for the old, new and confirmed passwords, three TextViews beside them, and two plain
 * Views, line1 and line2. Inflate overloads all end in DataBindingUtil.inflate with this layout
 * id, while bind overloads wrap an inflated view through ViewDataBinding.bind. Omitting the
 * DataBindingComponent means DataBindingUtil.getDefaultComponent() is used. Each field is final
 * and set once by a subclass constructor, so it refers to the same view for the life of the
 * binding.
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
import android.widget.EditText;
import android.widget.TextView;

import com.ixlalor.oa.R;

public abstract class FragmentUpdatePwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtConfirmNewPwd;

  @NonNull
  public final EditText edtNewPwd;

  @NonNull
  public final EditText edtOldPwd;

  /**
   * Typed as a plain View, so only View methods are available without a cast. It sits in slot 3,
   * between the old and new password rows.
   */
  @NonNull
  public final View line1;

  /**
   * Also a plain View, in slot 6, between the new and confirm rows.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvConfirmNewPwd;

  @NonNull
  public final TextView tvNewPwd;

  @NonNull
  public final TextView tvOldPwd;

  /**
   * The eight views come in alphabetical name order. This differs from their layout order, which
   * is why the Impl class reorders its slot array when calling this.
   */
  protected FragmentUpdatePwdBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText edtConfirmNewPwd, EditText edtNewPwd, EditText edtOldPwd,
      View line1, View line2, TextView tvConfirmNewPwd, TextView tvNewPwd, TextView tvOldPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtConfirmNewPwd = edtConfirmNewPwd;
    this.edtNewPwd = edtNewPwd;
    this.edtOldPwd = edtOldPwd;
    this.line1 = line1;
    this.line2 = line2;
    this.tvConfirmNewPwd = tvConfirmNewPwd;
    this.tvNewPwd = tvNewPwd;
    this.tvOldPwd = tvOldPwd;
  }

  @NonNull
  public static FragmentUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, and otherwise behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentUpdatePwdBinding>inflate(inflater, R.layout.fragment_update_pwd, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the returned root has no container layout params
    // until the caller adds it somewhere.
    return DataBindingUtil.<FragmentUpdatePwdBinding>inflate(inflater, R.layout.fragment_update_pwd, null, false, bindingComponent);
  }

  public static FragmentUpdatePwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUpdatePwdBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast depends on view being the root of a fragment_update_pwd layout.
    return (FragmentUpdatePwdBinding)bind(bindingComponent, view, R.layout.fragment_update_pwd);
  }
}
