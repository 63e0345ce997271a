/*
 * Holds typed references to the views of the fragment_labor_fee layout, among them a RecyclerView
 * and several text fields, and provides static factories that inflate the layout or wrap an
 * existing tree of it. The factories without a component argument look up DataBindingUtil's
 * default component and forward to the overload that takes one. One inflate overload and one bind
 * overload then hand the layout's resource id to the library. The library builds the concrete
 * binding, which passes the views it found into the protected constructor. After that, each
 * reference sits in a final public field, so callers read the views straight from the binding.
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

import com.ixlalor.oa.widgets.views.BlockEditTextView;
import com.ixlalor.oa.widgets.views.ButtonBlockView;

/**
 * Subclasses must supply every view in the constructor. The fields are final, so a binding always
 * refers to the views of one inflated tree.
 */
public abstract class FragmentLaborFeeBinding extends ViewDataBinding {
  @NonNull
  public final ButtonBlockView btnAmountUpper;

  @NonNull
  public final BlockEditTextView btnIllegalDeductionMoney;

  @NonNull
  public final ButtonBlockView btnLaborRemainingBudget;

  @NonNull
  public final BlockEditTextView btnMaterialDeductionMoney;

  @NonNull
  public final BlockEditTextView btnOtherAmount;

  @NonNull
  public final BlockEditTextView btnOtherDeductionMoney;

  @NonNull
  public final BlockEditTextView btnPayedMoney;

  @NonNull
  public final ButtonBlockView btnPayedScheduleMoney;

  @NonNull
  public final ButtonBlockView btnRemainderLaborFee;

  @NonNull
  public final BlockEditTextView btnScheduleMoney;

  @NonNull
  public final BlockEditTextView btnSettlementRate;

  @NonNull
  public final ButtonBlockView btnSettlementTimes;

  @NonNull
  public final BlockEditTextView btnSettlementWorkDuration;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final BlockEditTextView btnTaxRate;

  @NonNull
  public final BlockEditTextView btnThisPayLaborFee;

  @NonNull
  public final BlockEditTextView btnViolateTreatyDeductionMoney;

  @NonNull
  public final EditText edtRemark;

  @NonNull
  public final RecyclerView lstAppendix;

  @NonNull
  public final TextView tvAppendixTitle;

  @NonNull
  public final TextView tvRemarkTitle;

  /**
   * Assigns each view parameter to the field of the same name, in the declared order.
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
   * fields. A view added to or removed from the layout changes this parameter list and every
   * caller of it.
   */
  protected FragmentLaborFeeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ButtonBlockView btnAmountUpper,
      BlockEditTextView btnIllegalDeductionMoney, ButtonBlockView btnLaborRemainingBudget,
      BlockEditTextView btnMaterialDeductionMoney, BlockEditTextView btnOtherAmount,
      BlockEditTextView btnOtherDeductionMoney, BlockEditTextView btnPayedMoney,
      ButtonBlockView btnPayedScheduleMoney, ButtonBlockView btnRemainderLaborFee,
      BlockEditTextView btnScheduleMoney, BlockEditTextView btnSettlementRate,
      ButtonBlockView btnSettlementTimes, BlockEditTextView btnSettlementWorkDuration, Button btnSubmit,
      BlockEditTextView btnTaxRate, BlockEditTextView btnThisPayLaborFee,
      BlockEditTextView btnViolateTreatyDeductionMoney, EditText edtRemark,
      RecyclerView lstAppendix, TextView tvAppendixTitle, TextView tvRemarkTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAmountUpper = btnAmountUpper;
    this.btnIllegalDeductionMoney = btnIllegalDeductionMoney;
    this.btnLaborRemainingBudget = btnLaborRemainingBudget;
    this.btnMaterialDeductionMoney = btnMaterialDeductionMoney;
    this.btnOtherAmount = btnOtherAmount;
    this.btnOtherDeductionMoney = btnOtherDeductionMoney;
    this.btnPayedMoney = btnPayedMoney;
    this.btnPayedScheduleMoney = btnPayedScheduleMoney;
    this.btnRemainderLaborFee = btnRemainderLaborFee;
    this.btnScheduleMoney = btnScheduleMoney;
    this.btnSettlementRate = btnSettlementRate;
    this.btnSettlementTimes = btnSettlementTimes;
    this.btnSettlementWorkDuration = btnSettlementWorkDuration;
    this.btnSubmit = btnSubmit;
    this.btnTaxRate = btnTaxRate;
    this.btnThisPayLaborFee = btnThisPayLaborFee;
    this.btnViolateTreatyDeductionMoney = btnViolateTreatyDeductionMoney;
    this.edtRemark = edtRemark;
    this.lstAppendix = lstAppendix;
    this.tvAppendixTitle = tvAppendixTitle;
    this.tvRemarkTitle = tvRemarkTitle;
  }

  /**
   * Uses the default component, which may be null if none was set, and keeps the caller's root and
   * attach choice.
   */
  @NonNull
  public static FragmentLaborFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true and a non-null root, the inflated tree is added to root and laid out
   * with root's params. With false, root only supplies layout params, and the caller attaches the
   * view later.
   */
  @NonNull
  public static FragmentLaborFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (FragmentLaborFeeBinding)DataBindingUtil.<FragmentLaborFeeBinding>inflate(inflater, com.ixlalor.oa.R.layout.fragment_labor_fee, root, attachToRoot, component);
  }

  /**
   * Shortcut for inflating with no parent and the default component.
   */
  @NonNull
  public static FragmentLaborFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the returned root has no layout params from a container until
   * it is added to one.
   */
  @NonNull
  public static FragmentLaborFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentLaborFeeBinding)DataBindingUtil.<FragmentLaborFeeBinding>inflate(inflater, com.ixlalor.oa.R.layout.fragment_labor_fee, null, false, component);
  }

  /**
   * Binds a view that already holds an inflated fragment_labor_fee tree, using the default
   * component.
   */
  public static FragmentLaborFeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the library which binding class to build for the view. The view is
   * expected to be the root of this layout, not some other tree.
   */
  public static FragmentLaborFeeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentLaborFeeBinding)bind(component, view, com.ixlalor.oa.R.layout.fragment_labor_fee);
  }
}
