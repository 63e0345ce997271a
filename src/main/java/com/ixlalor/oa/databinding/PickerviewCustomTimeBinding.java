/*
 * Exposes the time picker bar's cancel and confirm buttons as final fields and creates instances
 * from R.layout.pickerview_custom_time. All inflate overloads end in one of two DataBindingUtil
 * calls: one with the caller's parent and attach choice, one detached. bind wraps a view already
 * inflated from this layout.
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
 * Holder for pickerview_custom_time: the cancel / confirm bar the time picker shows above its
 * wheels.
 */
public abstract class PickerviewCustomTimeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Parameters are alphabetical by field name, btnCancel before btnConfirm; because both are
   * Buttons, swapping them would still compile.
   */
  protected PickerviewCustomTimeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @NonNull
  public static PickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root, when non-null, gives layout params; attachToRoot decides whether the view is added to
    // it.
    return DataBindingUtil.<PickerviewCustomTimeBinding>inflate(inflater, R.layout.pickerview_custom_time, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the bar is detached and its root's own XML layout params are
    // ignored.
    return DataBindingUtil.<PickerviewCustomTimeBinding>inflate(inflater, R.layout.pickerview_custom_time, null, false, bindingComponent);
  }

  public static PickerviewCustomTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PickerviewCustomTimeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id picks the binding class; view should be this layout's root.
    return (PickerviewCustomTimeBinding)bind(bindingComponent, view, R.layout.pickerview_custom_time);
  }
}
