/*
 * Gives typed access to the views of the activity_fee_apply layout through thirteen public final
 * fields, each set once by the protected constructor and never reassigned. The static inflate
 * overloads build the layout with DataBindingUtil and cast the result to this type. The bind
 * overloads wrap a view tree that already holds the layout instead of building a new one. Each
 * overload without a DataBindingComponent argument forwards DataBindingUtil.getDefaultComponent(),
 * so every call ends in one of the two overloads that name R.layout.activity_fee_apply.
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
import android.widget.EditText;

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.BlockEditTextView;
import com.ixlalor.oa.widgets.views.ButtonBlockView;

public abstract class ActivityFeeApplyBinding extends ViewDataBinding {
    /**
     * The btn prefix covers both kinds of custom block: btnAmount, btnBankAccount, btnReceiveBank
     * and btnReceiverUnit are BlockEditTextView, and the other btn fields except btnSubmit are
     * ButtonBlockView.
     */
    @NonNull
    public final BlockEditTextView btnAmount;
    @NonNull
    public final ButtonBlockView btnAmountFact;
    @NonNull
    public final BlockEditTextView btnBankAccount;
    @NonNull
    public final ButtonBlockView btnPayDate;
    @NonNull
    public final ButtonBlockView btnPayMode;
    @NonNull
    public final ButtonBlockView btnProjectName;
    @NonNull
    public final ButtonBlockView btnProjectType;
    @NonNull
    public final BlockEditTextView btnReceiveBank;
    @NonNull
    public final BlockEditTextView btnReceiverUnit;
    @NonNull
    public final ButtonBlockView btnSendBack;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText edtRemark;
    @NonNull
    public final RecyclerView lstAppendix;
    /**
     * Parameters follow the field order. Several share a type, so a subclass that passes two of
     * them in swapped order still compiles but fills the wrong fields. _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected ActivityFeeApplyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        BlockEditTextView btnAmount, ButtonBlockView btnAmountFact, BlockEditTextView btnBankAccount,
        ButtonBlockView btnPayDate, ButtonBlockView btnPayMode, ButtonBlockView btnProjectName,
        ButtonBlockView btnProjectType, BlockEditTextView btnReceiveBank, BlockEditTextView btnReceiverUnit,
        ButtonBlockView btnSendBack, Button btnSubmit, EditText edtRemark, RecyclerView lstAppendix) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAmount = btnAmount;
        this.btnAmountFact = btnAmountFact;
        this.btnBankAccount = btnBankAccount;
        this.btnPayDate = btnPayDate;
        this.btnPayMode = btnPayMode;
        this.btnProjectName = btnProjectName;
        this.btnProjectType = btnProjectType;
        this.btnReceiveBank = btnReceiveBank;
        this.btnReceiverUnit = btnReceiverUnit;
        this.btnSendBack = btnSendBack;
        this.btnSubmit = btnSubmit;
        this.edtRemark = edtRemark;
        this.lstAppendix = lstAppendix;
    }
    @NonNull
    public static ActivityFeeApplyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so this gives the same result as calling the
        // four-argument overload with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFeeApplyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // root supplies layout parameters and attachToRoot decides whether the new views join it.
        // The cast relies on DataBindingUtil returning this binding type for
        // R.layout.activity_fee_apply.
        return (ActivityFeeApplyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_fee_apply, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFeeApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFeeApplyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the new tree is not attached anywhere; the caller
        // places getRoot() itself, for example with setContentView.
        return (ActivityFeeApplyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_fee_apply, null, false, bindingComponent);
    }
    public static ActivityFeeApplyBinding bind(@NonNull View view) {
        // Wraps an existing view with the default component rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFeeApplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id given to ViewDataBinding.bind selects which binding is made for view; the
        // cast assumes view was inflated from activity_fee_apply.
        return (ActivityFeeApplyBinding)bind(bindingComponent, view, R.layout.activity_fee_apply);
    }
}
