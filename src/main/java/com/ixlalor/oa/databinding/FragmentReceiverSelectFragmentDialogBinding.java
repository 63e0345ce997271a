/*
 * Exposes the four buttons of the receiver-select sheet as non-null final fields and builds
 * instances through static factories keyed on R.layout.fragment_receiver_select_fragment_dialog.
 * The inflate overloads differ only in parent and component: the short forms fill in
 * DataBindingUtil's default component, and the forms without a parent inflate detached. bind wraps
 * a view that was already inflated from this layout. A subclass passes the views it finds into the
 * protected constructor.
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

/**
 * Holder for fragment_receiver_select_fragment_dialog: action sheet choosing how receivers are
 * picked.
 */
public abstract class FragmentReceiverSelectFragmentDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnByAllPeople;

  @NonNull
  public final Button btnByOrgStructure;

  @NonNull
  public final Button btnByStaffer;

  @NonNull
  public final Button btnCancel;

  /**
   * _localFieldCount sets how many observed fields the base class tracks; the buttons are stored
   * exactly as passed, so they must come from this layout.
   */
  protected FragmentReceiverSelectFragmentDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnByAllPeople, Button btnByOrgStructure, Button btnByStaffer,
      Button btnCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnByAllPeople = btnByAllPeople;
    this.btnByOrgStructure = btnByOrgStructure;
    this.btnByStaffer = btnByStaffer;
    this.btnCancel = btnCancel;
  }

  @NonNull
  public static FragmentReceiverSelectFragmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever was set with DataBindingUtil.setDefaultComponent, which
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReceiverSelectFragmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false and root is non-null, root only supplies layout params and the
    // inflated view is not added to it.
    return DataBindingUtil.<FragmentReceiverSelectFragmentDialogBinding>inflate(inflater, R.layout.fragment_receiver_select_fragment_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentReceiverSelectFragmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReceiverSelectFragmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the inflated root gets no parent layout params and stays
    // detached until the caller adds it.
    return DataBindingUtil.<FragmentReceiverSelectFragmentDialogBinding>inflate(inflater, R.layout.fragment_receiver_select_fragment_dialog, null, false, bindingComponent);
  }

  public static FragmentReceiverSelectFragmentDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentReceiverSelectFragmentDialogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id selects which binding class the lookup creates; the cast expects view to be
    // the root of this layout.
    return (FragmentReceiverSelectFragmentDialogBinding)bind(bindingComponent, view, R.layout.fragment_receiver_select_fragment_dialog);
  }
}
