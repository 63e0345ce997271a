/*
 * Exposes the eight views of the contact-details screen as public final fields: an avatar
 * ImageView and seven TextViews. The static inflate overloads create the layout through
 * DataBindingUtil. The bind overloads wrap a view tree inflated elsewhere. In both cases the
 * generated Impl subclass builds the instance and calls this constructor with the views it
 * located. Overloads without a DataBindingComponent use DataBindingUtil's default.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalor.oa.R;

/**
 * Holder for activity_contact_details: avatar, name with station and the contact fields.
 */
public abstract class ActivityContactDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgContactAvatar;

  @NonNull
  public final TextView tvCallPhone;

  @NonNull
  public final TextView tvContactNameAndIdentity;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvContactQQ;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvWechat;

  /**
   * Parameters are in alphabetical field order, the order in which the Impl passes its bindings.
   */
  protected ActivityContactDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgContactAvatar, TextView tvCallPhone,
      TextView tvContactNameAndIdentity, TextView tvContactPhone, TextView tvContactQQ,
      TextView tvDepartment, TextView tvEmail, TextView tvWechat) {
    // Only the component, root and observable-field count reach the base class; the eight views
    // are held here.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgContactAvatar = imgContactAvatar;
    this.tvCallPhone = tvCallPhone;
    this.tvContactNameAndIdentity = tvContactNameAndIdentity;
    this.tvContactPhone = tvContactPhone;
    this.tvContactQQ = tvContactQQ;
    this.tvDepartment = tvDepartment;
    this.tvEmail = tvEmail;
    this.tvWechat = tvWechat;
  }

  @NonNull
  public static ActivityContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true and a non-null root, the layout
    // is added to root; with false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityContactDetailsBinding>inflate(inflater, R.layout.activity_contact_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with false leaves the inflated root detached and without parent layout
    // parameters.
    return DataBindingUtil.<ActivityContactDetailsBinding>inflate(inflater, R.layout.activity_contact_details, null, false, bindingComponent);
  }

  public static ActivityContactDetailsBinding bind(@NonNull View view) {
    // Fetches the default component and defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of activity_contact_details.
   */
  public static ActivityContactDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns the binding built for this layout id; the cast narrows the ViewDataBinding the base
    // helper returns.
    return (ActivityContactDetailsBinding)bind(bindingComponent, view, R.layout.activity_contact_details);
  }
}
