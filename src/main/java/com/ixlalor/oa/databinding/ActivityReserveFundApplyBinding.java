/*
 * Exposes five views of the activity_reserve_fund_apply layout as final typed fields and supplies
 * static factories that inflate the layout or attach to an already inflated view of it. Each
 * factory ends in DataBindingUtil with this layout's resource id and casts the result to this
 * type; the subclass the library returns supplies the views through the protected constructor,
 * which assigns each field once.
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

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.BlockEditTextView;
import com.ixlalor.oa.widgets.views.ButtonBlockView;

public abstract class ActivityReserveFundApplyBinding extends ViewDataBinding {
  @NonNull
  public final BlockEditTextView btnAmount;

  @NonNull
  public final ButtonBlockView btnCostType;

  @NonNull
  public final ButtonBlockView btnProjectName;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtApplyReason;

  /**
   * Fields receive views already found by id; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityReserveFundApplyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BlockEditTextView btnAmount, ButtonBlockView btnCostType,
      ButtonBlockView btnProjectName, Button btnSubmit, EditText edtApplyReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAmount = btnAmount;
    this.btnCostType = btnCostType;
    this.btnProjectName = btnProjectName;
    this.btnSubmit = btnSubmit;
    this.edtApplyReason = edtApplyReason;
  }

  @NonNull
  public static ActivityReserveFundApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReserveFundApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree is added to root, and the method still returns this
    // binding rather than root.
    return (ActivityReserveFundApplyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_reserve_fund_apply, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityReserveFundApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReserveFundApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the caller attaches getRoot() and no parent layout parameters
    // are applied.
    return (ActivityReserveFundApplyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_reserve_fund_apply, null, false, bindingComponent);
  }

  public static ActivityReserveFundApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityReserveFundApplyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from activity_reserve_fund_apply rather than inflating again.
    return (ActivityReserveFundApplyBinding)bind(bindingComponent, view, R.layout.activity_reserve_fund_apply);
  }
}
