/*
 * Binds the labor fee form layout to typed view references and tracks only whether a rebind is
 * pending. The public constructor has mapBindings walk the inflated tree into a 22-slot array. It
 * places the root FrameLayout in slot 0 and each id'd view in the slot given by sViewsWithIds,
 * then hands the views to the superclass. No expressions or variables are bound. invalidateAll
 * sets a dirty flag, hasPendingBindings reads it and executeBindings clears it, each under the
 * instance lock.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixlalor.oa.R;

public class FragmentLaborFeeBindingImpl extends FragmentLaborFeeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has no include slots to fill.
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array, so every slot number must
        // stay below the array size of 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnPayedMoney, 1);
        sViewsWithIds.put(R.id.btnScheduleMoney, 2);
        sViewsWithIds.put(R.id.btnLaborRemainingBudget, 3);
        sViewsWithIds.put(R.id.btnTaxRate, 4);
        sViewsWithIds.put(R.id.btnSettlementWorkDuration, 5);
        sViewsWithIds.put(R.id.btnPayedScheduleMoney, 6);
        sViewsWithIds.put(R.id.btnSettlementTimes, 7);
        sViewsWithIds.put(R.id.btnSettlementRate, 8);
        sViewsWithIds.put(R.id.btnOtherAmount, 9);
        sViewsWithIds.put(R.id.btnViolateTreatyDeductionMoney, 10);
        sViewsWithIds.put(R.id.btnIllegalDeductionMoney, 11);
        sViewsWithIds.put(R.id.btnMaterialDeductionMoney, 12);
        sViewsWithIds.put(R.id.btnOtherDeductionMoney, 13);
        sViewsWithIds.put(R.id.btnThisPayLaborFee, 14);
        sViewsWithIds.put(R.id.btnAmountUpper, 15);
        sViewsWithIds.put(R.id.btnRemainderLaborFee, 16);
        sViewsWithIds.put(R.id.tvRemarkTitle, 17);
        sViewsWithIds.put(R.id.edtRemark, 18);
        sViewsWithIds.put(R.id.tvAppendixTitle, 19);
        sViewsWithIds.put(R.id.lstAppendix, 20);
        sViewsWithIds.put(R.id.btnSubmit, 21);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentLaborFeeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root slot 0 plus the 21 id slots listed above, so adding an id'd view needs a
        // new entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentLaborFeeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: the first is slot
        // 15 (btnAmountUpper) and the second is slot 11. The 0 means the base class tracks no
        // observable fields.
        super(bindingComponent, root, 0
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[15]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[11]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[3]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[12]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[9]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[13]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[1]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[6]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[16]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[2]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[8]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[7]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[5]
            , (android.widget.Button) bindings[21]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[4]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[14]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[10]
            , (android.widget.EditText) bindings[18]
            , (android.support.v7.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on root so a later bind on
        // the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
        boolean variableSet = true;
            // Returns true for any variableId and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags under the lock, so hasPendingBindings reports false until
            // the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
