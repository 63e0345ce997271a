/*
 * Gives typed access to the views of the fragment_training_list layout, whose single exposed view
 * is the SwipeRecyclerView in lstView. Each inflate overload ends in DataBindingUtil.inflate with
 * that layout id, and each bind overload ends in ViewDataBinding.bind on a view that is already
 * inflated. Overloads that take no DataBindingComponent use DataBindingUtil.getDefaultComponent().
 * Callers get back the concrete subclass the data binding library builds for the layout, typed as
 * this abstract class.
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

import com.daltavio.vlibrary.swipeview.SwipeRecyclerView;
import com.ixlalor.oa.R;

public abstract class FragmentTrainingListBinding extends ViewDataBinding {
  /**
   * Set once in the constructor. FragmentTrainingListBindingImpl passes the layout's root view
   * here, so the list is itself the root.
   */
  @NonNull
  public final SwipeRecyclerView lstView;

  /**
   * Only subclasses call this. _localFieldCount is the number of observable fields the subclass
   * tracks, and it goes straight to ViewDataBinding.
   */
  protected FragmentTrainingListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SwipeRecyclerView lstView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lstView = lstView;
  }

  @NonNull
  public static FragmentTrainingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root supplies layout params, and attachToRoot true also adds the new
    // view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTrainingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentTrainingListBinding>inflate(inflater, R.layout.fragment_training_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentTrainingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTrainingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and no attaching, the root gets no layout params from a container. Use the
    // ViewGroup overload when the view is placed in one.
    return DataBindingUtil.<FragmentTrainingListBinding>inflate(inflater, R.layout.fragment_training_list, null, false, bindingComponent);
  }

  public static FragmentTrainingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTrainingListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on view being the root of an inflated fragment_training_list layout, since
    // ViewDataBinding.bind resolves the binding by that layout id.
    return (FragmentTrainingListBinding)bind(bindingComponent, view, R.layout.fragment_training_list);
  }
}
