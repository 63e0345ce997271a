/*
 * Holds final references to the nineteen named views of fragment_project_create_analysis (six
 * BlockEditTextView, twelve ButtonBlockView and one plain Button) and static factories that
 * produce a holder. inflate creates the tree through DataBindingUtil with this layout's id, and
 * bind wraps a tree that already exists. Every overload without a component forwards to its full
 * form with DataBindingUtil.getDefaultComponent().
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

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.BlockEditTextView;
import com.ixlalor.oa.widgets.views.ButtonBlockView;

/**
 * Holder for fragment_project_create_analysis: first step of creating a project: names, client,
 * type, dates, place and staff.
 */
public abstract class FragmentProjectCreateAnalysisBinding extends ViewDataBinding {
  /**
   * Despite the btn prefix, this field and five others (btnClientLabel, btnManagementMode,
   * btnPartyAUnit, btnProjectAddress, btnProjectName) are BlockEditTextView, so check the declared
   * type before calling button methods.
   */
  @NonNull
  public final BlockEditTextView btnBuildUnit;

  /**
   * The twelve ButtonBlockView fields, of which this is the first by name, share one custom type
   * from the widgets package, and their behaviour is defined there.
   */
  @NonNull
  public final ButtonBlockView btnClientFundsSource;

  @NonNull
  public final BlockEditTextView btnClientLabel;

  @NonNull
  public final ButtonBlockView btnContractSignTime;

  @NonNull
  public final ButtonBlockView btnCooperationCommissioner;

  @NonNull
  public final ButtonBlockView btnExpectedGetAmountDate;

  @NonNull
  public final BlockEditTextView btnManagementMode;

  /**
   * btnNext is the only field typed as the platform Button.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final BlockEditTextView btnPartyAUnit;

  @NonNull
  public final BlockEditTextView btnProjectAddress;

  @NonNull
  public final ButtonBlockView btnProjectCompleteDate;

  @NonNull
  public final ButtonBlockView btnProjectMainCategory;

  @NonNull
  public final BlockEditTextView btnProjectName;

  @NonNull
  public final ButtonBlockView btnProjectStartDate;

  @NonNull
  public final ButtonBlockView btnProjectSubcategory;

  @NonNull
  public final ButtonBlockView btnProjectType;

  @NonNull
  public final ButtonBlockView btnReportBuildDate;

  @NonNull
  public final ButtonBlockView btnSelectDepartment;

  @NonNull
  public final ButtonBlockView btnSeller;

  /**
   * The nineteen view arguments come in alphabetical field order, mixing the three view types. A
   * wrong position between two fields of the same type still compiles and silently swaps them, so
   * callers passing them positionally must keep this order.
   */
  protected FragmentProjectCreateAnalysisBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BlockEditTextView btnBuildUnit, ButtonBlockView btnClientFundsSource,
      BlockEditTextView btnClientLabel, ButtonBlockView btnContractSignTime,
      ButtonBlockView btnCooperationCommissioner, ButtonBlockView btnExpectedGetAmountDate,
      BlockEditTextView btnManagementMode, Button btnNext, BlockEditTextView btnPartyAUnit,
      BlockEditTextView btnProjectAddress, ButtonBlockView btnProjectCompleteDate,
      ButtonBlockView btnProjectMainCategory, BlockEditTextView btnProjectName,
      ButtonBlockView btnProjectStartDate, ButtonBlockView btnProjectSubcategory,
      ButtonBlockView btnProjectType, ButtonBlockView btnReportBuildDate,
      ButtonBlockView btnSelectDepartment, ButtonBlockView btnSeller) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuildUnit = btnBuildUnit;
    this.btnClientFundsSource = btnClientFundsSource;
    this.btnClientLabel = btnClientLabel;
    this.btnContractSignTime = btnContractSignTime;
    this.btnCooperationCommissioner = btnCooperationCommissioner;
    this.btnExpectedGetAmountDate = btnExpectedGetAmountDate;
    this.btnManagementMode = btnManagementMode;
    this.btnNext = btnNext;
    this.btnPartyAUnit = btnPartyAUnit;
    this.btnProjectAddress = btnProjectAddress;
    this.btnProjectCompleteDate = btnProjectCompleteDate;
    this.btnProjectMainCategory = btnProjectMainCategory;
    this.btnProjectName = btnProjectName;
    this.btnProjectStartDate = btnProjectStartDate;
    this.btnProjectSubcategory = btnProjectSubcategory;
    this.btnProjectType = btnProjectType;
    this.btnReportBuildDate = btnReportBuildDate;
    this.btnSelectDepartment = btnSelectDepartment;
    this.btnSeller = btnSeller;
  }

  @NonNull
  public static FragmentProjectCreateAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProjectCreateAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the new tree to root; false keeps it detached, with a non-null root
    // only giving layout parameters to the top view.
    return DataBindingUtil.<FragmentProjectCreateAnalysisBinding>inflate(inflater, R.layout.fragment_project_create_analysis, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentProjectCreateAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProjectCreateAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no root, layout parameters on the layout's top view are not applied until the caller
    // attaches it.
    return DataBindingUtil.<FragmentProjectCreateAnalysisBinding>inflate(inflater, R.layout.fragment_project_create_analysis, null, false, bindingComponent);
  }

  public static FragmentProjectCreateAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentProjectCreateAnalysisBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id decides which holder DataBindingUtil creates, so the cast to this type
    // matches.
    return (FragmentProjectCreateAnalysisBinding)bind(bindingComponent, view, R.layout.fragment_project_create_analysis);
  }
}
