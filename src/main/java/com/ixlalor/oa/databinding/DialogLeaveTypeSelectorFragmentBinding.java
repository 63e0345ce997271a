/*
 * Holds typed, final references to the views of dialog_leave_type_selector_fragment: cancel and
 * confirm buttons, the radBtnGroup RadioGroup, and eight RadioButton fields numbered 1 to 7 and 9.
 * Static inflate overloads create the tree through DataBindingUtil, and the bind overloads attach
 * to an existing tree. Overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the full form, which supplies the layout id.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixlalor.oa.R;

/**
 * Holder for dialog_leave_type_selector_fragment: title bar with cancel and confirm over the leave
 * types.
 */
public abstract class DialogLeaveTypeSelectorFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * The eight RadioButton fields are separate references, and the holder offers no lookup from a
   * number to a button, so code that maps a leave type to a view must name the field directly.
   */
  @NonNull
  public final RadioButton btnHolidayType1;

  @NonNull
  public final RadioButton btnHolidayType2;

  @NonNull
  public final RadioButton btnHolidayType3;

  @NonNull
  public final RadioButton btnHolidayType4;

  @NonNull
  public final RadioButton btnHolidayType5;

  @NonNull
  public final RadioButton btnHolidayType6;

  @NonNull
  public final RadioButton btnHolidayType7;

  @NonNull
  public final RadioButton btnHolidayType9;

  /**
   * radBtnGroup comes last because fields and parameters follow name order, not the layout, where
   * the group takes an earlier slot than every RadioButton.
   */
  @NonNull
  public final RadioGroup radBtnGroup;

  /**
   * Each argument is stored exactly once, and because the fields are final, the holder always
   * refers to the tree it was constructed with.
   */
  protected DialogLeaveTypeSelectorFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnConfirm, RadioButton btnHolidayType1,
      RadioButton btnHolidayType2, RadioButton btnHolidayType3, RadioButton btnHolidayType4,
      RadioButton btnHolidayType5, RadioButton btnHolidayType6, RadioButton btnHolidayType7,
      RadioButton btnHolidayType9, RadioGroup radBtnGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnHolidayType1 = btnHolidayType1;
    this.btnHolidayType2 = btnHolidayType2;
    this.btnHolidayType3 = btnHolidayType3;
    this.btnHolidayType4 = btnHolidayType4;
    this.btnHolidayType5 = btnHolidayType5;
    this.btnHolidayType6 = btnHolidayType6;
    this.btnHolidayType7 = btnHolidayType7;
    this.btnHolidayType9 = btnHolidayType9;
    this.radBtnGroup = radBtnGroup;
  }

  @NonNull
  public static DialogLeaveTypeSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLeaveTypeSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the new tree joins root, yet the return value is still this holder
    // rather than root.
    return DataBindingUtil.<DialogLeaveTypeSelectorFragmentBinding>inflate(inflater, R.layout.dialog_leave_type_selector_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogLeaveTypeSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLeaveTypeSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null root with no attach leaves the layout's own top-level layout parameters unused until
    // the caller adds the view somewhere.
    return DataBindingUtil.<DialogLeaveTypeSelectorFragmentBinding>inflate(inflater, R.layout.dialog_leave_type_selector_fragment, null, false, bindingComponent);
  }

  public static DialogLeaveTypeSelectorFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogLeaveTypeSelectorFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (DialogLeaveTypeSelectorFragmentBinding)bind(bindingComponent, view, R.layout.dialog_leave_type_selector_fragment);
  }
}
