/*
 * Holds typed references to the views of the activity_add_project_report layout and provides the
 * inflate and bind entry points. Every inflate overload ends in DataBindingUtil.inflate with this
 * layout id. The library then creates ActivityAddProjectReportBindingImpl, which finds the views
 * by id and passes them to the protected constructor. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.Button;
import android.widget.EditText;

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.BlockEditTextView;
import com.ixlalor.oa.widgets.views.ButtonBlockView;

/**
 * Holder for activity_add_project_report: project picker, the four weekly report fields, remark,
 * attachment list and submit button.
 */
public abstract class ActivityAddProjectReportBinding extends ViewDataBinding {
  /**
   * These final fields are assigned once in the constructor and always refer to the views of the
   * inflation that created this binding.
   */
  @NonNull
  public final ButtonBlockView btnProjectName;

  @NonNull
  public final Button btnSubmit;

  /**
   * Four of the fields are BlockEditTextView while edtRemark is a plain EditText, so code that
   * reads them must use the matching type.
   */
  @NonNull
  public final BlockEditTextView edtDoneOfWeek;

  @NonNull
  public final BlockEditTextView edtPlanOfNextWeek;

  @NonNull
  public final EditText edtRemark;

  @NonNull
  public final BlockEditTextView edtUndoneOfWeek;

  @NonNull
  public final BlockEditTextView edtWeekPlan;

  @NonNull
  public final RecyclerView lstAppendix;

  /**
   * Parameters are in alphabetical field order, the order in which the Impl passes its bindings.
   */
  protected ActivityAddProjectReportBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ButtonBlockView btnProjectName, Button btnSubmit,
      BlockEditTextView edtDoneOfWeek, BlockEditTextView edtPlanOfNextWeek, EditText edtRemark,
      BlockEditTextView edtUndoneOfWeek, BlockEditTextView edtWeekPlan, RecyclerView lstAppendix) {
    // _localFieldCount tells ViewDataBinding how many observed fields to track; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProjectName = btnProjectName;
    this.btnSubmit = btnSubmit;
    this.edtDoneOfWeek = edtDoneOfWeek;
    this.edtPlanOfNextWeek = edtPlanOfNextWeek;
    this.edtRemark = edtRemark;
    this.edtUndoneOfWeek = edtUndoneOfWeek;
    this.edtWeekPlan = edtWeekPlan;
    this.lstAppendix = lstAppendix;
  }

  @NonNull
  public static ActivityAddProjectReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the result to root only when attachToRoot is true; otherwise root is used only to build
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddProjectReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityAddProjectReportBinding>inflate(inflater, R.layout.activity_add_project_report, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAddProjectReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddProjectReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflating with no parent leaves the view unattached, and its XML layout parameters are not
    // resolved against a container.
    return DataBindingUtil.<ActivityAddProjectReportBinding>inflate(inflater, R.layout.activity_add_project_report, null, false, bindingComponent);
  }

  public static ActivityAddProjectReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of activity_add_project_report.
   */
  public static ActivityAddProjectReportBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view inflated elsewhere. The library resolves the layout id through the app's
    // DataBinderMapper, which constructs the Impl.
    return (ActivityAddProjectReportBinding)bind(bindingComponent, view, R.layout.activity_add_project_report);
  }
}
