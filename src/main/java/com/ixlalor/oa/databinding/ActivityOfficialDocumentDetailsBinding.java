/*
 * Gives typed access to the title, message type, publisher and attachment list of the official
 * document details screen. inflate creates the tree from activity_official_document_details
 * through DataBindingUtil, bind wraps an existing one, and overloads without a
 * DataBindingComponent fall back to DataBindingUtil's default.
 * ActivityOfficialDocumentDetailsBindingImpl finds the views and sets the final fields once in its
 * constructor; the binding itself writes no text, so callers fill the TextViews.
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
import android.widget.TextView;

import com.ixlalor.oa.R;

/**
 * Holder for activity_official_document_details: title, type, publisher and attachment list.
 */
public abstract class ActivityOfficialDocumentDetailsBinding extends ViewDataBinding {
  /**
   * Set from slot 4 of the mapped views; no adapter is attached by the binding.
   */
  @NonNull
  public final RecyclerView lstAppendix;

  @NonNull
  public final TextView tvMsgType;

  @NonNull
  public final TextView tvPublisher;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are in alphabetical field order, the order in which the Impl passes its bindings.
   */
  protected ActivityOfficialDocumentDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView lstAppendix, TextView tvMsgType, TextView tvPublisher,
      TextView tvTitle) {
    // Zero local fields from the Impl means no observable values are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.lstAppendix = lstAppendix;
    this.tvMsgType = tvMsgType;
    this.tvPublisher = tvPublisher;
    this.tvTitle = tvTitle;
  }

  /**
   * attachToRoot true adds the tree to root; false only borrows root's layout parameters for the
   * top view.
   */
  @NonNull
  public static ActivityOfficialDocumentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOfficialDocumentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityOfficialDocumentDetailsBinding>inflate(inflater, R.layout.activity_official_document_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityOfficialDocumentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the tree is returned detached and its top view's layout_ attributes wait for a
   * parent.
   */
  @NonNull
  public static ActivityOfficialDocumentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityOfficialDocumentDetailsBinding>inflate(inflater, R.layout.activity_official_document_details, null, false, bindingComponent);
  }

  public static ActivityOfficialDocumentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of activity_official_document_details.
   */
  public static ActivityOfficialDocumentDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityOfficialDocumentDetailsBinding)bind(bindingComponent, view, R.layout.activity_official_document_details);
  }
}
