/*
 * Gives typed access to the eight views of the activity_announce_details layout: a RecyclerView
 * and seven TextViews. The inflate overloads create the tree through DataBindingUtil, which builds
 * the Impl subclass, while the bind overloads wrap a tree that already exists. Both paths reach
 * the protected constructor, which assigns every field once from the views the Impl pulled out of
 * its binding array.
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
import android.widget.TextView;

import com.ixlalor.oa.R;

/**
 * Holder for activity_announce_details: title, type flag, publisher, meeting times, content and
 * attachment list.
 */
public abstract class ActivityAnnounceDetailsBinding extends ViewDataBinding {
  /**
   * The only field that is not a TextView; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView lstAnnexs;

  @NonNull
  public final TextView tvAnnouceType;

  @NonNull
  public final TextView tvAnnoucer;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEndDT;

  @NonNull
  public final TextView tvLstContent;

  @NonNull
  public final TextView tvLstTitle;

  @NonNull
  public final TextView tvStartDT;

  /**
   * Parameters are in alphabetical field order, the order in which the Impl passes its bindings.
   */
  protected ActivityAnnounceDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView lstAnnexs, TextView tvAnnouceType, TextView tvAnnoucer,
      TextView tvDuration, TextView tvEndDT, TextView tvLstContent, TextView tvLstTitle,
      TextView tvStartDT) {
    // The base class tracks _localFieldCount observable fields; the Impl passes 0, as nothing is
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.lstAnnexs = lstAnnexs;
    this.tvAnnouceType = tvAnnouceType;
    this.tvAnnoucer = tvAnnoucer;
    this.tvDuration = tvDuration;
    this.tvEndDT = tvEndDT;
    this.tvLstContent = tvLstContent;
    this.tvLstTitle = tvLstTitle;
    this.tvStartDT = tvStartDT;
  }

  @NonNull
  public static ActivityAnnounceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAnnounceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true the tree is added under root, but the returned binding still wraps
    // the layout's own root view, not root.
    return DataBindingUtil.<ActivityAnnounceDetailsBinding>inflate(inflater, R.layout.activity_announce_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAnnounceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which stays null unless the app registered one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAnnounceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityAnnounceDetailsBinding>inflate(inflater, R.layout.activity_announce_details, null, false, bindingComponent);
  }

  public static ActivityAnnounceDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of activity_announce_details.
   */
  public static ActivityAnnounceDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id picks the binding class built for view; the value comes back as
    // ViewDataBinding, so it is cast.
    return (ActivityAnnounceDetailsBinding)bind(bindingComponent, view, R.layout.activity_announce_details);
  }
}
