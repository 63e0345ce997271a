/*
 * Gives typed access to the nine views of the material purchase form, from the material type
 * control and total price down to the reason field, attachment list and submit button. Callers get
 * an instance from one of the inflate methods, which build the view tree through DataBindingUtil,
 * or from bind, which wraps a tree inflated elsewhere. The shorter overloads only add the
 * process-wide default DataBindingComponent and delegate to the fuller ones.
 * ActivityMaterialPurchaseBindingImpl finds the views and fills the final fields once in its
 * constructor, so the references stay fixed for the life of the binding.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalor.oa.R;

/**
 * Holder for activity_material_purchase: material type, material rows, total price, reason,
 * attachments and submit button.
 */
public abstract class ActivityMaterialPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAddMore;

  /**
   * Declared as a LinearLayout rather than a Button, so any click handling the caller sets applies
   * to the whole container.
   */
  @NonNull
  public final LinearLayout btnMaterialType;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtApplyReason;

  /**
   * Only the container is held; views that callers add to it later are not tracked by this
   * binding.
   */
  @NonNull
  public final LinearLayout layoutMaterialList;

  /**
   * Neither an adapter nor a layout manager is set by the binding.
   */
  @NonNull
  public final RecyclerView lstAppendix;

  @NonNull
  public final TextView tvAppendixTitle;

  @NonNull
  public final TextView tvMaterialType;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Parameters are in alphabetical field order, the order in which the Impl passes its bindings.
   */
  protected ActivityMaterialPurchaseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnAddMore, LinearLayout btnMaterialType, Button btnSubmit,
      EditText edtApplyReason, LinearLayout layoutMaterialList, RecyclerView lstAppendix,
      TextView tvAppendixTitle, TextView tvMaterialType, TextView tvTotalPrice) {
    // _localFieldCount sizes the base class's table of observed fields; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddMore = btnAddMore;
    this.btnMaterialType = btnMaterialType;
    this.btnSubmit = btnSubmit;
    this.edtApplyReason = edtApplyReason;
    this.layoutMaterialList = layoutMaterialList;
    this.lstAppendix = lstAppendix;
    this.tvAppendixTitle = tvAppendixTitle;
    this.tvMaterialType = tvMaterialType;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the new tree's top view;
   * with true, the tree is also added to root.
   */
  @NonNull
  public static ActivityMaterialPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMaterialPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityMaterialPurchaseBinding>inflate(inflater, R.layout.activity_material_purchase, root, attachToRoot, bindingComponent);
  }

  /**
   * Passes no parent, so the top view's layout_ attributes are not applied until the caller adds
   * it to a parent.
   */
  @NonNull
  public static ActivityMaterialPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMaterialPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityMaterialPurchaseBinding>inflate(inflater, R.layout.activity_material_purchase, null, false, bindingComponent);
  }

  public static ActivityMaterialPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of activity_material_purchase.
   */
  public static ActivityMaterialPurchaseBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityMaterialPurchaseBinding)bind(bindingComponent, view, R.layout.activity_material_purchase);
  }
}
