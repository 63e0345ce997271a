/*
 * Exposes the single CalendarView of the calendar layout as a public final field and supplies
 * static factories for the binding. The inflate overloads create the layout through
 * DataBindingUtil. The bind overloads wrap an already-inflated root. Each ends in the generated
 * Impl subclass, which calls this constructor with the calendar view it found. Overloads missing a
 * DataBindingComponent use DataBindingUtil's default.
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
import android.widget.CalendarView;

import com.ixlalor.oa.R;

/**
 * Holder for activity_calendar_view: a date picker calendar.
 */
public abstract class ActivityCalendarViewBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  /**
   * Parameters are in alphabetical field order, the order in which the Impl passes its bindings.
   */
  protected ActivityCalendarViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CalendarView calendarView) {
    // The base class keeps the component, root and observable-field count; the Impl passes 0, as
    // nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
  }

  @NonNull
  public static ActivityCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true and a non-null root, the layout
    // is added to root; with false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityCalendarViewBinding>inflate(inflater, R.layout.activity_calendar_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with false leaves the inflated root detached and without parent layout
    // parameters.
    return DataBindingUtil.<ActivityCalendarViewBinding>inflate(inflater, R.layout.activity_calendar_view, null, false, bindingComponent);
  }

  public static ActivityCalendarViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of activity_calendar_view.
   */
  public static ActivityCalendarViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityCalendarViewBinding)bind(bindingComponent, view, R.layout.activity_calendar_view);
  }
}
