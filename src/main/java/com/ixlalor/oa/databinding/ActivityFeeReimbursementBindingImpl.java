/*
 * Concrete binding for activity_fee_reimbursement. A static table numbers the seventeen views that
 * have ids, and the public constructor has mapBindings fill an 18-slot array, with slot 0 holding
 * the root FrameLayout. The private constructor passes slots 1 to 17 to the parent in its
 * parameter order, tags the root and calls invalidateAll. No variables or expressions are
 * declared, so each bind pass only reads and clears mDirtyFlags under synchronized(this).
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixlalor.oa.R;

public class ActivityFeeReimbursementBindingImpl extends ActivityFeeReimbursementBinding  {

    /**
     * Stays null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id its slot in the bindings array, starting at 1 so slot 0 stays free
        // for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnCostType, 1);
        sViewsWithIds.put(R.id.btnProjectName, 2);
        sViewsWithIds.put(R.id.btnReimbursementType, 3);
        sViewsWithIds.put(R.id.btnRemainingBudget, 4);
        sViewsWithIds.put(R.id.btnArrearsAmount, 5);
        sViewsWithIds.put(R.id.btnStartDate, 6);
        sViewsWithIds.put(R.id.btnEndDate, 7);
        sViewsWithIds.put(R.id.btnTravelReason, 8);
        sViewsWithIds.put(R.id.btnTravelAddress, 9);
        sViewsWithIds.put(R.id.layoutCostList, 10);
        sViewsWithIds.put(R.id.btnAddMore, 11);
        sViewsWithIds.put(R.id.tvTotalAmount, 12);
        sViewsWithIds.put(R.id.btnLoanAmount, 13);
        sViewsWithIds.put(R.id.btnRetreatAmount, 14);
        sViewsWithIds.put(R.id.btnShouldSupplementAmount, 15);
        sViewsWithIds.put(R.id.lstAppendix, 16);
        sViewsWithIds.put(R.id.btnSubmit, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityFeeReimbursementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the highest slot (17, btnSubmit) plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityFeeReimbursementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched. Slots are reordered to the parent's
        // parameter order; for example btnAddMore comes first but is read from slot 11, where
        // sViewsWithIds put R.id.btnAddMore.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[5]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[1]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[7]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[13]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[2]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[3]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[4]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[14]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[15]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[6]
            , (android.widget.Button) bindings[17]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[9]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[12]
            );
        // Here the root is a FrameLayout; the cast throws if the layout's top element is anything
        // else.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the tag and then calling setRootTag lets DataBindingUtil.getBinding(root)
        // return this object.
        setRootTag(root);
        // Marks the binding dirty so a first bind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers this layout's single dirty flag; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a scheduled pass has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId, even though the layout declares none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to zero under the lock so a concurrent invalidateAll is not lost; with
        // no expressions nothing runs after that.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
