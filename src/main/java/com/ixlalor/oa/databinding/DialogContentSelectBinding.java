/*
 * Gives typed, final references to the four named views of the dialog_content_select layout, plus
 * the static entry points that produce a holder. inflate builds a new view tree through
 * DataBindingUtil, while bind wraps a tree already inflated. Each overload without a component
 * argument forwards to its sibling with DataBindingUtil.getDefaultComponent().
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
import android.widget.TextView;

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.WheelView;

/**
 * Holder for dialog_content_select: title bar with cancel and confirm over a wheel of choices.
 */
public abstract class DialogContentSelectBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelView wheelViewReceiverSelect;

  /**
   * Parameters after _localFieldCount follow field names, not layout order. The subclass picks
   * each one out of its slot array, so a new view must be added in both places.
   */
  protected DialogContentSelectBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnConfirm, TextView tvTitle,
      WheelView wheelViewReceiverSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvTitle = tvTitle;
    this.wheelViewReceiverSelect = wheelViewReceiverSelect;
  }

  @NonNull
  public static DialogContentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogContentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the new tree is added to root; with false, root only lends layout
    // parameters to the tree's top view.
    return DataBindingUtil.<DialogContentSelectBinding>inflate(inflater, R.layout.dialog_content_select, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogContentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogContentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null root means no parent layout parameters are applied, so the caller sizes or attaches
    // the returned root view itself.
    return DataBindingUtil.<DialogContentSelectBinding>inflate(inflater, R.layout.dialog_content_select, null, false, bindingComponent);
  }

  public static DialogContentSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogContentSelectBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells DataBindingUtil which holder to build for the view, which is why the
    // result can be cast to this type.
    return (DialogContentSelectBinding)bind(bindingComponent, view, R.layout.dialog_content_select);
  }
}
