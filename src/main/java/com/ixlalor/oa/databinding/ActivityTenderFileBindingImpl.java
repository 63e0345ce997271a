/*
 * Binds the tender-file layout, whose root is a FrameLayout, to the view fields declared by
 * ActivityTenderFileBinding. The public constructor lets mapBindings walk the inflated tree once
 * into a nine-slot array. The private constructor then hands those slots to the superclass in its
 * parameter order. The layout has no variables or observed fields, so the dirty-flag cycle only
 * records that a rebind was requested and clears the flag when executeBindings runs.
 */
package com.ixlalor.oa.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixlalor.oa.R;

public class ActivityTenderFileBindingImpl extends ActivityTenderFileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ids
        // start at 1, and the highest slot, 8, sets the array size of 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnProjectName, 1);
        sViewsWithIds.put(R.id.btnTenderUnit, 2);
        sViewsWithIds.put(R.id.btnTenderAmount, 3);
        sViewsWithIds.put(R.id.btnProjectType, 4);
        sViewsWithIds.put(R.id.btnSelectPrincipal, 5);
        sViewsWithIds.put(R.id.edtInvoiceContent, 6);
        sViewsWithIds.put(R.id.lstAppendix, 7);
        sViewsWithIds.put(R.id.btnSubmit, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityTenderFileBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTenderFileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the second is slot 4,
        // btnProjectType, and the fifth is slot 3, btnTenderAmount.
        super(bindingComponent, root, 0
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[1]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[4]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[5]
            , (android.widget.Button) bindings[8]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[3]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has read it; setRootTag then stores this
        // binding on the root view so it can be looked up later.
        this.mboundView0.setTag(null);
            setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending in hasPendingBindings, and bit 0 is the only
                // flag this layout uses.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a concurrent invalidateAll either lands
            // before the read or stays pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
