/*
 * Gives typed access to the views of the activity_payment_apply layout: rows made of
 * ButtonBlockView and BlockEditTextView, the edtPayReason EditText, the lstAppendix RecyclerView
 * and the btnSubmit Button. An instance comes from one of two paths. The static inflate overloads
 * build the layout, and bind wraps a hierarchy that is already inflated. Both paths go through
 * DataBindingUtil or ViewDataBinding, which create the concrete subclass and fill every view
 * field. The fields are final and set once, so each one refers to the same view for the whole life
 * of the binding.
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

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.BlockEditTextView;
import com.ixlalor.oa.widgets.views.ButtonBlockView;

/**
 * Abstract because ActivityPaymentApplyBindingImpl finds each view in the inflated tree and passes
 * it in, while code that uses the layout only needs this type.
 */
public abstract class ActivityPaymentApplyBinding extends ViewDataBinding {
  @NonNull
  public final ButtonBlockView btnApplyPaymentType;

  @NonNull
  public final BlockEditTextView btnBankAccount;

  @NonNull
  public final ButtonBlockView btnContractNo;

  @NonNull
  public final ButtonBlockView btnLaborFeeType;

  @NonNull
  public final BlockEditTextView btnPayName;

  @NonNull
  public final ButtonBlockView btnPayedAmount;

  @NonNull
  public final BlockEditTextView btnPaymentAmount;

  @NonNull
  public final BlockEditTextView btnPaymentReceiver;

  @NonNull
  public final ButtonBlockView btnPaymentType;

  @NonNull
  public final ButtonBlockView btnProjectName;

  @NonNull
  public final BlockEditTextView btnReceiveBank;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ButtonBlockView btnUnPaymentAmount;

  @NonNull
  public final EditText edtPayReason;

  @NonNull
  public final RecyclerView lstAppendix;

  /**
   * Stores the views a subclass has already located. localFieldCount goes to ViewDataBinding as
   * the number of observable fields to watch, and the shown subclass passes 0.
   */
  protected ActivityPaymentApplyBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ButtonBlockView btnApplyPaymentType, BlockEditTextView btnBankAccount,
      ButtonBlockView btnContractNo, ButtonBlockView btnLaborFeeType, BlockEditTextView btnPayName,
      ButtonBlockView btnPayedAmount, BlockEditTextView btnPaymentAmount,
      BlockEditTextView btnPaymentReceiver, ButtonBlockView btnPaymentType,
      ButtonBlockView btnProjectName, BlockEditTextView btnReceiveBank, Button btnSubmit,
      ButtonBlockView btnUnPaymentAmount, EditText edtPayReason, RecyclerView lstAppendix) {
    super(bindingComponent, root, localFieldCount);
    this.btnApplyPaymentType = btnApplyPaymentType;
    this.btnBankAccount = btnBankAccount;
    this.btnContractNo = btnContractNo;
    this.btnLaborFeeType = btnLaborFeeType;
    this.btnPayName = btnPayName;
    this.btnPayedAmount = btnPayedAmount;
    this.btnPaymentAmount = btnPaymentAmount;
    this.btnPaymentReceiver = btnPaymentReceiver;
    this.btnPaymentType = btnPaymentType;
    this.btnProjectName = btnProjectName;
    this.btnReceiveBank = btnReceiveBank;
    this.btnSubmit = btnSubmit;
    this.btnUnPaymentAmount = btnUnPaymentAmount;
    this.edtPayReason = edtPayReason;
    this.lstAppendix = lstAppendix;
  }

  /**
   * Falls back to the DataBindingComponent registered on DataBindingUtil, which is null when none
   * was set.
   */
  @NonNull
  public static ActivityPaymentApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new hierarchy is added to root; with a null root it stays detached.
   * The cast holds because DataBindingUtil creates the binding class it has mapped to
   * R.layout.activity_payment_apply.
   */
  @NonNull
  public static ActivityPaymentApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityPaymentApplyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_payment_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller has to place getRoot() into a view
   * tree itself.
   */
  @NonNull
  public static ActivityPaymentApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityPaymentApplyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_payment_apply, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_payment_apply hierarchy, because its
   * children are matched to the fields by that layout's ids.
   */
  public static ActivityPaymentApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPaymentApplyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityPaymentApplyBinding)bind(component, view, R.layout.activity_payment_apply);
  }
}
