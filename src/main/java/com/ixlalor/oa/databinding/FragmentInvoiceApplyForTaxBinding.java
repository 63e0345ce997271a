/*
 * Gives typed access to the views of the fragment_invoice_apply_for_tax layout and static
 * factories that inflate it or attach to an existing instance of it. The overloads without a
 * component use DataBindingUtil's default component and forward to the versions that take one.
 * Those versions pass the layout's resource id to the library, which builds the concrete binding.
 * The protected constructor receives the found views from that binding and fixes them in final
 * fields.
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

import com.ixlalor.oa.widgets.views.BlockEditTextView;
import com.ixlalor.oa.widgets.views.ButtonBlockView;
import com.ixlalor.oa.widgets.views.RequiredCheckbox;

public abstract class FragmentInvoiceApplyForTaxBinding extends ViewDataBinding {
  @NonNull
  public final BlockEditTextView btnAttachTax;

  @NonNull
  public final BlockEditTextView btnCorporateIncomeTax;

  @NonNull
  public final BlockEditTextView btnLocalPayTax;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final BlockEditTextView btnNonLocalPay;

  @NonNull
  public final BlockEditTextView btnOtherNonLocalPay;

  @NonNull
  public final BlockEditTextView btnStampDuty;

  @NonNull
  public final ButtonBlockView btnTaxLevyType;

  @NonNull
  public final ButtonBlockView btnTotalPay;

  @NonNull
  public final RequiredCheckbox chkSubcontract;

  /**
   * Stores each view passed in by the subclass in the field of the same name. The field count goes
   * to ViewDataBinding for tracking observed fields; it is 0 in the shown subclass.
   */
  protected FragmentInvoiceApplyForTaxBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BlockEditTextView btnAttachTax,
      BlockEditTextView btnCorporateIncomeTax, BlockEditTextView btnLocalPayTax, Button btnNext,
      BlockEditTextView btnNonLocalPay, BlockEditTextView btnOtherNonLocalPay,
      BlockEditTextView btnStampDuty, ButtonBlockView btnTaxLevyType, ButtonBlockView btnTotalPay,
      RequiredCheckbox chkSubcontract) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAttachTax = btnAttachTax;
    this.btnCorporateIncomeTax = btnCorporateIncomeTax;
    this.btnLocalPayTax = btnLocalPayTax;
    this.btnNext = btnNext;
    this.btnNonLocalPay = btnNonLocalPay;
    this.btnOtherNonLocalPay = btnOtherNonLocalPay;
    this.btnStampDuty = btnStampDuty;
    this.btnTaxLevyType = btnTaxLevyType;
    this.btnTotalPay = btnTotalPay;
    this.chkSubcontract = chkSubcontract;
  }

  @NonNull
  public static FragmentInvoiceApplyForTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is non-null and attachToRoot is true, the inflated tree is added under root. When
   * root is null, no parent layout params apply. A null component means no custom binding
   * component is used.
   */
  @NonNull
  public static FragmentInvoiceApplyForTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (FragmentInvoiceApplyForTaxBinding)DataBindingUtil.<FragmentInvoiceApplyForTaxBinding>inflate(inflater, com.ixlalor.oa.R.layout.fragment_invoice_apply_for_tax, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInvoiceApplyForTaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to inflating with a null parent and attachToRoot false. The caller adds the
   * returned root to a hierarchy.
   */
  @NonNull
  public static FragmentInvoiceApplyForTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentInvoiceApplyForTaxBinding)DataBindingUtil.<FragmentInvoiceApplyForTaxBinding>inflate(inflater, com.ixlalor.oa.R.layout.fragment_invoice_apply_for_tax, null, false, component);
  }

  public static FragmentInvoiceApplyForTaxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view that is the root of an inflated fragment_invoice_apply_for_tax tree. The layout
   * id lets the library choose the matching binding class.
   */
  public static FragmentInvoiceApplyForTaxBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentInvoiceApplyForTaxBinding)bind(component, view, com.ixlalor.oa.R.layout.fragment_invoice_apply_for_tax);
  }
}
