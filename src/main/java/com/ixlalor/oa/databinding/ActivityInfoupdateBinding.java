/*
 * Exposes the FrameLayout frameContent of activity_infoupdate and the static inflate and bind
 * methods that return a binding for it. Every overload funnels into DataBindingUtil.inflate or
 * ViewDataBinding.bind with R.layout.activity_infoupdate, so the returned object is a concrete
 * subclass. Overloads that omit the component use DataBindingUtil.getDefaultComponent().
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
 * Holder for activity_infoupdate: the container of the update fragment.
 */
public abstract class ActivityInfoupdateBinding extends ViewDataBinding {
  /**
   * Final view reference, set once by the constructor from a value that a subclass supplies.
   */
  @NonNull
  public final FrameLayout frameContent;

  /**
   * Parameters are in alphabetical field order, the order in which the Impl passes its bindings.
   */
  protected ActivityInfoupdateBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameContent) {
    // The base class stores the component, root and observable field count first.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContent = frameContent;
  }

  @NonNull
  public static ActivityInfoupdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInfoupdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityInfoupdateBinding>inflate(inflater, R.layout.activity_infoupdate, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates detached with the default component.
   */
  @NonNull
  public static ActivityInfoupdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInfoupdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false leaves the tree unattached, and the root's layout
    // attributes in XML are not turned into layout params.
    return DataBindingUtil.<ActivityInfoupdateBinding>inflate(inflater, R.layout.activity_infoupdate, null, false, bindingComponent);
  }

  public static ActivityInfoupdateBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of activity_infoupdate.
   */
  public static ActivityInfoupdateBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityInfoupdateBinding)bind(bindingComponent, view, R.layout.activity_infoupdate);
  }
}
