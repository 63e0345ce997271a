/*
 * Turns an inflated cost-apply view tree into typed view references and tracks whether a rebind is
 * pending. A static table gives each of 20 view ids a slot. mapBindings fills a 21-element array
 * from the tree, and the private constructor passes slots 1 to 20 to the superclass fields and
 * keeps slot 0 for itself. Nothing is bound to data, so the dirty flag is only set by
 * invalidateAll and cleared by executeBindings, and hasPendingBindings reads it under the same
 * lock.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.BlockEditTextView;
import com.ixlalor.oa.widgets.views.ButtonBlockView;

public class ActivityCostApplyBindingImpl extends ActivityCostApplyBinding  {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow layout order. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Each slot must stay below the 21 passed to mapBindings. A view added here also needs a
        // cast in the constructor.
        sViewsWithIds.put(R.id.btnCostType, 1);
        sViewsWithIds.put(R.id.btnProjectName, 2);
        sViewsWithIds.put(R.id.btnProjectType, 3);
        sViewsWithIds.put(R.id.btnTenderUnit, 4);
        sViewsWithIds.put(R.id.btnBuyWay, 5);
        sViewsWithIds.put(R.id.btnTenderFileFee, 6);
        sViewsWithIds.put(R.id.btnTenderProxyFee, 7);
        sViewsWithIds.put(R.id.chkLayout, 8);
        sViewsWithIds.put(R.id.chkSecurityDepositDeduction, 9);
        sViewsWithIds.put(R.id.btnFunds, 10);
        sViewsWithIds.put(R.id.btnAmount, 11);
        sViewsWithIds.put(R.id.btnPlayMode, 12);
        sViewsWithIds.put(R.id.btnPlayDate, 13);
        sViewsWithIds.put(R.id.btnPayBackDate, 14);
        sViewsWithIds.put(R.id.btnCharger, 15);
        sViewsWithIds.put(R.id.btnBankName, 16);
        sViewsWithIds.put(R.id.btnBankAccount, 17);
        sViewsWithIds.put(R.id.edtRemark, 18);
        sViewsWithIds.put(R.id.lstAppendix, 19);
        sViewsWithIds.put(R.id.btnSubmit, 20);
    }
    /**
     * Kept here because no superclass field holds the root.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1 sets every bit, so hasPendingBindings is true from construction on. invalidateAll narrows
     * it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    public ActivityCostApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root slot plus the 20 table slots, so the slots run from 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super is the number of observable fields. For example, btnAmount has slot 11
     * yet is the first view argument. A view whose type differs from its cast throws
     * ClassCastException here.
     */
    private ActivityCostApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (BlockEditTextView) bindings[11]
            , (BlockEditTextView) bindings[17]
            , (BlockEditTextView) bindings[16]
            , (ButtonBlockView) bindings[5]
            , (BlockEditTextView) bindings[15]
            , (ButtonBlockView) bindings[1]
            , (ButtonBlockView) bindings[10]
            , (ButtonBlockView) bindings[14]
            , (ButtonBlockView) bindings[13]
            , (ButtonBlockView) bindings[12]
            , (ButtonBlockView) bindings[2]
            , (ButtonBlockView) bindings[3]
            , (Button) bindings[20]
            , (BlockEditTextView) bindings[6]
            , (BlockEditTextView) bindings[7]
            , (ButtonBlockView) bindings[4]
            , (LinearLayout) bindings[8]
            , (CheckBox) bindings[9]
            , (EditText) bindings[18]
            , (RecyclerView) bindings[19]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's plain tag is cleared after mapBindings, and setRootTag then records this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with the reads in hasPendingBindings and executeBindings, so a flag set
        // on one thread is seen on another.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Both arguments are ignored and every id gets true back.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock ends the pending state. No view is updated
        // because no variable is bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
