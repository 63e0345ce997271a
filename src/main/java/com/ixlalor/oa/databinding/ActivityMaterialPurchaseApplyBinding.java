/*
 * Exposes the fourteen id-bearing views of the activity_material_purchase_apply layout and
 * supplies static factories to inflate it or bind a root that already exists. The inflate
 * overloads call DataBindingUtil.inflate with R.layout.activity_material_purchase_apply, and the
 * bind overloads call the base bind with the same id. From there the library builds
 * ActivityMaterialPurchaseApplyBindingImpl, which fills every field through the protected
 * constructor. Overloads without a DataBindingComponent substitute
 * DataBindingUtil.getDefaultComponent().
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
import com.ixlalor.oa.widgets.views.BlockEditTextView;
import com.ixlalor.oa.widgets.views.ButtonBlockView;

/**
 * Holder for activity_material_purchase_apply: the purchase fields, material rows, total amount,
 * reason and submit button.
 */
public abstract class ActivityMaterialPurchaseApplyBinding extends ViewDataBinding {
  /**
   * btnAddMore is typed TextView, not Button, so code using it gets only TextView methods.
   */
  @NonNull
  public final TextView btnAddMore;

  /**
   * The btn-prefixed fields come in two types, BlockEditTextView and ButtonBlockView, and the
   * constructor order decides which mapped view lands in each.
   */
  @NonNull
  public final BlockEditTextView btnContactPerson;

  @NonNull
  public final BlockEditTextView btnDeliveryAddress;

  @NonNull
  public final ButtonBlockView btnDemandDate;

  @NonNull
  public final ButtonBlockView btnMaterialPlan;

  @NonNull
  public final ButtonBlockView btnNextPurchaseDate;

  @NonNull
  public final BlockEditTextView btnPartyAContractNo;

  @NonNull
  public final BlockEditTextView btnPartyBContractNo;

  @NonNull
  public final ButtonBlockView btnProjectName;

  @NonNull
  public final ButtonBlockView btnPurchaseUse;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtApplyReason;

  /**
   * layoutMaterialList is a LinearLayout, so rows can be added to or removed from it as child
   * views.
   */
  @NonNull
  public final LinearLayout layoutMaterialList;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Parameters are in alphabetical field order, the order in which the Impl passes its bindings.
   */
  protected ActivityMaterialPurchaseApplyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnAddMore, BlockEditTextView btnContactPerson,
      BlockEditTextView btnDeliveryAddress, ButtonBlockView btnDemandDate,
      ButtonBlockView btnMaterialPlan, ButtonBlockView btnNextPurchaseDate,
      BlockEditTextView btnPartyAContractNo, BlockEditTextView btnPartyBContractNo,
      ButtonBlockView btnProjectName, ButtonBlockView btnPurchaseUse, Button btnSubmit,
      EditText edtApplyReason, LinearLayout layoutMaterialList, TextView tvTotalAmount) {
    // Passes 0 as the local field count because the subclass observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments follow the alphabetical parameter order. Several parameters share a type,
    // for example four BlockEditTextView and five ButtonBlockView, so a misordered argument in the
    // subclass would not fail a cast and would silently bind the wrong view.
    this.btnAddMore = btnAddMore;
    this.btnContactPerson = btnContactPerson;
    this.btnDeliveryAddress = btnDeliveryAddress;
    this.btnDemandDate = btnDemandDate;
    this.btnMaterialPlan = btnMaterialPlan;
    this.btnNextPurchaseDate = btnNextPurchaseDate;
    this.btnPartyAContractNo = btnPartyAContractNo;
    this.btnPartyBContractNo = btnPartyBContractNo;
    this.btnProjectName = btnProjectName;
    this.btnPurchaseUse = btnPurchaseUse;
    this.btnSubmit = btnSubmit;
    this.edtApplyReason = edtApplyReason;
    this.layoutMaterialList = layoutMaterialList;
    this.tvTotalAmount = tvTotalAmount;
  }

  @NonNull
  public static ActivityMaterialPurchaseApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMaterialPurchaseApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only provides layout parameters.
    return DataBindingUtil.<ActivityMaterialPurchaseApplyBinding>inflate(inflater, R.layout.activity_material_purchase_apply, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMaterialPurchaseApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMaterialPurchaseApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent; the caller attaches getRoot() itself.
    return DataBindingUtil.<ActivityMaterialPurchaseApplyBinding>inflate(inflater, R.layout.activity_material_purchase_apply, null, false, bindingComponent);
  }

  public static ActivityMaterialPurchaseApplyBinding bind(@NonNull View view) {
    // Default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of activity_material_purchase_apply.
   */
  public static ActivityMaterialPurchaseApplyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // A view that is not the root of this layout fails at the cast or the view lookup.
    return (ActivityMaterialPurchaseApplyBinding)bind(bindingComponent, view, R.layout.activity_material_purchase_apply);
  }
}
