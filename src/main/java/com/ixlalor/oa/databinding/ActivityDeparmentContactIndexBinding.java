/*
 * Exposes the one FrameLayout of activity_deparment_contact_index and the static ways to get a
 * binding for it. The inflate overloads end in DataBindingUtil.inflate with that layout id, and
 * the bind overloads end in ViewDataBinding.bind, so callers receive an instance of a concrete
 * subclass. Overloads without a component fill in DataBindingUtil.getDefaultComponent().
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
import android.widget.FrameLayout;

import com.ixlalor.oa.R;

/**
 * Holder for activity_deparment_contact_index: the container of the department contact list
 * fragment.
 */
public abstract class ActivityDeparmentContactIndexBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it keeps referring to the view found when the
   * binding was built.
   */
  @NonNull
  public final FrameLayout fragmentContent;

  /**
   * Parameters are in alphabetical field order, the order in which the Impl passes its bindings.
   */
  protected ActivityDeparmentContactIndexBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContent) {
    // The base class receives the component, root and observable field count before the view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContent = fragmentContent;
  }

  /**
   * With attachToRoot true the new tree is added to root. With false, root only supplies layout
   * params.
   */
  @NonNull
  public static ActivityDeparmentContactIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeparmentContactIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityDeparmentContactIndexBinding>inflate(inflater, R.layout.activity_deparment_contact_index, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityDeparmentContactIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given and attachToRoot is false, so the tree stays detached and the root's layout
   * attributes from XML are not applied.
   */
  @NonNull
  public static ActivityDeparmentContactIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityDeparmentContactIndexBinding>inflate(inflater, R.layout.activity_deparment_contact_index, null, false, bindingComponent);
  }

  /**
   * Uses the default component. The two-argument form does the cast.
   */
  public static ActivityDeparmentContactIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of activity_deparment_contact_index.
   */
  public static ActivityDeparmentContactIndexBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityDeparmentContactIndexBinding)bind(bindingComponent, view, R.layout.activity_deparment_contact_index);
  }
}
