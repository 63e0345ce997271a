/*
 * Exposes the views of the activity_performace_appeal_process layout as public final fields: a
 * header with avatar, name, level, department and assessment texts, a score and its tip, a remark
 * text, and a button row with two buttons split by a separator view. The static inflate overloads
 * create the hierarchy, and bind attaches to one that exists already. Every path ends in
 * DataBindingUtil or ViewDataBinding building the concrete subclass, which fills all fields
 * through the protected constructor.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.CircleImageView;

/**
 * Abstract so that ActivityPerformaceAppealProcessBindingImpl can do the view lookup, while
 * callers hold only this type.
 */
public abstract class ActivityPerformaceAppealProcessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnModify;

  @NonNull
  public final Button btnRefuse;

  /**
   * Typed as a plain View because the separator needs no widget methods, only layout and
   * visibility.
   */
  @NonNull
  public final View btnSeparatorLine;

  /**
   * Declared as a TextView even though the name starts with edt, so only TextView methods are
   * available through this field.
   */
  @NonNull
  public final TextView edtRemark;

  @NonNull
  public final CircleImageView imgUserAvatar;

  @NonNull
  public final LinearLayout layoutBtns;

  @NonNull
  public final ConstraintLayout topHeader;

  @NonNull
  public final TextView tvAssessmentId;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvScoreValue;

  @NonNull
  public final TextView tvScoreValueTips;

  @NonNull
  public final TextView tvStaffLevel;

  @NonNull
  public final TextView tvUserName;

  /**
   * Assigns each located view once. localFieldCount is handed to ViewDataBinding for tracking
   * observable fields, and the subclass passes 0.
   */
  protected ActivityPerformaceAppealProcessBinding(DataBindingComponent bindingComponent,
      View root, int localFieldCount, Button btnModify, Button btnRefuse, View btnSeparatorLine,
      TextView edtRemark, CircleImageView imgUserAvatar, LinearLayout layoutBtns,
      ConstraintLayout topHeader, TextView tvAssessmentId, TextView tvDepartment,
      TextView tvScoreValue, TextView tvScoreValueTips, TextView tvStaffLevel,
      TextView tvUserName) {
    super(bindingComponent, root, localFieldCount);
    this.btnModify = btnModify;
    this.btnRefuse = btnRefuse;
    this.btnSeparatorLine = btnSeparatorLine;
    this.edtRemark = edtRemark;
    this.imgUserAvatar = imgUserAvatar;
    this.layoutBtns = layoutBtns;
    this.topHeader = topHeader;
    this.tvAssessmentId = tvAssessmentId;
    this.tvDepartment = tvDepartment;
    this.tvScoreValue = tvScoreValue;
    this.tvScoreValueTips = tvScoreValueTips;
    this.tvStaffLevel = tvStaffLevel;
    this.tvUserName = tvUserName;
  }

  /**
   * Uses DataBindingUtil's default component, which may be null.
   */
  @NonNull
  public static ActivityPerformaceAppealProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false and root is non-null, root still supplies layout parameters to the
   * inflated root but does not become its parent.
   */
  @NonNull
  public static ActivityPerformaceAppealProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityPerformaceAppealProcessBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_performace_appeal_process, root, attachToRoot, component);
  }

  /**
   * Same as the component overload with the default DataBindingComponent.
   */
  @NonNull
  public static ActivityPerformaceAppealProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result has no parent, so getRoot() must be added to a window or container before it shows.
   */
  @NonNull
  public static ActivityPerformaceAppealProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityPerformaceAppealProcessBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_performace_appeal_process, null, false, component);
  }

  /**
   * Delegates with the default component.
   */
  public static ActivityPerformaceAppealProcessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view should be the root of an inflated activity_performace_appeal_process tree. The static
   * ViewDataBinding.bind resolves the subclass for that layout id.
   */
  public static ActivityPerformaceAppealProcessBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityPerformaceAppealProcessBinding)bind(component, view, R.layout.activity_performace_appeal_process);
  }
}
