/*
 * Keeps final references to the three buttons of fragment_appendix_action and offers static
 * inflate and bind factories for the layout. The inflate overloads go through DataBindingUtil with
 * the layout id, and bind wraps a tree inflated elsewhere. Each shorter overload supplies
 * DataBindingUtil.getDefaultComponent() and forwards.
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

import com.ixlalor.oa.R;

/**
 * Holder for fragment_appendix_action: action sheet for one attachment: preview, delete or cancel.
 */
public abstract class FragmentAppendixActionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnPreView;

  /**
   * The three buttons arrive in name order (cancel, delete, preview), which is the reverse of
   * their slots in the subclass.
   */
  protected FragmentAppendixActionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnDelete, Button btnPreView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnPreView = btnPreView;
  }

  @NonNull
  public static FragmentAppendixActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAppendixActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the tree joins root; with false, a non-null root only lends layout
    // parameters.
    return DataBindingUtil.<FragmentAppendixActionBinding>inflate(inflater, R.layout.fragment_appendix_action, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAppendixActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAppendixActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null root and no attach, the returned root view has no parent until the caller adds
    // it.
    return DataBindingUtil.<FragmentAppendixActionBinding>inflate(inflater, R.layout.fragment_appendix_action, null, false, bindingComponent);
  }

  public static FragmentAppendixActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAppendixActionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id given here selects the holder that DataBindingUtil builds, so the result is of
    // this type.
    return (FragmentAppendixActionBinding)bind(bindingComponent, view, R.layout.fragment_appendix_action);
  }
}
