/*
 * Exposes the thirteen views of the activity_seal_apply layout as typed final fields, and offers
 * static factories that inflate the layout or bind a view that is already inflated. Overloads
 * lacking a DataBindingComponent forward to their siblings with
 * DataBindingUtil.getDefaultComponent(). The remaining overloads pass R.layout.activity_seal_apply
 * to the library, which returns the concrete subclass for that id. That subclass supplies the
 * located views to the protected constructor, and the fields are never reassigned afterwards.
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
import android.widget.CheckBox;
import android.widget.EditText;

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.ButtonBlockView;

/**
 * Holder for activity_seal_apply: place, seal types, holder, times, purpose, file and attachments
 * of a seal request.
 */
public abstract class ActivitySealApplyBinding extends ViewDataBinding {
  /**
   * ButtonBlockView, as are the other btn fields except btnSubmit, which is a plain Button.
   */
  @NonNull
  public final ButtonBlockView btnFileType;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ButtonBlockView btnUseAddress;

  @NonNull
  public final ButtonBlockView btnUseEndDT;

  @NonNull
  public final ButtonBlockView btnUseStartDT;

  @NonNull
  public final ButtonBlockView btnUser;

  /**
   * The four seal check boxes are separate views; this class sets no checked state and links none
   * of them.
   */
  @NonNull
  public final CheckBox chkChapterContactSeal;

  @NonNull
  public final CheckBox chkLegalStampSeal;

  @NonNull
  public final CheckBox chkLegalStampSignatureSeal;

  @NonNull
  public final CheckBox chkOfficialSeal;

  @NonNull
  public final EditText edtFileName;

  @NonNull
  public final EditText edtWorkContentDesc;

  /**
   * No adapter is set here, so the list shows nothing until its owner attaches one.
   */
  @NonNull
  public final RecyclerView lstAnnexs;

  /**
   * Parameters run in name order, not layout order, so a subclass must place each view by name;
   * swapping two arguments of the same type still compiles but binds the wrong view.
   */
  protected ActivitySealApplyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ButtonBlockView btnFileType, Button btnSubmit,
      ButtonBlockView btnUseAddress, ButtonBlockView btnUseEndDT, ButtonBlockView btnUseStartDT,
      ButtonBlockView btnUser, CheckBox chkChapterContactSeal, CheckBox chkLegalStampSeal,
      CheckBox chkLegalStampSignatureSeal, CheckBox chkOfficialSeal, EditText edtFileName,
      EditText edtWorkContentDesc, RecyclerView lstAnnexs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFileType = btnFileType;
    this.btnSubmit = btnSubmit;
    this.btnUseAddress = btnUseAddress;
    this.btnUseEndDT = btnUseEndDT;
    this.btnUseStartDT = btnUseStartDT;
    this.btnUser = btnUser;
    this.chkChapterContactSeal = chkChapterContactSeal;
    this.chkLegalStampSeal = chkLegalStampSeal;
    this.chkLegalStampSignatureSeal = chkLegalStampSignatureSeal;
    this.chkOfficialSeal = chkOfficialSeal;
    this.edtFileName = edtFileName;
    this.edtWorkContentDesc = edtWorkContentDesc;
    this.lstAnnexs = lstAnnexs;
  }

  @NonNull
  public static ActivitySealApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the layout is added to root; a null root leaves the top view's XML
   * layout parameters unresolved.
   */
  @NonNull
  public static ActivitySealApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivitySealApplyBinding>inflate(inflater, R.layout.activity_seal_apply, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySealApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySealApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivitySealApplyBinding>inflate(inflater, R.layout.activity_seal_apply, null, false, bindingComponent);
  }

  public static ActivitySealApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a tree inflated elsewhere; the cast relies on the library mapping this layout id to a
   * subclass of this type.
   */
  public static ActivitySealApplyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivitySealApplyBinding)bind(bindingComponent, view, R.layout.activity_seal_apply);
  }
}
