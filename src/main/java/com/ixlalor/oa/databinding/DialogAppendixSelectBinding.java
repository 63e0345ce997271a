/*
 * Gives typed access to the four buttons and two plain views of the dialog_appendix_select layout,
 * and creates bindings by inflating that layout or by binding an already inflated view. Overloads
 * without a DataBindingComponent forward to their siblings with DataBindingUtil's default
 * component. Every path ends with R.layout.activity-independent id R.layout.dialog_appendix_select
 * handed to the library, which returns the concrete subclass. That subclass locates the views for
 * the protected constructor, which stores them once.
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
 * Holder for dialog_appendix_select: action sheet choosing where an attachment comes from.
 */
public abstract class DialogAppendixSelectBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCamera;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSelectFile;

  @NonNull
  public final Button btnSelectPhoto;

  /**
   * Typed as plain View, like line1, so only View methods such as setVisibility are available on
   * it without a cast.
   */
  @NonNull
  public final View hideLine;

  @NonNull
  public final View line1;

  /**
   * Parameters are in name order; a subclass swapping two Button arguments still compiles but
   * wires each listener the caller sets to the wrong button.
   */
  protected DialogAppendixSelectBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnCamera, Button btnCancel, Button btnSelectFile,
      Button btnSelectPhoto, View hideLine, View line1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCamera = btnCamera;
    this.btnCancel = btnCancel;
    this.btnSelectFile = btnSelectFile;
    this.btnSelectPhoto = btnSelectPhoto;
    this.hideLine = hideLine;
    this.line1 = line1;
  }

  @NonNull
  public static DialogAppendixSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAppendixSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the layout is added to root; a null root leaves the top view's XML
    // layout parameters unresolved.
    return DataBindingUtil.<DialogAppendixSelectBinding>inflate(inflater, R.layout.dialog_appendix_select, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogAppendixSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAppendixSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogAppendixSelectBinding>inflate(inflater, R.layout.dialog_appendix_select, null, false, bindingComponent);
  }

  public static DialogAppendixSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogAppendixSelectBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a tree inflated elsewhere; the cast relies on the library mapping this layout id to a
    // subclass of this type.
    return (DialogAppendixSelectBinding)bind(bindingComponent, view, R.layout.dialog_appendix_select);
  }
}
