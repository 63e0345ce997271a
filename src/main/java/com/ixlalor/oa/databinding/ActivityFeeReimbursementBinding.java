/*
 * Gives typed access to the seventeen views of the activity_fee_reimbursement layout through
 * public final fields set once by the protected constructor. These cover the expense form's
 * blocks, the cost list container with its add-more text, the total text, the appendix list and
 * the submit button. The inflate overloads build the layout with DataBindingUtil and cast the
 * result to this type. The bind overloads wrap a view tree that was already inflated. Each
 * overload without a DataBindingComponent forwards DataBindingUtil's default component, so every
 * call reaches one of the two overloads naming R.layout.activity_fee_reimbursement.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.BlockEditTextView;
import com.ixlalor.oa.widgets.views.ButtonBlockView;

public abstract class ActivityFeeReimbursementBinding extends ViewDataBinding {
    /**
     * A plain TextView despite the btn prefix, so it has no Button styling but can still take a
     * click listener.
     */
    @NonNull
    public final TextView btnAddMore;
    @NonNull
    public final ButtonBlockView btnArrearsAmount;
    @NonNull
    public final ButtonBlockView btnCostType;
    @NonNull
    public final ButtonBlockView btnEndDate;
    @NonNull
    public final ButtonBlockView btnLoanAmount;
    @NonNull
    public final ButtonBlockView btnProjectName;
    @NonNull
    public final ButtonBlockView btnReimbursementType;
    @NonNull
    public final ButtonBlockView btnRemainingBudget;
    @NonNull
    public final ButtonBlockView btnRetreatAmount;
    @NonNull
    public final ButtonBlockView btnShouldSupplementAmount;
    @NonNull
    public final ButtonBlockView btnStartDate;
    @NonNull
    public final Button btnSubmit;
    /**
     * btnTravelAddress and btnTravelReason are BlockEditTextView, unlike the ButtonBlockView btn
     * fields around them, so code that treats every btn field as the same block type would break
     * on these two.
     */
    @NonNull
    public final BlockEditTextView btnTravelAddress;
    @NonNull
    public final BlockEditTextView btnTravelReason;
    /**
     * Declared as a LinearLayout, so child views can be added to it directly in order.
     */
    @NonNull
    public final LinearLayout layoutCostList;
    @NonNull
    public final RecyclerView lstAppendix;
    @NonNull
    public final TextView tvTotalAmount;
    /**
     * Parameters follow the alphabetical field order. Eleven of them are ButtonBlockView, so
     * passing two of those in swapped order still compiles but fills the wrong fields.
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ActivityFeeReimbursementBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        TextView btnAddMore, ButtonBlockView btnArrearsAmount, ButtonBlockView btnCostType, ButtonBlockView btnEndDate,
        ButtonBlockView btnLoanAmount, ButtonBlockView btnProjectName, ButtonBlockView btnReimbursementType,
        ButtonBlockView btnRemainingBudget, ButtonBlockView btnRetreatAmount,
        ButtonBlockView btnShouldSupplementAmount, ButtonBlockView btnStartDate, Button btnSubmit,
        BlockEditTextView btnTravelAddress, BlockEditTextView btnTravelReason, LinearLayout layoutCostList,
        RecyclerView lstAppendix, TextView tvTotalAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddMore = btnAddMore;
        this.btnArrearsAmount = btnArrearsAmount;
        this.btnCostType = btnCostType;
        this.btnEndDate = btnEndDate;
        this.btnLoanAmount = btnLoanAmount;
        this.btnProjectName = btnProjectName;
        this.btnReimbursementType = btnReimbursementType;
        this.btnRemainingBudget = btnRemainingBudget;
        this.btnRetreatAmount = btnRetreatAmount;
        this.btnShouldSupplementAmount = btnShouldSupplementAmount;
        this.btnStartDate = btnStartDate;
        this.btnSubmit = btnSubmit;
        this.btnTravelAddress = btnTravelAddress;
        this.btnTravelReason = btnTravelReason;
        this.layoutCostList = layoutCostList;
        this.lstAppendix = lstAppendix;
        this.tvTotalAmount = tvTotalAmount;
    }
    @NonNull
    public static ActivityFeeReimbursementBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; otherwise the same as the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFeeReimbursementBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // root supplies layout parameters and attachToRoot decides whether the new views are added
        // to it. The cast relies on DataBindingUtil returning this binding type for
        // R.layout.activity_fee_reimbursement.
        return (ActivityFeeReimbursementBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_fee_reimbursement, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFeeReimbursementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFeeReimbursementBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false leave the new tree unattached, so the caller places getRoot()
        // itself.
        return (ActivityFeeReimbursementBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_fee_reimbursement, null, false, bindingComponent);
    }
    public static ActivityFeeReimbursementBinding bind(@NonNull View view) {
        // Wraps an existing view with the default component instead of inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFeeReimbursementBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // The layout id given to ViewDataBinding.bind chooses the binding made for view; the cast
        // assumes view came from activity_fee_reimbursement.
        return (ActivityFeeReimbursementBinding)bind(bindingComponent, view, R.layout.activity_fee_reimbursement);
    }
}
