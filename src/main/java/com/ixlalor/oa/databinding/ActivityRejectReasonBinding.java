/*
 * Exposes the two TextViews of the activity_reject_reason layout as final fields and offers static
 * factories that inflate that layout or attach to an existing view from it. Each factory forwards
 * to DataBindingUtil with the layout's resource id and casts the result, so the concrete binding
 * picked by the library supplies the views through the protected constructor.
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
import android.widget.TextView;

import com.ixlalor.oa.R;

public abstract class ActivityRejectReasonBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAppealContent;

  @NonNull
  public final TextView tvRejectContent;

  /**
   * Both fields are set once here from views the subclass has already found by id.
   */
  protected ActivityRejectReasonBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvAppealContent, TextView tvRejectContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAppealContent = tvAppealContent;
    this.tvRejectContent = tvRejectContent;
  }

  @NonNull
  public static ActivityRejectReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRejectReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the new tree is added to root; with a null root no parent layout
    // parameters apply.
    return (ActivityRejectReasonBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_reject_reason, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityRejectReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRejectReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Always inflates detached; the caller attaches getRoot() itself.
    return (ActivityRejectReasonBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_reject_reason, null, false, bindingComponent);
  }

  public static ActivityRejectReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRejectReasonBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds to a view already inflated from activity_reject_reason instead of creating a new one.
    return (ActivityRejectReasonBinding)bind(bindingComponent, view, R.layout.activity_reject_reason);
  }
}
