/*
 * Gives typed access to the four views of the material use form: the material type control, the
 * container for material rows, the add-more text and the submit button. inflate builds the tree
 * through DataBindingUtil and bind wraps one inflated elsewhere; the overloads without a
 * DataBindingComponent pass the process-wide default to the fuller ones.
 * ActivityMaterialUseBindingImpl locates the views and sets each final field once in its
 * constructor.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.ButtonBlockView;

/**
 * Holder for activity_material_use: material type, material rows and submit button.
 */
public abstract class ActivityMaterialUseBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAddMore;

  /**
   * A ButtonBlockView here, while the purchase form's binding types the same field name as a
   * LinearLayout, so code shared between the two forms cannot treat the field as one type.
   */
  @NonNull
  public final ButtonBlockView btnMaterialType;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout layoutMaterialList;

  /**
   * Parameters are in alphabetical field order, the order in which the Impl passes its bindings.
   */
  protected ActivityMaterialUseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnAddMore, ButtonBlockView btnMaterialType, Button btnSubmit,
      LinearLayout layoutMaterialList) {
    // The Impl passes 0 local fields, so the base sets up no field observers.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddMore = btnAddMore;
    this.btnMaterialType = btnMaterialType;
    this.btnSubmit = btnSubmit;
    this.layoutMaterialList = layoutMaterialList;
  }

  @NonNull
  public static ActivityMaterialUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the new tree to root; false uses root only for the top view's layout
   * parameters.
   */
  @NonNull
  public static ActivityMaterialUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityMaterialUseBinding>inflate(inflater, R.layout.activity_material_use, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMaterialUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent: layout_ attributes on the top view take effect only once the caller adds it to one.
   */
  @NonNull
  public static ActivityMaterialUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityMaterialUseBinding>inflate(inflater, R.layout.activity_material_use, null, false, bindingComponent);
  }

  public static ActivityMaterialUseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of activity_material_use.
   */
  public static ActivityMaterialUseBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityMaterialUseBinding)bind(bindingComponent, view, R.layout.activity_material_use);
  }
}
