/*
 * Declares the binding type for the personal center layout: one public final reference per exposed
 * view, such as buttons, switch buttons, text views, containers and dividers, plus factories that
 * create or attach an instance. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.fragment_personal_center, and any overload without a DataBindingComponent fills in
 * DataBindingUtil's default. The bind overloads reach the superclass bind with the same layout id.
 * A concrete subclass supplies the views through the protected constructor, after which the fields
 * never change.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.ButtonBlockView;
import com.ixlalor.oa.widgets.views.CircleImageView;
import com.ixlalor.oa.widgets.views.MyScrollView;
import com.ixlalor.oa.widgets.views.SwitchButton;

public abstract class FragmentPersonalCenterBinding extends ViewDataBinding {
    @NonNull
    public final ButtonBlockView btnAssement;

    @NonNull
    public final ButtonBlockView btnEmail;

    @NonNull
    public final Button btnLogOut;

    @NonNull
    public final ButtonBlockView btnUpdatePwd;

    @NonNull
    public final ButtonBlockView btnUserPhone;

    @NonNull
    public final ButtonBlockView btnUserQQ;

    @NonNull
    public final ButtonBlockView btnWeChat;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final LinearLayout layoutFeatures;

    @NonNull
    public final ConstraintLayout layoutHeader;

    @NonNull
    public final RelativeLayout layoutMsg;

    @NonNull
    public final FrameLayout layoutPerformance;

    @NonNull
    public final View line1;

    @NonNull
    public final SwitchButton sbtnMsgDetail;

    @NonNull
    public final SwitchButton sbtnNewMsg;

    @NonNull
    public final MyScrollView scrollView;

    @NonNull
    public final TextView tvDepartment;

    @NonNull
    public final TextView tvMsgTitleTips;

    @NonNull
    public final TextView tvNewMsgNofity;

    @NonNull
    public final TextView tvShowMsgDetail;

    @NonNull
    public final TextView tvUserNameAndIdentity;

    @NonNull
    public final TextView tvUserNo;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final View viewSeparatorLine;

    /**
     * Arguments arrive in field order and are stored unchanged. A subclass must pass each view
     * cast to the declared type in exactly this position, because swapping two ButtonBlockView or
     * two TextView arguments would still compile but point the fields at the wrong views.
     */
    protected FragmentPersonalCenterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ButtonBlockView btnAssement, ButtonBlockView btnEmail, Button btnLogOut,
            ButtonBlockView btnUpdatePwd, ButtonBlockView btnUserPhone, ButtonBlockView btnUserQQ,
            ButtonBlockView btnWeChat, CircleImageView ivAvatar, LinearLayout layoutFeatures,
            ConstraintLayout layoutHeader, RelativeLayout layoutMsg, FrameLayout layoutPerformance,
            View line1, SwitchButton sbtnMsgDetail, SwitchButton sbtnNewMsg, MyScrollView scrollView,
            TextView tvDepartment, TextView tvMsgTitleTips, TextView tvNewMsgNofity,
            TextView tvShowMsgDetail, TextView tvUserNameAndIdentity, TextView tvUserNo,
            TextView tvVersion, View viewSeparatorLine) {
        // _localFieldCount sizes the superclass's tracking of observed fields; the concrete
        // subclass in this package passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAssement = btnAssement;
        this.btnEmail = btnEmail;
        this.btnLogOut = btnLogOut;
        this.btnUpdatePwd = btnUpdatePwd;
        this.btnUserPhone = btnUserPhone;
        this.btnUserQQ = btnUserQQ;
        this.btnWeChat = btnWeChat;
        this.ivAvatar = ivAvatar;
        this.layoutFeatures = layoutFeatures;
        this.layoutHeader = layoutHeader;
        this.layoutMsg = layoutMsg;
        this.layoutPerformance = layoutPerformance;
        this.line1 = line1;
        this.sbtnMsgDetail = sbtnMsgDetail;
        this.sbtnNewMsg = sbtnNewMsg;
        this.scrollView = scrollView;
        this.tvDepartment = tvDepartment;
        this.tvMsgTitleTips = tvMsgTitleTips;
        this.tvNewMsgNofity = tvNewMsgNofity;
        this.tvShowMsgDetail = tvShowMsgDetail;
        this.tvUserNameAndIdentity = tvUserNameAndIdentity;
        this.tvUserNo = tvUserNo;
        this.tvVersion = tvVersion;
        this.viewSeparatorLine = viewSeparatorLine;
    }

    /**
     * Delegates with DataBindingUtil's default component, so callers that never set one still get
     * the application-wide default.
     */
    @NonNull
    public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters for the inflated tree; with
     * true, the tree is also added to root.
     */
    @NonNull
    public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentPersonalCenterBinding>inflate(inflater, R.layout.fragment_personal_center, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the overload below, but with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and no attaching, so layout_ attributes that need a parent's
     * LayoutParams are not applied and the caller must add the returned root to a container
     * itself.
     */
    @NonNull
    public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentPersonalCenterBinding>inflate(inflater, R.layout.fragment_personal_center, null, false, bindingComponent);
    }

    public static FragmentPersonalCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Attaches to a view already inflated from fragment_personal_center; the cast assumes the
     * superclass bind returns the binding registered for that layout.
     */
    public static FragmentPersonalCenterBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (FragmentPersonalCenterBinding)bind(bindingComponent, view, R.layout.fragment_personal_center);
    }
}
