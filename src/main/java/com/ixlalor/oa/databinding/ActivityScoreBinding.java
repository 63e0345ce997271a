/*
 * Exposes fifteen views of the activity_score layout as final typed fields, among them a
 * ViewPager, a ProgressBar, a ConstraintLayout and a CircleImageView, and supplies static
 * factories that inflate the layout or attach to an existing view of it. Each factory forwards to
 * DataBindingUtil with R.layout.activity_score and casts to this type; the binding subclass the
 * library picks finds the views and passes them to the protected constructor, which assigns every
 * field exactly once.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.CircleImageView;

public abstract class ActivityScoreBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imgUserAvatar;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvAssessmentDT;

  @NonNull
  public final TextView tvAssessmentResultScore;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPreItem;

  @NonNull
  public final TextView tvScoreValue;

  @NonNull
  public final TextView tvStaffLevel;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only the view is held; no adapter is set here, so pages appear only after a caller assigns
   * one.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Argument order must match the subclass's call exactly; with eleven TextView parameters in a
   * row, swapping two would still compile but wire the wrong views.
   */
  protected ActivityScoreBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleImageView imgUserAvatar, ConstraintLayout layoutHeader,
      ProgressBar progressbar, TextView tvAssessmentDT, TextView tvAssessmentResultScore,
      TextView tvCommit, TextView tvDepartment, TextView tvItemTitle, TextView tvNext,
      TextView tvPreItem, TextView tvScoreValue, TextView tvStaffLevel, TextView tvTips,
      TextView tvUserName, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgUserAvatar = imgUserAvatar;
    this.layoutHeader = layoutHeader;
    this.progressbar = progressbar;
    this.tvAssessmentDT = tvAssessmentDT;
    this.tvAssessmentResultScore = tvAssessmentResultScore;
    this.tvCommit = tvCommit;
    this.tvDepartment = tvDepartment;
    this.tvItemTitle = tvItemTitle;
    this.tvNext = tvNext;
    this.tvPreItem = tvPreItem;
    this.tvScoreValue = tvScoreValue;
    this.tvStaffLevel = tvStaffLevel;
    this.tvTips = tvTips;
    this.tvUserName = tvUserName;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null unless set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the tree is added to root, and the returned binding still refers to
    // the new layout, not to root.
    return (ActivityScoreBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_score, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so nothing is attached and the caller adds getRoot() itself.
    return (ActivityScoreBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_score, null, false, bindingComponent);
  }

  public static ActivityScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityScoreBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from activity_score, for example by setContentView, instead of
    // inflating again.
    return (ActivityScoreBinding)bind(bindingComponent, view, R.layout.activity_score);
  }
}
