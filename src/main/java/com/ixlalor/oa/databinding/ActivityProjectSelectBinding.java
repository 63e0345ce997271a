/*
 * Binds the activity_project_select layout: a SearchView, a date selector with previous and next
 * year arrows around a year label, and a swipe-refresh wrapped RecyclerView of projects. Inflate
 * overloads create the tree through DataBindingUtil.inflate with R.layout.activity_project_select.
 * Bind overloads attach to an existing tree through ViewDataBinding.bind. Each overload without a
 * DataBindingComponent substitutes DataBindingUtil.getDefaultComponent(). The seven fields are
 * final and are assigned once, by the subclass constructor through the protected constructor.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalor.oa.R;

/**
 * Holder for activity_project_select: search box, year selector and the paged project list.
 */
public abstract class ActivityProjectSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNextYear;

  @NonNull
  public final ImageView imgPreYear;

  @NonNull
  public final LinearLayout layoutDateSelector;

  @NonNull
  public final RecyclerView lstProjects;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvYear;

  /**
   * The seven views are taken in alphabetical field order, from imgNextYear through tvYear. The
   * two ImageViews are adjacent and share a type, so passing them in the wrong order would compile
   * but swap the year arrows.
   */
  protected ActivityProjectSelectBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgNextYear, ImageView imgPreYear,
      LinearLayout layoutDateSelector, RecyclerView lstProjects, SearchView searchView,
      SwipeRefreshLayout swipeLayout, TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNextYear = imgNextYear;
    this.imgPreYear = imgPreYear;
    this.layoutDateSelector = layoutDateSelector;
    this.lstProjects = lstProjects;
    this.searchView = searchView;
    this.swipeLayout = swipeLayout;
    this.tvYear = tvYear;
  }

  @NonNull
  public static ActivityProjectSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProjectSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true and a non-null root, the inflated view is added to root and the
    // binding still refers to the inflated layout's own root.
    return DataBindingUtil.<ActivityProjectSelectBinding>inflate(inflater, R.layout.activity_project_select, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityProjectSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProjectSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityProjectSelectBinding>inflate(inflater, R.layout.activity_project_select, null, false, bindingComponent);
  }

  public static ActivityProjectSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this overload when the view came from setContentView or another inflater. It looks up the
   * binding class registered for R.layout.activity_project_select.
   */
  public static ActivityProjectSelectBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityProjectSelectBinding)bind(bindingComponent, view, R.layout.activity_project_select);
  }
}
