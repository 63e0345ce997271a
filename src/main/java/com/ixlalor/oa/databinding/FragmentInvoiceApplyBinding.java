/*
 * Holds typed references to the views of the fragment_invoice_apply layout and provides static
 * factories that either inflate that layout or wrap an existing view of it. Each overload without
 * a component argument fetches DataBindingUtil's default component and forwards to the overload
 * that takes one. So only two methods actually call the library: one inflate and one bind. A
 * subclass supplies the views through the protected constructor, which stores each in a final
 * field that is never reassigned.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixlalor.oa.widgets.views.BlockEditTextView;
import com.ixlalor.oa.widgets.views.ButtonBlockView;

public abstract class FragmentInvoiceApplyBinding extends ViewDataBinding {
  @NonNull
  public final BlockEditTextView btnApplier;

  @NonNull
  public final ButtonBlockView btnBankAccount;

  @NonNull
  public final BlockEditTextView btnInvoiceAmount;

  @NonNull
  public final ButtonBlockView btnInvoiceType;

  @NonNull
  public final BlockEditTextView btnInvoiceUnit;

  @NonNull
  public final ButtonBlockView btnInvoiceUpperAmount;

  @NonNull
  public final ButtonBlockView btnOutID;

  @NonNull
  public final ButtonBlockView btnProjectName;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ButtonBlockView btnTaxRate;

  @NonNull
  public final EditText edtApplyReason;

  @NonNull
  public final EditText edtInvoiceContent;

  @NonNull
  public final EditText edtRemark;

  @NonNull
  public final FrameLayout layoutRemark;

  @NonNull
  public final FrameLayout layoutSubmitOrNext;

  @NonNull
  public final TextView tvRemark;

  /**
   * Receives views already found in the inflated tree and keeps each one in the field of the same
   * name. _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
   * fields; the shown subclass passes 0.
   */
  protected FragmentInvoiceApplyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BlockEditTextView btnApplier, ButtonBlockView btnBankAccount,
      BlockEditTextView btnInvoiceAmount, ButtonBlockView btnInvoiceType,
      BlockEditTextView btnInvoiceUnit, ButtonBlockView btnInvoiceUpperAmount,
      ButtonBlockView btnOutID, ButtonBlockView btnProjectName, Button btnSubmit,
      ButtonBlockView btnTaxRate, EditText edtApplyReason, EditText edtInvoiceContent,
      EditText edtRemark, FrameLayout layoutRemark, FrameLayout layoutSubmitOrNext,
      TextView tvRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplier = btnApplier;
    this.btnBankAccount = btnBankAccount;
    this.btnInvoiceAmount = btnInvoiceAmount;
    this.btnInvoiceType = btnInvoiceType;
    this.btnInvoiceUnit = btnInvoiceUnit;
    this.btnInvoiceUpperAmount = btnInvoiceUpperAmount;
    this.btnOutID = btnOutID;
    this.btnProjectName = btnProjectName;
    this.btnSubmit = btnSubmit;
    this.btnTaxRate = btnTaxRate;
    this.edtApplyReason = edtApplyReason;
    this.edtInvoiceContent = edtInvoiceContent;
    this.edtRemark = edtRemark;
    this.layoutRemark = layoutRemark;
    this.layoutSubmitOrNext = layoutSubmitOrNext;
    this.tvRemark = tvRemark;
  }

  @NonNull
  public static FragmentInvoiceApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * DataBindingUtil inflates the layout by resource id and builds the binding for its root. When
   * attachToRoot is true and root is non-null, the new tree becomes a child of root. With a null
   * component, binding adapters get no custom component.
   */
  @NonNull
  public static FragmentInvoiceApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (FragmentInvoiceApplyBinding)DataBindingUtil.<FragmentInvoiceApplyBinding>inflate(inflater, com.ixlalor.oa.R.layout.fragment_invoice_apply, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInvoiceApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout params from a
   * container. The caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static FragmentInvoiceApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentInvoiceApplyBinding)DataBindingUtil.<FragmentInvoiceApplyBinding>inflate(inflater, com.ixlalor.oa.R.layout.fragment_invoice_apply, null, false, component);
  }

  public static FragmentInvoiceApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from fragment_invoice_apply instead of inflating a new
   * one. The layout id tells the library which binding class to build for that view.
   */
  public static FragmentInvoiceApplyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentInvoiceApplyBinding)bind(component, view, com.ixlalor.oa.R.layout.fragment_invoice_apply);
  }
}
