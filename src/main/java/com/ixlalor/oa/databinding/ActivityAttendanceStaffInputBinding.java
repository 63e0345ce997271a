/*
 * Exposes the three views of the staff-input layout as public final fields and offers static
 * factories that produce them. The inflate overloads build the layout through DataBindingUtil. The
 * bind overloads wrap a view tree that was inflated elsewhere. Both paths end in the generated
 * Impl subclass, whose constructor calls this one with the views it located. Overloads without a
 * DataBindingComponent pass DataBindingUtil's default component in its place.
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
import android.widget.ImageView;

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.ButtonBlockView;

/**
 * Holder for activity_attendance_staff_input: staff picker and the photo with its delete icon.
 */
public abstract class ActivityAttendanceStaffInputBinding extends ViewDataBinding {
  @NonNull
  public final ButtonBlockView btnStaffSelect;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final ImageView imgOfStaff;

  /**
   * Parameters are in alphabetical field order, the order in which the Impl passes its bindings.
   */
  protected ActivityAttendanceStaffInputBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ButtonBlockView btnStaffSelect, ImageView imgDel,
      ImageView imgOfStaff) {
    // The base class receives only the component, the root and the count of observable fields to
    // track; the views themselves are kept by this class alone, and the Impl passes 0 for the
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStaffSelect = btnStaffSelect;
    this.imgDel = imgDel;
    this.imgOfStaff = imgOfStaff;
  }

  @NonNull
  public static ActivityAttendanceStaffInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload. With attachToRoot true and a non-null root, the
    // inflated layout is added to root; with false, root only supplies layout parameters for the
    // new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAttendanceStaffInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityAttendanceStaffInputBinding>inflate(inflater, R.layout.activity_attendance_staff_input, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAttendanceStaffInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAttendanceStaffInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with false leaves the inflated root detached and without parent layout
    // parameters until the caller adds it somewhere.
    return DataBindingUtil.<ActivityAttendanceStaffInputBinding>inflate(inflater, R.layout.activity_attendance_staff_input, null, false, bindingComponent);
  }

  public static ActivityAttendanceStaffInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of activity_attendance_staff_input.
   */
  public static ActivityAttendanceStaffInputBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityAttendanceStaffInputBinding)bind(bindingComponent, view, R.layout.activity_attendance_staff_input);
  }
}
