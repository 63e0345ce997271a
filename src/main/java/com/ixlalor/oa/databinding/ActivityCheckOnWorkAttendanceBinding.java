/*
 * Exposes the four views of the attendance screen as public final fields: a FrameLayout content
 * area, a RadioGroup and two RadioButtons. The static inflate overloads create the layout through
 * DataBindingUtil. The bind overloads attach to a view inflated elsewhere. Both reach the
 * generated Impl subclass, which calls this constructor with the views it located. Overloads
 * without a DataBindingComponent supply DataBindingUtil's default.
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
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixlalor.oa.R;

/**
 * Holder for activity_check_on_work_attendance: the fragment container over two radio tabs.
 */
public abstract class ActivityCheckOnWorkAttendanceBinding extends ViewDataBinding {
  /**
   * As a FrameLayout, views added to it stack over one another, with later children drawn on top.
   */
  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final RadioButton tabAttendanceCheck;

  @NonNull
  public final RadioGroup tabHeaders;

  @NonNull
  public final RadioButton tabMyAttendance;

  /**
   * Parameters are in alphabetical field order, the order in which the Impl passes its bindings.
   */
  protected ActivityCheckOnWorkAttendanceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameContent, RadioButton tabAttendanceCheck,
      RadioGroup tabHeaders, RadioButton tabMyAttendance) {
    // Only the component, root and observable-field count go to the base class; the four views
    // stay in this class.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContent = frameContent;
    this.tabAttendanceCheck = tabAttendanceCheck;
    this.tabHeaders = tabHeaders;
    this.tabMyAttendance = tabMyAttendance;
  }

  @NonNull
  public static ActivityCheckOnWorkAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true and a non-null root, the layout
    // is added to root; with false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCheckOnWorkAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityCheckOnWorkAttendanceBinding>inflate(inflater, R.layout.activity_check_on_work_attendance, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCheckOnWorkAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCheckOnWorkAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with false leaves the inflated root detached and without parent layout
    // parameters.
    return DataBindingUtil.<ActivityCheckOnWorkAttendanceBinding>inflate(inflater, R.layout.activity_check_on_work_attendance, null, false, bindingComponent);
  }

  public static ActivityCheckOnWorkAttendanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of activity_check_on_work_attendance.
   */
  public static ActivityCheckOnWorkAttendanceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns the binding built for this layout id; the cast narrows the ViewDataBinding the base
    // helper returns.
    return (ActivityCheckOnWorkAttendanceBinding)bind(bindingComponent, view, R.layout.activity_check_on_work_attendance);
  }
}
