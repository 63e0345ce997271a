/*
 * Gives typed access to the tab strip and pager of the activity_score_confirm_details layout, and
 * creates bindings either by inflating that layout or by binding a view tree that is already
 * inflated. Each overload without a DataBindingComponent forwards to its sibling with
 * DataBindingUtil's default component. Every path ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with R.layout.activity_score_confirm_details, and from that id the library
 * returns the concrete subclass. That subclass finds the two views and hands them to the protected
 * constructor, which stores them once.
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
 * Holder for activity_score_confirm_details: the tab strip and pager of the score confirmation
 * screen.
 */
public abstract class ActivityScoreConfirmDetailsBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabHeaders;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, which sizes its table of observed fields
   * with it; the views arrive already located by the subclass.
   */
  protected ActivityScoreConfirmDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SlidingTabLayout tabHeaders, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabHeaders = tabHeaders;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityScoreConfirmDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; a null root leaves the top view's
   * XML layout parameters unresolved against any parent.
   */
  @NonNull
  public static ActivityScoreConfirmDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityScoreConfirmDetailsBinding>inflate(inflater, R.layout.activity_score_confirm_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityScoreConfirmDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScoreConfirmDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityScoreConfirmDetailsBinding>inflate(inflater, R.layout.activity_score_confirm_details, null, false, bindingComponent);
  }

  /**
   * Binds a tree inflated elsewhere; the cast relies on the library mapping this layout id to a
   * subclass of this type.
   */
  public static ActivityScoreConfirmDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityScoreConfirmDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityScoreConfirmDetailsBinding)bind(bindingComponent, view, R.layout.activity_score_confirm_details);
  }
}
