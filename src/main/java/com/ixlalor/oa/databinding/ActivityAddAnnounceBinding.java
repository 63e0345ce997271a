/*
 * Holds typed references to the views of the activity_add_announce layout and provides the inflate
 * and bind entry points. Each inflate variant ends in DataBindingUtil.inflate with the layout id.
 * The library then builds ActivityAddAnnounceBindingImpl, which finds the views and passes them to
 * the protected constructor. Variants that take no component use
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.ButtonBlockView;

/**
 * Holder for activity_add_announce: title and content fields, urgency radio group, receiver
 * picker, attachment list and submit button.
 */
public abstract class ActivityAddAnnounceBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor, so it refers to the views of one
   * inflation for the binding's whole life.
   */
  @NonNull
  public final ButtonBlockView btnReceiver;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtAnnounceContent;

  @NonNull
  public final EditText edtAnnounceTitle;

  @NonNull
  public final RecyclerView lstAnnexs;

  @NonNull
  public final RadioGroup radBtnGroup;

  /**
   * In the layout the radio buttons appear as level 1, level 0, level 2; the ids, not the screen
   * order, tell them apart.
   */
  @NonNull
  public final RadioButton radBtnLevel0;

  @NonNull
  public final RadioButton radBtnLevel1;

  @NonNull
  public final RadioButton radBtnLevel2;

  /**
   * Parameters are in alphabetical field order, the order in which the Impl passes its bindings.
   */
  protected ActivityAddAnnounceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ButtonBlockView btnReceiver, Button btnSubmit,
      EditText edtAnnounceContent, EditText edtAnnounceTitle, RecyclerView lstAnnexs,
      RadioGroup radBtnGroup, RadioButton radBtnLevel0, RadioButton radBtnLevel1,
      RadioButton radBtnLevel2) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReceiver = btnReceiver;
    this.btnSubmit = btnSubmit;
    this.edtAnnounceContent = edtAnnounceContent;
    this.edtAnnounceTitle = edtAnnounceTitle;
    this.lstAnnexs = lstAnnexs;
    this.radBtnGroup = radBtnGroup;
    this.radBtnLevel0 = radBtnLevel0;
    this.radBtnLevel1 = radBtnLevel1;
    this.radBtnLevel2 = radBtnLevel2;
  }

  @NonNull
  public static ActivityAddAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, the result is added to root only when attachToRoot is true;
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityAddAnnounceBinding>inflate(inflater, R.layout.activity_add_announce, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAddAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the root's XML layout parameters are not resolved against a container, and
    // the view is left unattached.
    return DataBindingUtil.<ActivityAddAnnounceBinding>inflate(inflater, R.layout.activity_add_announce, null, false, bindingComponent);
  }

  public static ActivityAddAnnounceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of activity_add_announce.
   */
  public static ActivityAddAnnounceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view that is already inflated, such as one from setContentView. The data binding
    // library passes the layout id to the app's DataBinderMapper, which creates the binding.
    return (ActivityAddAnnounceBinding)bind(bindingComponent, view, R.layout.activity_add_announce);
  }
}
