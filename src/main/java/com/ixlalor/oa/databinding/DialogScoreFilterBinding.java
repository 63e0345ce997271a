/*
 * Exposes final references to twelve views of dialog_score_filter, namely three NiceSpinner
 * fields, four TextView fields, three LinearLayout fields and the reset and confirm buttons,
 * together with static inflate and bind factories. inflate goes through DataBindingUtil with the
 * layout id, while bind wraps an existing tree. The short overloads forward with
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.nicespinner.NiceSpinner;

/**
 * Holder for dialog_score_filter: side panel filtering scores by sheet, rule, appeal state,
 * department and dates.
 */
public abstract class DialogScoreFilterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnReset;

  /**
   * layoutDepartment, layoutStartDT and layoutEndDT are LinearLayout references separate from the
   * tvDepartmentSelect, tvStartDTSelect and tvEndDTSelect TextView fields, so callers can act on
   * either view of each pair.
   */
  @NonNull
  public final LinearLayout layoutDepartment;

  @NonNull
  public final LinearLayout layoutEndDT;

  @NonNull
  public final LinearLayout layoutStartDT;

  /**
   * The spinner fields use the app's own NiceSpinner type rather than the platform Spinner, so
   * their methods come from that class.
   */
  @NonNull
  public final NiceSpinner spnerAppealSelect;

  @NonNull
  public final NiceSpinner spnerScoreGridSelect;

  @NonNull
  public final NiceSpinner spnerScoreRuleSelect;

  @NonNull
  public final TextView tvAppealName;

  @NonNull
  public final TextView tvDepartmentSelect;

  @NonNull
  public final TextView tvEndDTSelect;

  @NonNull
  public final TextView tvStartDTSelect;

  /**
   * Arguments come in alphabetical field order, and the subclass maps its slots onto them, so a
   * renamed view can shift this order and must be matched there.
   */
  protected DialogScoreFilterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, Button btnReset, LinearLayout layoutDepartment,
      LinearLayout layoutEndDT, LinearLayout layoutStartDT, NiceSpinner spnerAppealSelect,
      NiceSpinner spnerScoreGridSelect, NiceSpinner spnerScoreRuleSelect, TextView tvAppealName,
      TextView tvDepartmentSelect, TextView tvEndDTSelect, TextView tvStartDTSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.layoutDepartment = layoutDepartment;
    this.layoutEndDT = layoutEndDT;
    this.layoutStartDT = layoutStartDT;
    this.spnerAppealSelect = spnerAppealSelect;
    this.spnerScoreGridSelect = spnerScoreGridSelect;
    this.spnerScoreRuleSelect = spnerScoreRuleSelect;
    this.tvAppealName = tvAppealName;
    this.tvDepartmentSelect = tvDepartmentSelect;
    this.tvEndDTSelect = tvEndDTSelect;
    this.tvStartDTSelect = tvStartDTSelect;
  }

  @NonNull
  public static DialogScoreFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogScoreFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the new tree is added to root; either way, a given root
    // provides the layout parameters for the top view.
    return DataBindingUtil.<DialogScoreFilterBinding>inflate(inflater, R.layout.dialog_score_filter, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogScoreFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogScoreFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogScoreFilterBinding>inflate(inflater, R.layout.dialog_score_filter, null, false, bindingComponent);
  }

  public static DialogScoreFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogScoreFilterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id passed here decides which holder DataBindingUtil builds, which is what makes
    // the cast to DialogScoreFilterBinding hold.
    return (DialogScoreFilterBinding)bind(bindingComponent, view, R.layout.dialog_score_filter);
  }
}
