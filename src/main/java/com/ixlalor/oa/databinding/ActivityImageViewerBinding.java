/*
 * Exposes the ViewPager of activity_image_viewer and the static inflate and bind entry points that
 * produce a binding for it. Inflation goes through DataBindingUtil.inflate with that layout id,
 * and binding goes through ViewDataBinding.bind. Each overload that takes no component passes
 * DataBindingUtil.getDefaultComponent() on.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlalor.oa.R;

/**
 * Holder for activity_image_viewer: the pager that shows the image.
 */
public abstract class ActivityImageViewerBinding extends ViewDataBinding {
  /**
   * Final and assigned once after the base constructor has run.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters are in alphabetical field order, the order in which the Impl passes its bindings.
   */
  protected ActivityImageViewerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ViewPager viewPager) {
    // The base constructor takes the component, root and count of observable fields before the
    // view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  /**
   * attachToRoot decides whether the new tree is added to root or root only provides layout
   * params.
   */
  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityImageViewerBinding>inflate(inflater, R.layout.activity_image_viewer, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached. No parent is given, so the root's layout attributes from XML are not
   * applied.
   */
  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityImageViewerBinding>inflate(inflater, R.layout.activity_image_viewer, null, false, bindingComponent);
  }

  /**
   * Delegates with the default component.
   */
  public static ActivityImageViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of activity_image_viewer.
   */
  public static ActivityImageViewerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityImageViewerBinding)bind(bindingComponent, view, R.layout.activity_image_viewer);
  }
}
