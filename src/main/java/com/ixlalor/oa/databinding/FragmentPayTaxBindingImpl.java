/*
 * Holds the concrete binding for the fragment_pay_tax layout. A static table gives thirteen view
 * ids slots 1 to 13, mapBindings walks the inflated tree into a fourteen-entry array, and the
 * private constructor casts each entry into the parent parameter that matches it before marking
 * everything dirty. The layout has no variables or observed fields, so the rebind cycle reduces to
 * setting and clearing one flag word under the object's lock.
 */
package com.ixlalor.oa.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixlalor.oa.R;

public class FragmentPayTaxBindingImpl extends FragmentPayTaxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root FrameLayout. These slots follow the order of this table, not
        // the parent's parameters.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chkProvide, 1);
        sViewsWithIds.put(R.id.chkProvideCostTicket, 2);
        sViewsWithIds.put(R.id.line1, 3);
        sViewsWithIds.put(R.id.btnCostTicketRate, 4);
        sViewsWithIds.put(R.id.btnCostTicketType, 5);
        sViewsWithIds.put(R.id.btnCostTaxRate, 6);
        sViewsWithIds.put(R.id.btnCostTicketAmount, 7);
        sViewsWithIds.put(R.id.btnInvoiceRemark, 8);
        sViewsWithIds.put(R.id.btnFactDesc, 9);
        sViewsWithIds.put(R.id.btnReceiver, 10);
        sViewsWithIds.put(R.id.tvAppendixTitle, 11);
        sViewsWithIds.put(R.id.lstAppendix, 12);
        // btnSubmit takes the highest slot, 13, which is why the array size passed below is 14.
        sViewsWithIds.put(R.id.btnSubmit, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentPayTaxBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 must stay one above the largest slot in sViewsWithIds. Adding a view without
        // raising it would put that view outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentPayTaxBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder slots to match the parent: btnCostTaxRate, from slot 6, is the first
        // argument, and chkProvide, from slot 1, is the ninth. The leading 0 is the local field
        // count, which matches the empty onFieldChange switch.
        super(bindingComponent, root, 0
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[6]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[7]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[4]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[5]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[9]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[8]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[10]
            , (android.widget.Button) bindings[13]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.view.View) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // The root is the only FrameLayout here and is held privately, not exposed through the
        // parent.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the first requested rebind sees every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 replaces the field's all-ones starting value and stays set until
                // executeBindings runs.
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
        // Ignores both arguments and returns true whatever the id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so any field change returns false and causes no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and zeroes the flags under the invalidateAll lock, so an invalidation that
            // arrives during a rebind stays pending. No view is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
