/*
 * Gives typed, final access to eight views of the activity_tender_file layout, with static
 * factories that inflate that layout or bind an already inflated view. Overloads without a
 * DataBindingComponent forward to the matching overload with DataBindingUtil's default component.
 * Every path ends in DataBindingUtil.inflate or ViewDataBinding.bind with
 * R.layout.activity_tender_file, from which the library picks the concrete subclass. That subclass
 * locates the views and passes them to the protected constructor, which stores them once.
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

/**
 * Holder for activity_tender_file: project, tender unit, amount, nature, principal, content and
 * attachments of a tender document.
 */
public abstract class ActivityTenderFileBinding extends ViewDataBinding {
  @NonNull
  public final ButtonBlockView btnProjectName;

  @NonNull
  public final ButtonBlockView btnProjectType;

  @NonNull
  public final ButtonBlockView btnSelectPrincipal;

  /**
   * A plain Button, unlike the ButtonBlockView fields around it.
   */
  @NonNull
  public final Button btnSubmit;

  /**
   * Typed as BlockEditTextView rather than ButtonBlockView, so ButtonBlockView methods are not
   * available on it without a different view in the layout.
   */
  @NonNull
  public final BlockEditTextView btnTenderAmount;

  @NonNull
  public final ButtonBlockView btnTenderUnit;

  @NonNull
  public final EditText edtInvoiceContent;

  /**
   * No adapter is set here, so the list stays empty until its owner attaches one.
   */
  @NonNull
  public final RecyclerView lstAppendix;

  /**
   * Parameters are in name order; a subclass must pass each view in its named position, and
   * swapping two ButtonBlockView arguments still compiles but binds the wrong view.
   */
  protected ActivityTenderFileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ButtonBlockView btnProjectName, ButtonBlockView btnProjectType,
      ButtonBlockView btnSelectPrincipal, Button btnSubmit, BlockEditTextView btnTenderAmount,
      ButtonBlockView btnTenderUnit, EditText edtInvoiceContent, RecyclerView lstAppendix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProjectName = btnProjectName;
    this.btnProjectType = btnProjectType;
    this.btnSelectPrincipal = btnSelectPrincipal;
    this.btnSubmit = btnSubmit;
    this.btnTenderAmount = btnTenderAmount;
    this.btnTenderUnit = btnTenderUnit;
    this.edtInvoiceContent = edtInvoiceContent;
    this.lstAppendix = lstAppendix;
  }

  @NonNull
  public static ActivityTenderFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the layout is added to root; a null root leaves the top view's XML
   * layout parameters unresolved.
   */
  @NonNull
  public static ActivityTenderFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityTenderFileBinding>inflate(inflater, R.layout.activity_tender_file, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityTenderFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, leaving the root for the caller to place.
   */
  @NonNull
  public static ActivityTenderFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityTenderFileBinding>inflate(inflater, R.layout.activity_tender_file, null, false, bindingComponent);
  }

  public static ActivityTenderFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a tree inflated elsewhere; the cast relies on the library mapping this layout id to a
   * subclass of this type.
   */
  public static ActivityTenderFileBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityTenderFileBinding)bind(bindingComponent, view, R.layout.activity_tender_file);
  }
}
