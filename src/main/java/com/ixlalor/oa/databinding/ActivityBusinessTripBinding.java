/*
 * Holds the thirteen views of the business-trip form as public final fields. The static inflate
 * overloads create the views from the layout through DataBindingUtil. The bind overloads attach to
 * a view tree that was inflated elsewhere. Either way the generated Impl subclass runs this
 * constructor with the views it found by id. Overloads that take no DataBindingComponent pass
 * DataBindingUtil's default one.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.ButtonBlockView;

/**
 * Holder for activity_business_trip: times, duration, reason and address of a trip, outing or
 * overtime request.
 */
public abstract class ActivityBusinessTripBinding extends ViewDataBinding {
  @NonNull
  public final ButtonBlockView btnDuration;

  @NonNull
  public final ButtonBlockView btnEndTime;

  @NonNull
  public final ButtonBlockView btnStartTime;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtBusinessAddress;

  @NonNull
  public final EditText edtBusinessReason;

  /**
   * As a LinearLayout, its visibility also applies to whatever children the layout nests inside
   * it.
   */
  @NonNull
  public final LinearLayout layoutOverTimeWithWork;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvChangeDays;

  @NonNull
  public final TextView tvExpatriateRemark;

  @NonNull
  public final TextView tvTitleAddress;

  @NonNull
  public final TextView tvTitleReason;

  @NonNull
  public final TextView tvWorkAddress;

  /**
   * Parameters are in alphabetical field order, the order in which the Impl passes its bindings.
   */
  protected ActivityBusinessTripBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ButtonBlockView btnDuration, ButtonBlockView btnEndTime,
      ButtonBlockView btnStartTime, Button btnSubmit, EditText edtBusinessAddress,
      EditText edtBusinessReason, LinearLayout layoutOverTimeWithWork, View line1,
      TextView tvChangeDays, TextView tvExpatriateRemark, TextView tvTitleAddress,
      TextView tvTitleReason, TextView tvWorkAddress) {
    // The base class gets only the component, root and observable-field count; the thirteen views
    // are kept by this class alone.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDuration = btnDuration;
    this.btnEndTime = btnEndTime;
    this.btnStartTime = btnStartTime;
    this.btnSubmit = btnSubmit;
    this.edtBusinessAddress = edtBusinessAddress;
    this.edtBusinessReason = edtBusinessReason;
    this.layoutOverTimeWithWork = layoutOverTimeWithWork;
    this.line1 = line1;
    this.tvChangeDays = tvChangeDays;
    this.tvExpatriateRemark = tvExpatriateRemark;
    this.tvTitleAddress = tvTitleAddress;
    this.tvTitleReason = tvTitleReason;
    this.tvWorkAddress = tvWorkAddress;
  }

  @NonNull
  public static ActivityBusinessTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true and a non-null root, the layout
    // is added to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBusinessTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityBusinessTripBinding>inflate(inflater, R.layout.activity_business_trip, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityBusinessTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBusinessTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with false leaves the inflated root detached and without parent layout
    // parameters.
    return DataBindingUtil.<ActivityBusinessTripBinding>inflate(inflater, R.layout.activity_business_trip, null, false, bindingComponent);
  }

  public static ActivityBusinessTripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of activity_business_trip.
   */
  public static ActivityBusinessTripBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns the binding built for this layout id; the cast narrows the ViewDataBinding that the
    // base helper returns.
    return (ActivityBusinessTripBinding)bind(bindingComponent, view, R.layout.activity_business_trip);
  }
}
