/*
 * Exposes three views of the activity_performance_score layout: the imgFilter ImageView, a
 * TabLayout and a ViewPager. The static inflate overloads create the layout through
 * DataBindingUtil, and bind wraps an existing root. Both paths have a concrete subclass fill the
 * final fields through the protected constructor.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixlalor.oa.R;

/**
 * Abstract so that a concrete subclass performs the view lookup; callers depend only on this type.
 */
public abstract class ActivityPerformanceScoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgFilter;

  /**
   * A design-library TabLayout, unlike the SlidingTabLayout used by
   * ActivityPerformanceConfirmBinding, so the two expose different tab APIs.
   */
  @NonNull
  public final TabLayout tabHeaders;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the three views once. localFieldCount is passed to ViewDataBinding as the number of
   * observable fields to watch.
   */
  protected ActivityPerformanceScoreBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView imgFilter, TabLayout tabHeaders, ViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.imgFilter = imgFilter;
    this.tabHeaders = tabHeaders;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default DataBindingComponent, which is null when none was registered.
   */
  @NonNull
  public static ActivityPerformanceScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the hierarchy is added to root. The cast relies on DataBindingUtil
   * returning the binding mapped to R.layout.activity_performance_score.
   */
  @NonNull
  public static ActivityPerformanceScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityPerformanceScoreBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_performance_score, root, attachToRoot, component);
  }

  /**
   * Delegates with the default component.
   */
  @NonNull
  public static ActivityPerformanceScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityPerformanceScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityPerformanceScoreBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_performance_score, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_performance_score hierarchy so its children
   * can be matched to the fields by id.
   */
  public static ActivityPerformanceScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPerformanceScoreBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityPerformanceScoreBinding)bind(component, view, R.layout.activity_performance_score);
  }
}
