/*
 * Holds the twenty views of the cost-application form as public final fields: nine ButtonBlockView
 * pickers, six BlockEditTextView inputs and six platform widgets, including a RecyclerView for
 * appendices and a submit Button. The static inflate overloads create the layout through
 * DataBindingUtil. The bind overloads wrap a view tree inflated elsewhere. Both routes end in a
 * generated subclass that calls this constructor with the located views. Overloads missing a
 * DataBindingComponent pass DataBindingUtil's default.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.BlockEditTextView;
import com.ixlalor.oa.widgets.views.ButtonBlockView;

/**
 * Holder for activity_cost_apply: the cost type and project pickers and the fields each cost type
 * shows.
 */
public abstract class ActivityCostApplyBinding extends ViewDataBinding {
  /**
   * Despite the btn prefix, btnAmount is a BlockEditTextView, as are btnBankAccount, btnBankName,
   * btnCharger and the two tender fee fields; handle them by that type, not as ButtonBlockView
   * pickers.
   */
  @NonNull
  public final BlockEditTextView btnAmount;

  @NonNull
  public final BlockEditTextView btnBankAccount;

  @NonNull
  public final BlockEditTextView btnBankName;

  @NonNull
  public final ButtonBlockView btnBuyWay;

  @NonNull
  public final BlockEditTextView btnCharger;

  @NonNull
  public final ButtonBlockView btnCostType;

  @NonNull
  public final ButtonBlockView btnFunds;

  @NonNull
  public final ButtonBlockView btnPayBackDate;

  @NonNull
  public final ButtonBlockView btnPlayDate;

  @NonNull
  public final ButtonBlockView btnPlayMode;

  @NonNull
  public final ButtonBlockView btnProjectName;

  @NonNull
  public final ButtonBlockView btnProjectType;

  /**
   * This is the only plain Button; every other btn-prefixed field is one of the two custom block
   * view types.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final BlockEditTextView btnTenderFileFee;

  @NonNull
  public final BlockEditTextView btnTenderProxyFee;

  @NonNull
  public final ButtonBlockView btnTenderUnit;

  @NonNull
  public final LinearLayout chkLayout;

  @NonNull
  public final CheckBox chkSecurityDepositDeduction;

  @NonNull
  public final EditText edtRemark;

  /**
   * A RecyclerView shows nothing until a LayoutManager and an adapter are set on it, and this
   * class sets neither.
   */
  @NonNull
  public final RecyclerView lstAppendix;

  /**
   * Parameters are in alphabetical field order, the order in which the Impl passes its bindings.
   */
  protected ActivityCostApplyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BlockEditTextView btnAmount, BlockEditTextView btnBankAccount,
      BlockEditTextView btnBankName, ButtonBlockView btnBuyWay, BlockEditTextView btnCharger,
      ButtonBlockView btnCostType, ButtonBlockView btnFunds, ButtonBlockView btnPayBackDate,
      ButtonBlockView btnPlayDate, ButtonBlockView btnPlayMode, ButtonBlockView btnProjectName,
      ButtonBlockView btnProjectType, Button btnSubmit, BlockEditTextView btnTenderFileFee,
      BlockEditTextView btnTenderProxyFee, ButtonBlockView btnTenderUnit, LinearLayout chkLayout,
      CheckBox chkSecurityDepositDeduction, EditText edtRemark, RecyclerView lstAppendix) {
    // Only the component, root and observable-field count go to the base class; the twenty views
    // are held here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAmount = btnAmount;
    this.btnBankAccount = btnBankAccount;
    this.btnBankName = btnBankName;
    this.btnBuyWay = btnBuyWay;
    this.btnCharger = btnCharger;
    this.btnCostType = btnCostType;
    this.btnFunds = btnFunds;
    this.btnPayBackDate = btnPayBackDate;
    this.btnPlayDate = btnPlayDate;
    this.btnPlayMode = btnPlayMode;
    this.btnProjectName = btnProjectName;
    this.btnProjectType = btnProjectType;
    this.btnSubmit = btnSubmit;
    this.btnTenderFileFee = btnTenderFileFee;
    this.btnTenderProxyFee = btnTenderProxyFee;
    this.btnTenderUnit = btnTenderUnit;
    this.chkLayout = chkLayout;
    this.chkSecurityDepositDeduction = chkSecurityDepositDeduction;
    this.edtRemark = edtRemark;
    this.lstAppendix = lstAppendix;
  }

  @NonNull
  public static ActivityCostApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true and a non-null root, the layout
    // is added to root; with false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCostApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityCostApplyBinding>inflate(inflater, R.layout.activity_cost_apply, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCostApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCostApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with false leaves the inflated root detached and without parent layout
    // parameters.
    return DataBindingUtil.<ActivityCostApplyBinding>inflate(inflater, R.layout.activity_cost_apply, null, false, bindingComponent);
  }

  public static ActivityCostApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of activity_cost_apply.
   */
  public static ActivityCostApplyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns the binding built for this layout id; the cast narrows the ViewDataBinding the base
    // helper returns.
    return (ActivityCostApplyBinding)bind(bindingComponent, view, R.layout.activity_cost_apply);
  }
}
