/*
 * Wraps the activity_project_report_of_week_lst layout: the date-select text, the swipe-refresh
 * container and its RecyclerView become public final fields. The four inflate overloads differ
 * only in whether they take a parent and a DataBindingComponent, and they all reach
 * DataBindingUtil.inflate with this layout id. The two bind overloads attach a binding to a view
 * tree that has already been inflated. The views are fixed at construction and never change
 * afterwards.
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

/**
 * Holder for activity_project_report_of_week_lst: month selector and the pull-to-refresh list of
 * weekly reports.
 */
public abstract class ActivityProjectReportOfWeekLstBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleViewLst;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView txDateSelect;

  /**
   * The three views arrive as recycleViewLst, swipeLayout and txDateSelect, in that order.
   * _localFieldCount sizes the base class's listener table, and the subclass shown passes 0.
   */
  protected ActivityProjectReportOfWeekLstBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleViewLst, SwipeRefreshLayout swipeLayout,
      TextView txDateSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleViewLst = recycleViewLst;
    this.swipeLayout = swipeLayout;
    this.txDateSelect = txDateSelect;
  }

  @NonNull
  public static ActivityProjectReportOfWeekLstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProjectReportOfWeekLstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // A non-null root without attachToRoot still lends its layout parameters to the inflated root
    // element, but does not add the element to root.
    return DataBindingUtil.<ActivityProjectReportOfWeekLstBinding>inflate(inflater, R.layout.activity_project_report_of_week_lst, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityProjectReportOfWeekLstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProjectReportOfWeekLstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityProjectReportOfWeekLstBinding>inflate(inflater, R.layout.activity_project_report_of_week_lst, null, false, bindingComponent);
  }

  public static ActivityProjectReportOfWeekLstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProjectReportOfWeekLstBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an already inflated view instead of inflating a new one. The cast matches because the
    // layout id passed in selects this layout's binding class.
    return (ActivityProjectReportOfWeekLstBinding)bind(bindingComponent, view, R.layout.activity_project_report_of_week_lst);
  }
}
