/*
 * Gives typed access to fifteen views of the activity_flow_approve_details layout through public
 * final fields set once by the protected constructor. These cover the agree, reject and cancel
 * controls, an auto-approve check box and its panel, the avatar and state views, and two lists.
 * The inflate overloads build the layout with DataBindingUtil and cast the result to this type.
 * The bind overloads wrap a view tree that already holds the layout. Each overload lacking a
 * DataBindingComponent forwards DataBindingUtil's default component, so every call ends in one of
 * the two overloads naming R.layout.activity_flow_approve_details.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.CircleImageView;

public abstract class ActivityFlowApproveDetailsBinding extends ViewDataBinding {
    /**
     * btnAgree and btnReject are ImageButton while btnCancel is a Button, so text can be set only
     * on the cancel control.
     */
    @NonNull
    public final ImageButton btnAgree;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final ImageButton btnReject;
    @NonNull
    public final CheckBox chkAutoApprove;
    /**
     * Declared as a LinearLayout despite the frame in its name, so code that adds children to it
     * should treat it as one.
     */
    @NonNull
    public final LinearLayout frameContentDetails;
    @NonNull
    public final ImageView imgApprovalState;
    /**
     * CircleImageView comes from the app's own widgets package rather than the platform.
     */
    @NonNull
    public final CircleImageView imgAvatar;
    @NonNull
    public final FrameLayout layoutAutoApprovePanel;
    @NonNull
    public final LinearLayout layoutButtons;
    /**
     * line1 and separatorLine are typed as plain View, so only View methods such as setVisibility
     * can be called without a cast.
     */
    @NonNull
    public final View line1;
    /**
     * lstAnnexs and lstApprovers are separate RecyclerViews, and each needs its own adapter and
     * layout manager.
     */
    @NonNull
    public final RecyclerView lstAnnexs;
    @NonNull
    public final RecyclerView lstApprovers;
    @NonNull
    public final View separatorLine;
    @NonNull
    public final TextView tvFlowState;
    @NonNull
    public final TextView tvUserName;
    /**
     * Parameters follow the alphabetical field order. Same-typed pairs such as btnAgree and
     * btnReject, or line1 and separatorLine, would compile if swapped but fill the wrong fields.
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ActivityFlowApproveDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageButton btnAgree, Button btnCancel, ImageButton btnReject, CheckBox chkAutoApprove,
        LinearLayout frameContentDetails, ImageView imgApprovalState, CircleImageView imgAvatar,
        FrameLayout layoutAutoApprovePanel, LinearLayout layoutButtons, View line1, RecyclerView lstAnnexs,
        RecyclerView lstApprovers, View separatorLine, TextView tvFlowState, TextView tvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAgree = btnAgree;
        this.btnCancel = btnCancel;
        this.btnReject = btnReject;
        this.chkAutoApprove = chkAutoApprove;
        this.frameContentDetails = frameContentDetails;
        this.imgApprovalState = imgApprovalState;
        this.imgAvatar = imgAvatar;
        this.layoutAutoApprovePanel = layoutAutoApprovePanel;
        this.layoutButtons = layoutButtons;
        this.line1 = line1;
        this.lstAnnexs = lstAnnexs;
        this.lstApprovers = lstApprovers;
        this.separatorLine = separatorLine;
        this.tvFlowState = tvFlowState;
        this.tvUserName = tvUserName;
    }
    @NonNull
    public static ActivityFlowApproveDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; otherwise the same as the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFlowApproveDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // root supplies layout parameters and attachToRoot decides whether the new views join it.
        // The cast relies on DataBindingUtil returning this binding type for
        // R.layout.activity_flow_approve_details.
        return (ActivityFlowApproveDetailsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_flow_approve_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFlowApproveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFlowApproveDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // With no parent and false, the new tree stays unattached until the caller places
        // getRoot() itself.
        return (ActivityFlowApproveDetailsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_flow_approve_details, null, false, bindingComponent);
    }
    public static ActivityFlowApproveDetailsBinding bind(@NonNull View view) {
        // Wraps an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFlowApproveDetailsBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // The layout id chooses the binding made for view; the cast assumes view was inflated from
        // activity_flow_approve_details.
        return (ActivityFlowApproveDetailsBinding)bind(bindingComponent, view, R.layout.activity_flow_approve_details);
    }
}
