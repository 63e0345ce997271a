/*
 * Concrete binding for activity_fee_apply. A static table gives each view with an id a slot
 * number, and the public constructor has mapBindings walk the root and fill a 14-slot array, with
 * slot 0 holding the root LinearLayout. The private constructor hands slots 1 to 13 to the parent
 * in its field order, tags the root and calls invalidateAll. The layout declares no variables or
 * expressions, so binding work is only reading and clearing mDirtyFlags under synchronized(this).
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixlalor.oa.R;

public class ActivityFeeApplyBindingImpl extends ActivityFeeApplyBinding  {

    /**
     * Stays null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, starting at 1 because slot 0 is
        // taken by the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnProjectName, 1);
        sViewsWithIds.put(R.id.btnAmountFact, 2);
        sViewsWithIds.put(R.id.btnProjectType, 3);
        sViewsWithIds.put(R.id.btnReceiverUnit, 4);
        sViewsWithIds.put(R.id.btnAmount, 5);
        sViewsWithIds.put(R.id.btnReceiveBank, 6);
        sViewsWithIds.put(R.id.btnBankAccount, 7);
        sViewsWithIds.put(R.id.btnPayMode, 8);
        sViewsWithIds.put(R.id.btnPayDate, 9);
        sViewsWithIds.put(R.id.btnSendBack, 10);
        sViewsWithIds.put(R.id.edtRemark, 11);
        sViewsWithIds.put(R.id.lstAppendix, 12);
        sViewsWithIds.put(R.id.btnSubmit, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFeeApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the highest slot in sViewsWithIds (13) plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityFeeApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since no observable fields are watched. Slots are
        // reordered to the parent's parameter order; for example btnAmount comes first but is read
        // from slot 5, where sViewsWithIds put R.id.btnAmount.
        super(bindingComponent, root, 0
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[5]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[2]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[7]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[9]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[8]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[1]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[3]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[6]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[4]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[10]
            , (android.widget.Button) bindings[13]
            , (android.widget.EditText) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            );
        // The cast throws if the layout's top element is not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the root's tag and then calling setRootTag lets
        // DataBindingUtil.getBinding(root) find this binding later.
        setRootTag(root);
        // Marks the binding dirty so a first bind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because this layout has one dirty flag; requestRebind
                // afterwards schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed an invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId, including ids this layout does not declare.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no change notification ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps an invalidateAll racing with this pass
        // from being lost; with no expressions nothing runs after that.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
