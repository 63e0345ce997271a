/*
 * Gives typed access to ten views of the activity_attendance_month_total layout: a CalendarView, a
 * RecyclerView, a LinearLayout and seven TextViews. The inflate overloads create the tree through
 * DataBindingUtil, which builds the Impl subclass, and the bind overloads wrap a tree that is
 * already inflated. Both paths reach the protected constructor, which assigns every field once
 * from the Impl's binding array, so callers read the views here rather than with findViewById.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalor.oa.R;
import com.haibin.calendarview.CalendarView;

/**
 * Holder for activity_attendance_month_total: month calendar, the selected day's check-in and
 * check-out rows and its attendance records.
 */
public abstract class ActivityAttendanceMonthTotalBinding extends ViewDataBinding {
  /**
   * From the com.haibin.calendarview library; nothing here configures it or sets listeners.
   */
  @NonNull
  public final CalendarView calendarView;

  /**
   * Typed as RecyclerView; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView layoutAttendanceState;

  @NonNull
  public final LinearLayout layoutOnWorkCheck;

  @NonNull
  public final TextView tvAMState;

  @NonNull
  public final TextView tvCheckOutAddress;

  @NonNull
  public final TextView tvCheckOutTimePropmt;

  @NonNull
  public final TextView tvCheckinAddress;

  @NonNull
  public final TextView tvCheckinTimePropmt;

  @NonNull
  public final TextView tvPMState;

  @NonNull
  public final TextView tvYearAndMonth;

  /**
   * Parameters are in alphabetical field order, the order in which the Impl passes its bindings.
   */
  protected ActivityAttendanceMonthTotalBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CalendarView calendarView, RecyclerView layoutAttendanceState,
      LinearLayout layoutOnWorkCheck, TextView tvAMState, TextView tvCheckOutAddress,
      TextView tvCheckOutTimePropmt, TextView tvCheckinAddress, TextView tvCheckinTimePropmt,
      TextView tvPMState, TextView tvYearAndMonth) {
    // _localFieldCount is 0 when called from the Impl, so no observable field is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.layoutAttendanceState = layoutAttendanceState;
    this.layoutOnWorkCheck = layoutOnWorkCheck;
    this.tvAMState = tvAMState;
    this.tvCheckOutAddress = tvCheckOutAddress;
    this.tvCheckOutTimePropmt = tvCheckOutTimePropmt;
    this.tvCheckinAddress = tvCheckinAddress;
    this.tvCheckinTimePropmt = tvCheckinTimePropmt;
    this.tvPMState = tvPMState;
    this.tvYearAndMonth = tvYearAndMonth;
  }

  @NonNull
  public static ActivityAttendanceMonthTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAttendanceMonthTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the tree is added under root, yet the binding still wraps the
    // layout's own root view.
    return DataBindingUtil.<ActivityAttendanceMonthTotalBinding>inflate(inflater, R.layout.activity_attendance_month_total, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAttendanceMonthTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which stays null unless the app registered one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAttendanceMonthTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and unattached, so the caller must place getRoot() itself, for example via
    // setContentView.
    return DataBindingUtil.<ActivityAttendanceMonthTotalBinding>inflate(inflater, R.layout.activity_attendance_month_total, null, false, bindingComponent);
  }

  public static ActivityAttendanceMonthTotalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of activity_attendance_month_total.
   */
  public static ActivityAttendanceMonthTotalBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id chooses the binding class built for view, and the ViewDataBinding result is
    // cast.
    return (ActivityAttendanceMonthTotalBinding)bind(bindingComponent, view, R.layout.activity_attendance_month_total);
  }
}
