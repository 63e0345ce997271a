/*
 * Gives typed access to the fragment_workstation layout, exposing fifteen TextViews: a header plus
 * entries such as attendance, meeting, asset and train. Each inflate overload routes to
 * DataBindingUtil.inflate with this layout id, and each bind overload routes to
 * ViewDataBinding.bind. Where no DataBindingComponent is given,
 * DataBindingUtil.getDefaultComponent() fills it in. Every field is final, assigned once by the
 * subclass constructor from views located by id. Callers read the TextViews straight from the
 * fields to set text or click listeners.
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

public abstract class FragmentWorkstationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAdministrativeGT;

  @NonNull
  public final TextView tvAnnouncement;

  /**
   * Filled from slot 2, directly after the header.
   */
  @NonNull
  public final TextView tvApprovel;

  @NonNull
  public final TextView tvAsset;

  @NonNull
  public final TextView tvAttendance;

  @NonNull
  public final TextView tvFingerInput;

  /**
   * The first id view in the layout, in slot 1.
   */
  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvMeeting;

  /**
   * Filled from slot 8.
   */
  @NonNull
  public final TextView tvPerformance;

  @NonNull
  public final TextView tvPersonnelGT;

  @NonNull
  public final TextView tvProjectManageGT;

  /**
   * The last id view in the layout, in slot 15.
   */
  @NonNull
  public final TextView tvProjectZB;

  @NonNull
  public final TextView tvResourceShare;

  /**
   * Filled from slot 7, between attendance and performance.
   */
  @NonNull
  public final TextView tvTrain;

  /**
   * All fifteen TextViews are passed in alphabetical name order, not layout order. A subclass must
   * match each argument to its name, or fields will point at the wrong views with no error, since
   * every one is a TextView.
   */
  protected FragmentWorkstationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvAdministrativeGT, TextView tvAnnouncement,
      TextView tvApprovel, TextView tvAsset, TextView tvAttendance, TextView tvFingerInput,
      TextView tvHeader, TextView tvHistory, TextView tvMeeting, TextView tvPerformance,
      TextView tvPersonnelGT, TextView tvProjectManageGT, TextView tvProjectZB,
      TextView tvResourceShare, TextView tvTrain) {
    // _localFieldCount goes to ViewDataBinding unchanged. The Impl class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAdministrativeGT = tvAdministrativeGT;
    this.tvAnnouncement = tvAnnouncement;
    this.tvApprovel = tvApprovel;
    this.tvAsset = tvAsset;
    this.tvAttendance = tvAttendance;
    this.tvFingerInput = tvFingerInput;
    this.tvHeader = tvHeader;
    this.tvHistory = tvHistory;
    this.tvMeeting = tvMeeting;
    this.tvPerformance = tvPerformance;
    this.tvPersonnelGT = tvPersonnelGT;
    this.tvProjectManageGT = tvProjectManageGT;
    this.tvProjectZB = tvProjectZB;
    this.tvResourceShare = tvResourceShare;
    this.tvTrain = tvTrain;
  }

  @NonNull
  public static FragmentWorkstationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWorkstationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root provides layout params, and attachToRoot true also adds the inflated view to it.
    return DataBindingUtil.<FragmentWorkstationBinding>inflate(inflater, R.layout.fragment_workstation, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentWorkstationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWorkstationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached and with no parent, leaving placement to the caller.
    return DataBindingUtil.<FragmentWorkstationBinding>inflate(inflater, R.layout.fragment_workstation, null, false, bindingComponent);
  }

  public static FragmentWorkstationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWorkstationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Reuses a binding already recorded on view, or creates one for the fragment_workstation
    // layout.
    return (FragmentWorkstationBinding)bind(bindingComponent, view, R.layout.fragment_workstation);
  }
}
