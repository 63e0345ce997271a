/*
 * Exposes the five identified views of activity_project_data_details as public final fields and
 * offers inflate and bind factories for that layout. The inflate overloads build a fresh tree
 * through DataBindingUtil.inflate with R.layout.activity_project_data_details, while the bind
 * overloads wrap a tree that is already inflated. Each overload that takes no DataBindingComponent
 * passes DataBindingUtil.getDefaultComponent(), which is null unless one has been set. Only a
 * subclass constructor can fill the fields.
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
 * Holder for activity_project_data_details: name and type of a project file with its attachment
 * list.
 */
public abstract class ActivityProjectDataDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView lstAppendix;

  @NonNull
  public final TextView tvAddAppendix;

  @NonNull
  public final TextView tvAppendixTitle;

  @NonNull
  public final TextView tvDataName;

  @NonNull
  public final TextView tvDataType;

  /**
   * The five views are passed alphabetically by field name, so lstAppendix comes first even though
   * it sits last in the layout. A subclass must keep this positional order, because all but one of
   * the views are TextViews and a swap would still compile.
   */
  protected ActivityProjectDataDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView lstAppendix, TextView tvAddAppendix,
      TextView tvAppendixTitle, TextView tvDataName, TextView tvDataType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lstAppendix = lstAppendix;
    this.tvAddAppendix = tvAddAppendix;
    this.tvAppendixTitle = tvAppendixTitle;
    this.tvDataName = tvDataName;
    this.tvDataType = tvDataType;
  }

  @NonNull
  public static ActivityProjectDataDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProjectDataDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityProjectDataDetailsBinding>inflate(inflater, R.layout.activity_project_data_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityProjectDataDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProjectDataDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns a detached tree. The caller must add
    // binding.getRoot() to a window or container itself, for example through setContentView.
    return DataBindingUtil.<ActivityProjectDataDetailsBinding>inflate(inflater, R.layout.activity_project_data_details, null, false, bindingComponent);
  }

  public static ActivityProjectDataDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProjectDataDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityProjectDataDetailsBinding)bind(bindingComponent, view, R.layout.activity_project_data_details);
  }
}
