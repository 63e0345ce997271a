/*
 * Gives typed access to the one list view of the activity_annouce_list layout. The inflate
 * overloads build the view tree through DataBindingUtil, which constructs the concrete Impl
 * subclass, and the bind overloads wrap a tree that is already inflated. Either route ends in the
 * protected constructor, which only stores the view the Impl took from its binding array.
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

import com.ixlalor.oa.R;
import com.daltavio.vlibrary.swipeview.SwipeRecyclerView;

/**
 * Holder for activity_annouce_list: the swipe list of announcements or meetings.
 */
public abstract class ActivityAnnouceListBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and final afterwards; callers use it in place of
   * findViewById.
   */
  @NonNull
  public final SwipeRecyclerView lstView;

  /**
   * Parameters are in alphabetical field order, the order in which the Impl passes its bindings.
   */
  protected ActivityAnnouceListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SwipeRecyclerView lstView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lstView = lstView;
  }

  @NonNull
  public static ActivityAnnouceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil, which is null unless the app
    // registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAnnouceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityAnnouceListBinding>inflate(inflater, R.layout.activity_annouce_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAnnouceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAnnouceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and unattached, so the caller has to place getRoot() itself, for
    // example through setContentView.
    return DataBindingUtil.<ActivityAnnouceListBinding>inflate(inflater, R.layout.activity_annouce_list, null, false, bindingComponent);
  }

  public static ActivityAnnouceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of activity_annouce_list.
   */
  public static ActivityAnnouceListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the binder which binding class to build for view; the result is typed as
    // ViewDataBinding, hence the cast.
    return (ActivityAnnouceListBinding)bind(bindingComponent, view, R.layout.activity_annouce_list);
  }
}
