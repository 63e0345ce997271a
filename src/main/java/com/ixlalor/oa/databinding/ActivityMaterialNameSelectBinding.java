/*
 * Wraps the activity_material_name_select layout, exposing its type-name TextView and its
 * ExpandableListView, and provides inflate and bind factories for it. Each inflate overload
 * reaches DataBindingUtil.inflate with R.layout.activity_material_name_select, and each bind
 * overload reaches the base bind with that id. The library then instantiates the concrete
 * subclass, which passes the two views to the protected constructor. Overloads without a component
 * use DataBindingUtil.getDefaultComponent().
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
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ixlalor.oa.R;

/**
 * Holder for activity_material_name_select: the material type over the grouped name list.
 */
public abstract class ActivityMaterialNameSelectBinding extends ViewDataBinding {
  /**
   * Both fields are final and never null once constructed; they are set only through the
   * constructor below.
   */
  @NonNull
  public final ExpandableListView expandListView;

  @NonNull
  public final TextView tvMaterialTypeName;

  /**
   * Parameters are in alphabetical field order, the order in which the Impl passes its bindings.
   */
  protected ActivityMaterialNameSelectBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ExpandableListView expandListView, TextView tvMaterialTypeName) {
    // The subclass passes 0 local fields, since the layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.expandListView = expandListView;
    this.tvMaterialTypeName = tvMaterialTypeName;
  }

  @NonNull
  public static ActivityMaterialNameSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMaterialNameSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true.
    return DataBindingUtil.<ActivityMaterialNameSelectBinding>inflate(inflater, R.layout.activity_material_name_select, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMaterialNameSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMaterialNameSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent, not attached; the caller adds getRoot() to the hierarchy.
    return DataBindingUtil.<ActivityMaterialNameSelectBinding>inflate(inflater, R.layout.activity_material_name_select, null, false, bindingComponent);
  }

  public static ActivityMaterialNameSelectBinding bind(@NonNull View view) {
    // Uses the default component like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of activity_material_name_select.
   */
  public static ActivityMaterialNameSelectBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // A view that is not the root of this layout fails at the cast or the view lookup.
    return (ActivityMaterialNameSelectBinding)bind(bindingComponent, view, R.layout.activity_material_name_select);
  }
}
