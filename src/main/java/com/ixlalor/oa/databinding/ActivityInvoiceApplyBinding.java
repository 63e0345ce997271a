/*
 * Exposes the FrameLayout layoutContent of activity_invoice_apply and static entry points that
 * return a binding for that layout. The inflate overloads finish in DataBindingUtil.inflate with
 * R.layout.activity_invoice_apply, and the bind overloads finish in ViewDataBinding.bind.
 * Overloads lacking a component supply DataBindingUtil.getDefaultComponent().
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
import android.widget.FrameLayout;

import com.ixlalor.oa.R;

/**
 * Holder for activity_invoice_apply: the container of the invoice fragments.
 */
public abstract class ActivityInvoiceApplyBinding extends ViewDataBinding {
  /**
   * Final, so it keeps pointing at the view a subclass passed to the constructor.
   */
  @NonNull
  public final FrameLayout layoutContent;

  /**
   * Parameters are in alphabetical field order, the order in which the Impl passes its bindings.
   */
  protected ActivityInvoiceApplyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout layoutContent) {
    // The base class takes the component, root and observable field count before the field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
  }

  @NonNull
  public static ActivityInvoiceApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot false means root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInvoiceApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityInvoiceApplyBinding>inflate(inflater, R.layout.activity_invoice_apply, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityInvoiceApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInvoiceApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // There is no parent and attachToRoot is false, so the root's XML layout attributes are not
    // applied as layout params.
    return DataBindingUtil.<ActivityInvoiceApplyBinding>inflate(inflater, R.layout.activity_invoice_apply, null, false, bindingComponent);
  }

  public static ActivityInvoiceApplyBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of activity_invoice_apply.
   */
  public static ActivityInvoiceApplyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityInvoiceApplyBinding)bind(bindingComponent, view, R.layout.activity_invoice_apply);
  }
}
