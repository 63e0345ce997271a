/*
 * Holds final references to the sixteen views of the fragment_my_attendance layout: twelve
 * ButtonBlockView blocks, two ImageViews and two TextViews. The static inflate overloads inflate
 * that layout through the data binding library, and the bind overloads attach to a view that
 * already exists. All of them return the concrete binding cast to this type. The constructor only
 * stores the views a subclass passes in, so callers read views from these fields.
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
import android.widget.TextView;

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.ButtonBlockView;

public abstract class FragmentMyAttendanceBinding extends ViewDataBinding {
  @NonNull
  public final ButtonBlockView btnAbsenteeism;

  @NonNull
  public final ButtonBlockView btnAmUnCheckIn;

  @NonNull
  public final ButtonBlockView btnBeLate;

  @NonNull
  public final ButtonBlockView btnEarlyLeave;

  @NonNull
  public final ButtonBlockView btnEvection;

  @NonNull
  public final ButtonBlockView btnExtraAbsenteeism;

  @NonNull
  public final ButtonBlockView btnGoOut;

  @NonNull
  public final ButtonBlockView btnLeave;

  @NonNull
  public final ButtonBlockView btnPmUnCheckOut;

  @NonNull
  public final ButtonBlockView btnWorkCheckInDays;

  @NonNull
  public final ButtonBlockView btnWorkDays;

  @NonNull
  public final ButtonBlockView btnWorkOvertime;

  @NonNull
  public final ImageView imgNextMonth;

  @NonNull
  public final ImageView imgPreMonth;

  @NonNull
  public final TextView tvShowMonthView;

  @NonNull
  public final TextView tvYearAndMonth;

  /**
   * This parameter order is the contract with a subclass, which must pass its cast views in
   * exactly this sequence. localFieldCount goes straight to the base class.
   */
  protected FragmentMyAttendanceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ButtonBlockView btnAbsenteeism, ButtonBlockView btnAmUnCheckIn,
      ButtonBlockView btnBeLate, ButtonBlockView btnEarlyLeave,
      ButtonBlockView btnEvection, ButtonBlockView btnExtraAbsenteeism,
      ButtonBlockView btnGoOut, ButtonBlockView btnLeave,
      ButtonBlockView btnPmUnCheckOut, ButtonBlockView btnWorkCheckInDays,
      ButtonBlockView btnWorkDays, ButtonBlockView btnWorkOvertime, ImageView imgNextMonth,
      ImageView imgPreMonth, TextView tvShowMonthView, TextView tvYearAndMonth) {
    // The base class sizes its table of observed fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAbsenteeism = btnAbsenteeism;
    this.btnAmUnCheckIn = btnAmUnCheckIn;
    this.btnBeLate = btnBeLate;
    this.btnEarlyLeave = btnEarlyLeave;
    this.btnEvection = btnEvection;
    this.btnExtraAbsenteeism = btnExtraAbsenteeism;
    this.btnGoOut = btnGoOut;
    this.btnLeave = btnLeave;
    this.btnPmUnCheckOut = btnPmUnCheckOut;
    this.btnWorkCheckInDays = btnWorkCheckInDays;
    this.btnWorkDays = btnWorkDays;
    this.btnWorkOvertime = btnWorkOvertime;
    this.imgNextMonth = imgNextMonth;
    this.imgPreMonth = imgPreMonth;
    this.tvShowMonthView = tvShowMonthView;
    this.tvYearAndMonth = tvYearAndMonth;
  }

  @NonNull
  public static FragmentMyAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated view is added to root; when it is false root only
    // supplies layout parameters.
    return (FragmentMyAttendanceBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_attendance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null parent and does not attach, so the root gets no layout parameters until
    // it is added to a parent.
    return (FragmentMyAttendanceBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_attendance, null, false, component);
  }

  public static FragmentMyAttendanceBinding bind(@NonNull View view) {
    // Attaches to an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMyAttendanceBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Calls the inherited static bind with this layout's id, and the cast relies on the view
    // coming from fragment_my_attendance.
    return (FragmentMyAttendanceBinding) bind(component, view, R.layout.fragment_my_attendance);
  }
}
