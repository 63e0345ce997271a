/*
 * Gives typed access to the four identified views of the activity_project_data layout, together
 * with the static entry points that create a binding for it. Each inflate overload ends in
 * DataBindingUtil.inflate with R.layout.activity_project_data. Each bind overload ends in
 * ViewDataBinding.bind for the same layout id. The overloads that take no DataBindingComponent
 * fill in DataBindingUtil.getDefaultComponent(). The fields are set once by the protected
 * constructor, which only a subclass can call, and only after it has located the views.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.ButtonBlockView;

/**
 * Holder for activity_project_data: project picker, upload entry and the pull-to-refresh list of
 * project files.
 */
public abstract class ActivityProjectDataBinding extends ViewDataBinding {
  @NonNull
  public final ButtonBlockView btnProjectName;

  @NonNull
  public final RecyclerView lstData;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvUploadData;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its table of observed fields. The view
   * arguments arrive in field-name order, not layout order, so a subclass must match them by type
   * and by position.
   */
  protected ActivityProjectDataBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ButtonBlockView btnProjectName, RecyclerView lstData,
      SwipeRefreshLayout swipeLayout, TextView tvUploadData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProjectName = btnProjectName;
    this.lstData = lstData;
    this.swipeLayout = swipeLayout;
    this.tvUploadData = tvUploadData;
  }

  @NonNull
  public static ActivityProjectDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root. With a null root, the layout
    // parameters that the root element declares in XML are not applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProjectDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityProjectDataBinding>inflate(inflater, R.layout.activity_project_data, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityProjectDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProjectDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityProjectDataBinding>inflate(inflater, R.layout.activity_project_data, null, false, bindingComponent);
  }

  public static ActivityProjectDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProjectDataBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityProjectDataBinding)bind(bindingComponent, view, R.layout.activity_project_data);
  }
}
