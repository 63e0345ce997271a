/*
 * Gives typed access to the four ButtonBlockView choices of the project build type screen. inflate
 * builds the tree from activity_project_build_type via DataBindingUtil and bind wraps one that
 * already exists; overloads without a DataBindingComponent use DataBindingUtil's default.
 * ActivityProjectBuildTypeBindingImpl finds the buttons and fills each final field once; no click
 * handling is set here.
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

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.ButtonBlockView;

/**
 * Holder for activity_project_build_type: the four project types a new project can be created as.
 */
public abstract class ActivityProjectBuildTypeBinding extends ViewDataBinding {
  @NonNull
  public final ButtonBlockView btnAnchorProject;

  @NonNull
  public final ButtonBlockView btnCooperationProject;

  @NonNull
  public final ButtonBlockView btnNonSubProject;

  @NonNull
  public final ButtonBlockView btnSubProject;

  /**
   * Parameters follow alphabetical field order, not layout order: btnAnchorProject comes first
   * although it is the fourth button in the layout, so the Impl passes slot 4 first.
   */
  protected ActivityProjectBuildTypeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ButtonBlockView btnAnchorProject, ButtonBlockView btnCooperationProject,
      ButtonBlockView btnNonSubProject, ButtonBlockView btnSubProject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAnchorProject = btnAnchorProject;
    this.btnCooperationProject = btnCooperationProject;
    this.btnNonSubProject = btnNonSubProject;
    this.btnSubProject = btnSubProject;
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only to build the top view's layout
   * parameters.
   */
  @NonNull
  public static ActivityProjectBuildTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProjectBuildTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityProjectBuildTypeBinding>inflate(inflater, R.layout.activity_project_build_type, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityProjectBuildTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null parent and attachToRoot false: the tree comes back detached, with its top view's layout_
   * attributes not yet applied.
   */
  @NonNull
  public static ActivityProjectBuildTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityProjectBuildTypeBinding>inflate(inflater, R.layout.activity_project_build_type, null, false, bindingComponent);
  }

  public static ActivityProjectBuildTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of activity_project_build_type; a binding for another layout
   * would fail the cast.
   */
  public static ActivityProjectBuildTypeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityProjectBuildTypeBinding)bind(bindingComponent, view, R.layout.activity_project_build_type);
  }
}
