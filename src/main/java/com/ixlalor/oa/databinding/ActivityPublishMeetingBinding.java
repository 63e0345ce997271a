/*
 * Exposes the twelve identified views of activity_publish_meeting, which make up a meeting form:
 * title and content EditTexts, a RadioGroup with three level buttons, four ButtonBlockView pickers
 * for receiver, start time, end time and duration, an attachment RecyclerView and a submit Button.
 * Factory methods either inflate R.layout.activity_publish_meeting through DataBindingUtil.inflate
 * or bind an existing tree through ViewDataBinding.bind. The overloads without a component use the
 * default one. A subclass fills the final fields once through the protected constructor.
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
 * Holder for activity_publish_meeting: title, type, content, attendees, times and attachments of a
 * meeting notice.
 */
public abstract class ActivityPublishMeetingBinding extends ViewDataBinding {
  @NonNull
  public final ButtonBlockView btnDuration;

  @NonNull
  public final ButtonBlockView btnEndTime;

  @NonNull
  public final ButtonBlockView btnReceiver;

  @NonNull
  public final ButtonBlockView btnStartTime;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtMeetingContent;

  @NonNull
  public final EditText edtMeetingTitle;

  @NonNull
  public final RecyclerView lstAnnexs;

  @NonNull
  public final RadioGroup radBtnGroup;

  /**
   * In the layout this button comes second in the radio group, after radBtnLevel1, so the level
   * numbers do not follow the on-screen order.
   */
  @NonNull
  public final RadioButton radBtnLevel0;

  @NonNull
  public final RadioButton radBtnLevel1;

  @NonNull
  public final RadioButton radBtnLevel2;

  /**
   * The twelve views are ordered by field name. The four ButtonBlockViews come first and the three
   * RadioButtons come last, so a subclass must give each position the matching view, because
   * same-typed neighbours can be swapped silently.
   */
  protected ActivityPublishMeetingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ButtonBlockView btnDuration, ButtonBlockView btnEndTime,
      ButtonBlockView btnReceiver, ButtonBlockView btnStartTime, Button btnSubmit,
      EditText edtMeetingContent, EditText edtMeetingTitle, RecyclerView lstAnnexs,
      RadioGroup radBtnGroup, RadioButton radBtnLevel0, RadioButton radBtnLevel1,
      RadioButton radBtnLevel2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDuration = btnDuration;
    this.btnEndTime = btnEndTime;
    this.btnReceiver = btnReceiver;
    this.btnStartTime = btnStartTime;
    this.btnSubmit = btnSubmit;
    this.edtMeetingContent = edtMeetingContent;
    this.edtMeetingTitle = edtMeetingTitle;
    this.lstAnnexs = lstAnnexs;
    this.radBtnGroup = radBtnGroup;
    this.radBtnLevel0 = radBtnLevel0;
    this.radBtnLevel1 = radBtnLevel1;
    this.radBtnLevel2 = radBtnLevel2;
  }

  @NonNull
  public static ActivityPublishMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPublishMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true and a non-null root, the inflated view is added to root. Either way
    // the binding refers to the inflated layout's own root.
    return DataBindingUtil.<ActivityPublishMeetingBinding>inflate(inflater, R.layout.activity_publish_meeting, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPublishMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPublishMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The null parent means the root element's XML layout parameters are dropped until the view is
    // added to a container.
    return DataBindingUtil.<ActivityPublishMeetingBinding>inflate(inflater, R.layout.activity_publish_meeting, null, false, bindingComponent);
  }

  public static ActivityPublishMeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPublishMeetingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityPublishMeetingBinding)bind(bindingComponent, view, R.layout.activity_publish_meeting);
  }
}
