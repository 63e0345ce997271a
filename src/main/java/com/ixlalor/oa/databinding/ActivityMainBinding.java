/*
 * Gives typed access to the seven id-bearing views of activity_main: a content frame and the views
 * of five bottom tabs, one of which is a FrameLayout holding a TextView. The inflate overloads
 * pass R.layout.activity_main to DataBindingUtil.inflate, and the bind overloads pass the same id
 * to the base bind. The library then constructs ActivityMainBindingImpl, which supplies the views
 * through the protected constructor. Overloads without a component fall back to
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixlalor.oa.R;

/**
 * Holder for activity_main: the page container over the five bottom tabs.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * frameContent and tabMsgMenu are both FrameLayout and the other tab fields are TextView, so a
   * swapped slot in the subclass shows up as a wrong view rather than a cast failure among
   * same-typed fields.
   */
  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final TextView tabContactMenu;

  @NonNull
  public final FrameLayout tabMsgMenu;

  @NonNull
  public final TextView tabOpenDoorMenu;

  @NonNull
  public final TextView tabPersonCenterMenu;

  @NonNull
  public final TextView tabWorkstationMenu;

  @NonNull
  public final TextView tvMsgMenu;

  /**
   * Parameters are in alphabetical field order, the order in which the Impl passes its bindings.
   */
  protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameContent, TextView tabContactMenu,
      FrameLayout tabMsgMenu, TextView tabOpenDoorMenu, TextView tabPersonCenterMenu,
      TextView tabWorkstationMenu, TextView tvMsgMenu) {
    // The subclass passes 0 observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContent = frameContent;
    this.tabContactMenu = tabContactMenu;
    this.tabMsgMenu = tabMsgMenu;
    this.tabOpenDoorMenu = tabOpenDoorMenu;
    this.tabPersonCenterMenu = tabPersonCenterMenu;
    this.tabWorkstationMenu = tabWorkstationMenu;
    this.tvMsgMenu = tvMsgMenu;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Parent and attach flag pass straight through; with attachToRoot false, root only shapes the
    // layout parameters.
    return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach getRoot().
    return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, null, false, bindingComponent);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Default component, as in inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of activity_main.
   */
  public static ActivityMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Finds or creates the binding for the activity_main root; a view from another layout fails at
    // the cast or the view lookup.
    return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
  }
}
