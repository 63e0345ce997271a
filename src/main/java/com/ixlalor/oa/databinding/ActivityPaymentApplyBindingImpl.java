/*
 * Concrete binding for activity_payment_apply. Its constructor walks the inflated tree once with
 * mapBindings, collects the root LinearLayout and fifteen views that carry ids into an array, and
 * hands them to the parent constructor. No variables or observable fields are bound. That leaves
 * the invalidateAll, requestRebind and executeBindings cycle with one job: marking pending work
 * and clearing it.
 */
package com.ixlalor.oa.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixlalor.oa.R;

public class ActivityPaymentApplyBindingImpl extends ActivityPaymentApplyBinding {

    /**
     * Null because this layout pulls in no other layouts through include tags.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array mapBindings fills. Slot 0 stays reserved for the
     * root, so R.id.btnProjectName lands at 1 and R.id.btnSubmit at 15.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnProjectName, 1);
        sViewsWithIds.put(R.id.edtPayReason, 2);
        sViewsWithIds.put(R.id.btnPayName, 3);
        sViewsWithIds.put(R.id.btnApplyPaymentType, 4);
        sViewsWithIds.put(R.id.btnLaborFeeType, 5);
        sViewsWithIds.put(R.id.btnContractNo, 6);
        sViewsWithIds.put(R.id.btnPaymentType, 7);
        sViewsWithIds.put(R.id.btnPaymentReceiver, 8);
        sViewsWithIds.put(R.id.btnReceiveBank, 9);
        sViewsWithIds.put(R.id.btnBankAccount, 10);
        sViewsWithIds.put(R.id.btnPaymentAmount, 11);
        sViewsWithIds.put(R.id.btnUnPaymentAmount, 12);
        sViewsWithIds.put(R.id.btnPayedAmount, 13);
        sViewsWithIds.put(R.id.lstAppendix, 14);
        sViewsWithIds.put(R.id.btnSubmit, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Any nonzero value means a rebind is pending. The constructor moves it from all bits set to 1
     * through invalidateAll, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityPaymentApplyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 16 is the fifteen mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentApplyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen by id, not by argument order. btnApplyPaymentType is the first view
        // argument but reads bindings[4], because sViewsWithIds put R.id.btnApplyPaymentType at 4.
        // The 0 means there are no observable fields.
        super(bindingComponent, root, 0
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[4]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[10]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[6]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[5]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[3]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[13]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[11]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[8]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[7]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[1]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[9]
            , (android.widget.Button) bindings[15]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[12]
            , (android.widget.EditText) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, which is how
        // DataBindingUtil.getBinding finds it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag while holding the lock and calls requestRebind after releasing it, so
     * scheduling the rebind never happens inside this monitor.
     */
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

    /**
     * Accepts any variable id and returns true without storing anything; the class has no variable
     * fields to set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Returns false because nothing is observed, so no field change can ask for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags under the lock, so hasPendingBindings returns false afterwards.
     * There are no expressions to push onto the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
