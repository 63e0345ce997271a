/*
 * Concrete binding for the reserve-fund apply layout: sViewsWithIds gives the five view ids slots
 * 1 to 5, mapBindings fills a six-slot array with the root LinearLayout in slot 0, and the
 * constructor hands the slots to the parent fields. There are no variables or observed fields, so
 * the flag methods only record and clear a pending rebind.
 */
package com.ixlalor.oa.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixlalor.oa.R;

public class ActivityReserveFundApplyBindingImpl extends ActivityReserveFundApplyBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnProjectName, 1);
        sViewsWithIds.put(R.id.btnCostType, 2);
        sViewsWithIds.put(R.id.edtApplyReason, 3);
        sViewsWithIds.put(R.id.btnAmount, 4);
        // Slot order differs from field order: btnAmount is bindings[4] even though it is the
        // parent's first view argument.
        sViewsWithIds.put(R.id.btnSubmit, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityReserveFundApplyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 counts the root plus five id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityReserveFundApplyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[4]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[2]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the fields and root tag are set, scheduling the first rebind with the flags
        // at 0x1.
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
                // Non-zero means a rebind is still owed; executeBindings sets the flags back to 0.
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default :
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock pairs with invalidateAll and hasPendingBindings, which read
            // and write the same flags while synchronized on this.
            mDirtyFlags = 0;
        }
    }
}
