/*
 * Gives typed access to the activity_approver layout's FrameLayout and four tab TextViews.
 * DataBindingUtil creates the Impl subclass when the inflate overloads build the tree, and the
 * bind overloads wrap one that already exists. Either way the protected constructor assigns each
 * field once from the views the Impl pulled out of its binding array.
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
import android.widget.TextView;

import com.ixlalor.oa.R;

/**
 * Holder for activity_approver: the fragment container over four bottom tabs.
 */
public abstract class ActivityApproverBinding extends ViewDataBinding {
  /**
   * Nothing here adds or swaps its children.
   */
  @NonNull
  public final FrameLayout frameContent;

  /**
   * The four tabs are separate fields; nothing here groups them or tracks which one is selected.
   */
  @NonNull
  public final TextView tabApproveTimeout;

  @NonNull
  public final TextView tabMyApply;

  @NonNull
  public final TextView tabMyToBeProcess;

  @NonNull
  public final TextView tabNewApply;

  /**
   * Parameters are in alphabetical field order, the order in which the Impl passes its bindings.
   */
  protected ActivityApproverBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameContent, TextView tabApproveTimeout,
      TextView tabMyApply, TextView tabMyToBeProcess, TextView tabNewApply) {
    // The Impl passes 0 for _localFieldCount, so the base class tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContent = frameContent;
    this.tabApproveTimeout = tabApproveTimeout;
    this.tabMyApply = tabMyApply;
    this.tabMyToBeProcess = tabMyToBeProcess;
    this.tabNewApply = tabNewApply;
  }

  @NonNull
  public static ActivityApproverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityApproverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the tree is added to root, while the binding still wraps the layout's
    // own root view.
    return DataBindingUtil.<ActivityApproverBinding>inflate(inflater, R.layout.activity_approver, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityApproverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityApproverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Unattached and parentless, so the caller must add getRoot() to the screen itself.
    return DataBindingUtil.<ActivityApproverBinding>inflate(inflater, R.layout.activity_approver, null, false, bindingComponent);
  }

  public static ActivityApproverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of activity_approver.
   */
  public static ActivityApproverBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id chooses which binding class is built for view; the ViewDataBinding it returns
    // is cast.
    return (ActivityApproverBinding)bind(bindingComponent, view, R.layout.activity_approver);
  }
}
