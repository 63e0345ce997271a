/*
 * Exposes the eight id-bearing views of the activity_leave layout as final fields, and offers
 * static factories that either inflate that layout or wrap a root that is already inflated. Every
 * inflate overload ends in DataBindingUtil.inflate with R.layout.activity_leave, and every bind
 * overload ends in the base-class bind with the same layout id. In both cases the data binding
 * library creates the concrete subclass, which fills these fields through the protected
 * constructor. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent(), so the short and long forms behave the same.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.ButtonBlockView;

/**
 * Holder for activity_leave: leave type, times, duration, reason, approvers and submit button.
 */
public abstract class ActivityLeaveBinding extends ViewDataBinding {
  @NonNull
  public final ButtonBlockView btnDuration;

  @NonNull
  public final ButtonBlockView btnEndTime;

  @NonNull
  public final ButtonBlockView btnLeaveType;

  @NonNull
  public final ButtonBlockView btnStartTime;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtLeaveReason;

  @NonNull
  public final RecyclerView lstApprovers;

  @NonNull
  public final TextView tvLeaveExplain;

  /**
   * Parameters are in alphabetical field order, the order in which the Impl passes its bindings.
   */
  protected ActivityLeaveBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ButtonBlockView btnDuration, ButtonBlockView btnEndTime,
      ButtonBlockView btnLeaveType, ButtonBlockView btnStartTime, Button btnSubmit,
      EditText edtLeaveReason, RecyclerView lstApprovers, TextView tvLeaveExplain) {
    // The base class receives the component, the root view and the number of observed local
    // fields; ActivityLeaveBindingImpl passes 0 because the layout observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDuration = btnDuration;
    this.btnEndTime = btnEndTime;
    this.btnLeaveType = btnLeaveType;
    this.btnStartTime = btnStartTime;
    this.btnSubmit = btnSubmit;
    this.edtLeaveReason = edtLeaveReason;
    this.lstApprovers = lstApprovers;
    this.tvLeaveExplain = tvLeaveExplain;
  }

  @NonNull
  public static ActivityLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers that do not care about components get the same
    // result as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds getRoot()
    // to the hierarchy itself.
    return DataBindingUtil.<ActivityLeaveBinding>inflate(inflater, R.layout.activity_leave, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given and nothing is attached, so the returned binding's root view has to be
    // placed in a hierarchy by the caller, for example through setContentView.
    return DataBindingUtil.<ActivityLeaveBinding>inflate(inflater, R.layout.activity_leave, null, false, bindingComponent);
  }

  public static ActivityLeaveBinding bind(@NonNull View view) {
    // Same default component as the inflate overloads, so bound and inflated instances are built
    // alike.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of activity_leave.
   */
  public static ActivityLeaveBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The base bind looks up or creates the binding for this layout id and returns it as
    // ViewDataBinding; if view is not an activity_leave root, the cast or the view lookup fails.
    return (ActivityLeaveBinding)bind(bindingComponent, view, R.layout.activity_leave);
  }
}
