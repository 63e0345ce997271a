/*
 * Gives typed access to the two id'd views of the activity_appeal_commit layout, an EditText and a
 * TextView. The inflate overloads build the tree through DataBindingUtil, which creates the Impl
 * subclass, and the bind overloads wrap an existing tree. Both end in the protected constructor,
 * which assigns the two fields once.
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
import android.widget.EditText;
import android.widget.TextView;

import com.ixlalor.oa.R;

/**
 * Holder for activity_appeal_commit: a tip line over the remark field.
 */
public abstract class ActivityAppealCommitBinding extends ViewDataBinding {
  /**
   * Nothing in the binding copies or observes its text; read it from the view itself.
   */
  @NonNull
  public final EditText edtRefuseRemark;

  @NonNull
  public final TextView tvTips;

  /**
   * Parameters are in alphabetical field order, the order in which the Impl passes its bindings.
   */
  protected ActivityAppealCommitBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText edtRefuseRemark, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtRefuseRemark = edtRefuseRemark;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ActivityAppealCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAppealCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the tree joins root, but the binding still wraps the layout's own
    // root view.
    return DataBindingUtil.<ActivityAppealCommitBinding>inflate(inflater, R.layout.activity_appeal_commit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAppealCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAppealCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and unattached: the caller places getRoot() itself, for example with
    // setContentView.
    return DataBindingUtil.<ActivityAppealCommitBinding>inflate(inflater, R.layout.activity_appeal_commit, null, false, bindingComponent);
  }

  public static ActivityAppealCommitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of activity_appeal_commit.
   */
  public static ActivityAppealCommitBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id picks which binding class is built; the ViewDataBinding result is then cast.
    return (ActivityAppealCommitBinding)bind(bindingComponent, view, R.layout.activity_appeal_commit);
  }
}
