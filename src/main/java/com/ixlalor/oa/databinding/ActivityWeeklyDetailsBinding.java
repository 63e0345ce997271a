/*
 * Exposes the seven views of the activity_weekly_details layout as final fields, and offers static
 * factories that inflate the layout or bind an already inflated view. Overloads without a
 * DataBindingComponent forward to their siblings with DataBindingUtil's default component. The
 * rest pass R.layout.activity_weekly_details to the library, which returns the concrete subclass
 * for that id. That subclass locates the views and supplies them to the protected constructor
 * once.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlalor.oa.R;

/**
 * Holder for activity_weekly_details: the texts and attachments of one weekly project report.
 */
public abstract class ActivityWeeklyDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView lstAnnexs;

  /**
   * These TextViews get no text from this class; since the layout has no variables, callers set
   * their text directly.
   */
  @NonNull
  public final TextView tvNextWeekPlan;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvWeekDone;

  @NonNull
  public final TextView tvWeekPlan;

  @NonNull
  public final TextView tvWeekUndone;

  /**
   * Parameters are in name order, not layout order; swapping two TextView arguments in a subclass
   * still compiles but shows each text in the wrong view.
   */
  protected ActivityWeeklyDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView lstAnnexs, TextView tvNextWeekPlan, TextView tvProjectName,
      TextView tvRemark, TextView tvWeekDone, TextView tvWeekPlan, TextView tvWeekUndone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lstAnnexs = lstAnnexs;
    this.tvNextWeekPlan = tvNextWeekPlan;
    this.tvProjectName = tvProjectName;
    this.tvRemark = tvRemark;
    this.tvWeekDone = tvWeekDone;
    this.tvWeekPlan = tvWeekPlan;
    this.tvWeekUndone = tvWeekUndone;
  }

  @NonNull
  public static ActivityWeeklyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the layout is added to root; a null root leaves the top view's XML
   * layout parameters unresolved.
   */
  @NonNull
  public static ActivityWeeklyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityWeeklyDetailsBinding>inflate(inflater, R.layout.activity_weekly_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityWeeklyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWeeklyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityWeeklyDetailsBinding>inflate(inflater, R.layout.activity_weekly_details, null, false, bindingComponent);
  }

  public static ActivityWeeklyDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a tree inflated elsewhere; the cast relies on the library mapping this layout id to a
   * subclass of this type.
   */
  public static ActivityWeeklyDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityWeeklyDetailsBinding)bind(bindingComponent, view, R.layout.activity_weekly_details);
  }
}
