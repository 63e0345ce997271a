/*
 * Exposes the two views of the fragment_message layout as final fields: a SwipeRecyclerView list
 * and a SwipeRefreshLayout. The inflate and bind overloads forward to the data binding library
 * with R.layout.fragment_message and cast the result to this type. The overloads without a
 * component argument use the default component.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltavio.vlibrary.swipeview.SwipeRecyclerView;
import com.ixlalor.oa.R;

public abstract class FragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRecyclerView lstMsg;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Only stores the views; the subclass passes swipeLayout from the layout's root slot.
   */
  protected FragmentMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      SwipeRecyclerView lstMsg, SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lstMsg = lstMsg;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return (FragmentMessageBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null parent and does not attach.
    return (FragmentMessageBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_message, null, false, component);
  }

  public static FragmentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast relies on the view having been inflated from fragment_message.
    return (FragmentMessageBinding) bind(component, view, R.layout.fragment_message);
  }
}
