/*
 * Gives typed access to the fragment_update_contact layout, exposing the EditText edtInfo and the
 * ImageView imgDel. The four inflate overloads all reach DataBindingUtil.inflate with this layout
 * id, and the two bind overloads reach ViewDataBinding.bind. Any overload without a
 * DataBindingComponent passes DataBindingUtil.getDefaultComponent(). The result is the library's
 * concrete subclass for the layout, such as the views filled in by
 * FragmentUpdateContactBindingImpl.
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
import android.widget.ImageView;

import com.ixlalor.oa.R;

public abstract class FragmentUpdateContactBinding extends ViewDataBinding {
  /**
   * Filled from the view with id edtInfo, which is binding slot 1 in the Impl class.
   */
  @NonNull
  public final EditText edtInfo;

  /**
   * Filled from the view with id imgDel, which is slot 2.
   */
  @NonNull
  public final ImageView imgDel;

  /**
   * Parameters follow field name order, so a subclass must pass each view in the position of its
   * name, not its place in the layout.
   */
  protected FragmentUpdateContactBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText edtInfo, ImageView imgDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtInfo = edtInfo;
    this.imgDel = imgDel;
  }

  @NonNull
  public static FragmentUpdateContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUpdateContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentUpdateContactBinding>inflate(inflater, R.layout.fragment_update_contact, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentUpdateContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUpdateContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return DataBindingUtil.<FragmentUpdateContactBinding>inflate(inflater, R.layout.fragment_update_contact, null, false, bindingComponent);
  }

  public static FragmentUpdateContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUpdateContactBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // ViewDataBinding.bind finds the existing binding or builds one from the views under this
    // root, keyed by fragment_update_contact.
    return (FragmentUpdateContactBinding)bind(bindingComponent, view, R.layout.fragment_update_contact);
  }
}
