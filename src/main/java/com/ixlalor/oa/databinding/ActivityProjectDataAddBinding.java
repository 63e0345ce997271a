/*
 * Gives typed access to the name field, type control, attachment list and submit button of the
 * screen for adding project data. inflate builds the tree from activity_project_data_add through
 * DataBindingUtil, bind wraps an existing one, and overloads without a DataBindingComponent use
 * DataBindingUtil's default. ActivityProjectDataAddBindingImpl finds the views and fills each
 * final field once, so the references do not change afterwards.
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

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.BlockEditTextView;
import com.ixlalor.oa.widgets.views.ButtonBlockView;

/**
 * Holder for activity_project_data_add: name, type and attachments of a new project file.
 */
public abstract class ActivityProjectDataAddBinding extends ViewDataBinding {
  /**
   * Filled from slot 1; the binding reads no text from it.
   */
  @NonNull
  public final BlockEditTextView btnDataName;

  @NonNull
  public final ButtonBlockView btnDataType;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RecyclerView lstAppendix;

  /**
   * Parameters are in alphabetical field order: btnSubmit precedes lstAppendix, so the Impl passes
   * slot 4 before slot 3.
   */
  protected ActivityProjectDataAddBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BlockEditTextView btnDataName, ButtonBlockView btnDataType,
      Button btnSubmit, RecyclerView lstAppendix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDataName = btnDataName;
    this.btnDataType = btnDataType;
    this.btnSubmit = btnSubmit;
    this.lstAppendix = lstAppendix;
  }

  /**
   * attachToRoot true adds the tree to root; false only borrows root's layout parameters.
   */
  @NonNull
  public static ActivityProjectDataAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProjectDataAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityProjectDataAddBinding>inflate(inflater, R.layout.activity_project_data_add, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityProjectDataAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the returned tree is detached.
   */
  @NonNull
  public static ActivityProjectDataAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityProjectDataAddBinding>inflate(inflater, R.layout.activity_project_data_add, null, false, bindingComponent);
  }

  public static ActivityProjectDataAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of activity_project_data_add.
   */
  public static ActivityProjectDataAddBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityProjectDataAddBinding)bind(bindingComponent, view, R.layout.activity_project_data_add);
  }
}
