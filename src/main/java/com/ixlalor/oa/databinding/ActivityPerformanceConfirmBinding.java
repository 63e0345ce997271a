/*
 * Binds the activity_performance_confirm layout to two views, a SlidingTabLayout and a ViewPager.
 * The inflate overloads create the layout through DataBindingUtil, and bind wraps a root that is
 * already inflated. Either way, the concrete subclass fills both final fields once in the
 * protected constructor.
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
import com.ixlalor.oa.widgets.views.SlidingTabLayout;

/**
 * Abstract so that ActivityPerformanceConfirmBindingImpl can locate the two views, while callers
 * use this type.
 */
public abstract class ActivityPerformanceConfirmBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabHeaders;

  @NonNull
  public final ViewPager viewPager;

  /**
   * localFieldCount is passed on for ViewDataBinding's observable-field tracking; the subclass
   * passes 0.
   */
  protected ActivityPerformanceConfirmBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, SlidingTabLayout tabHeaders, ViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.tabHeaders = tabHeaders;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default component from DataBindingUtil, null if none was set.
   */
  @NonNull
  public static ActivityPerformanceConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is valid because DataBindingUtil creates the binding mapped to
   * R.layout.activity_performance_confirm.
   */
  @NonNull
  public static ActivityPerformanceConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityPerformanceConfirmBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_performance_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPerformanceConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent, so the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityPerformanceConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityPerformanceConfirmBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_performance_confirm, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_performance_confirm hierarchy.
   */
  public static ActivityPerformanceConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPerformanceConfirmBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityPerformanceConfirmBinding)bind(component, view, R.layout.activity_performance_confirm);
  }
}
