/*
 * Gives typed, final references to the cancel and confirm buttons, the CalendarView and the tvDate
 * label of dialog_date_selected_fragment, and the static ways to obtain a holder. The inflate
 * paths create a fresh tree through DataBindingUtil, and the bind paths wrap a tree that already
 * exists. The shorter overloads all fill in DataBindingUtil.getDefaultComponent().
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
import android.widget.CalendarView;
import android.widget.TextView;

import com.ixlalor.oa.R;

/**
 * Holder for dialog_date_selected_fragment: title bar showing the picked date over a calendar.
 */
public abstract class DialogDateSelectedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CalendarView calendarView;

  /**
   * No binding in this holder writes tvDate; its text is set by whatever code uses the holder.
   */
  @NonNull
  public final TextView tvDate;

  /**
   * Fields are assigned once here and never change, so a holder is tied to the single tree it was
   * built with, and re-inflating needs a new holder.
   */
  protected DialogDateSelectedFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnConfirm, CalendarView calendarView,
      TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.calendarView = calendarView;
    this.tvDate = tvDate;
  }

  @NonNull
  public static DialogDateSelectedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDateSelectedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root, if given, only lends layout parameters to the new top view;
    // with true, the tree is also added to root.
    return DataBindingUtil.<DialogDateSelectedFragmentBinding>inflate(inflater, R.layout.dialog_date_selected_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogDateSelectedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDateSelectedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogDateSelectedFragmentBinding>inflate(inflater, R.layout.dialog_date_selected_fragment, null, false, bindingComponent);
  }

  public static DialogDateSelectedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogDateSelectedFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // bind expects the top view of a tree inflated from this layout, and the layout id selects
    // which holder class DataBindingUtil builds.
    return (DialogDateSelectedFragmentBinding)bind(bindingComponent, view, R.layout.dialog_date_selected_fragment);
  }
}
