/*
 * Exposes the twelve identified views of the activity_publish_training layout as final, typed
 * fields and supplies static factories that either inflate that layout or attach to a view already
 * inflated from it. Every factory ends in a DataBindingUtil call with the layout's resource id and
 * casts the result to this type, so the concrete subclass chosen by the data binding library does
 * the actual view lookup. The protected constructor is the only place the fields are assigned,
 * once per binding instance.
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
import com.ixlalor.oa.widgets.views.RequiredTextView;

public abstract class ActivityPublishTrainingBinding extends ViewDataBinding {
  @NonNull
  public final ButtonBlockView btnSelectReceiver;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final BlockEditTextView btnTopicSelect;

  @NonNull
  public final BlockEditTextView btnTrainingAddress;

  @NonNull
  public final BlockEditTextView btnTrainingAmount;

  @NonNull
  public final ButtonBlockView btnTrainingDuration;

  @NonNull
  public final ButtonBlockView btnTrainingEndDT;

  @NonNull
  public final ButtonBlockView btnTrainingStartDT;

  @NonNull
  public final ButtonBlockView btnTrainingType;

  @NonNull
  public final EditText edtTrainContent;

  /**
   * Only the view is held here; nothing in this class sets an adapter or layout manager, and a
   * RecyclerView shows no items until a caller supplies both.
   */
  @NonNull
  public final RecyclerView lstAnnexs;

  @NonNull
  public final RequiredTextView tvContentTitleTips;

  /**
   * Receives views the subclass has already found by id and stores each in its matching field;
   * _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected ActivityPublishTrainingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ButtonBlockView btnSelectReceiver, Button btnSubmit,
      BlockEditTextView btnTopicSelect, BlockEditTextView btnTrainingAddress,
      BlockEditTextView btnTrainingAmount, ButtonBlockView btnTrainingDuration,
      ButtonBlockView btnTrainingEndDT, ButtonBlockView btnTrainingStartDT,
      ButtonBlockView btnTrainingType, EditText edtTrainContent, RecyclerView lstAnnexs,
      RequiredTextView tvContentTitleTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectReceiver = btnSelectReceiver;
    this.btnSubmit = btnSubmit;
    this.btnTopicSelect = btnTopicSelect;
    this.btnTrainingAddress = btnTrainingAddress;
    this.btnTrainingAmount = btnTrainingAmount;
    this.btnTrainingDuration = btnTrainingDuration;
    this.btnTrainingEndDT = btnTrainingEndDT;
    this.btnTrainingStartDT = btnTrainingStartDT;
    this.btnTrainingType = btnTrainingType;
    this.edtTrainContent = edtTrainContent;
    this.lstAnnexs = lstAnnexs;
    this.tvContentTitleTips = tvContentTitleTips;
  }

  @NonNull
  public static ActivityPublishTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default DataBindingComponent, which is null unless one was set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPublishTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true the inflated tree is added to root; the cast holds because the
    // library builds the binding class registered for this layout id.
    return (ActivityPublishTrainingBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_publish_training, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPublishTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPublishTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the returned tree is detached and no parent layout
    // parameters are applied; the caller adds getRoot() itself.
    return (ActivityPublishTrainingBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_publish_training, null, false, bindingComponent);
  }

  public static ActivityPublishTrainingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPublishTrainingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view that was already inflated from activity_publish_training, such as one set
    // through setContentView, instead of inflating a new tree.
    return (ActivityPublishTrainingBinding)bind(bindingComponent, view, R.layout.activity_publish_training);
  }
}
