/*
 * Builds the binding for fragment_invoice_apply by collecting every view that has an id in one
 * pass over the inflated tree, then hands those views to the parent constructor. There are no
 * layout variables and no observed fields, so the only state is mDirtyFlags, a bit set guarded by
 * this object's monitor. The constructor leaves that state at 0x1 and requests a rebind.
 * executeBindings later takes the flags and clears them, and from then on hasPendingBindings
 * reports false until invalidateAll runs again.
 */
package com.ixlalor.oa.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixlalor.oa.R;

public class FragmentInvoiceApplyBindingImpl extends FragmentInvoiceApplyBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * the ids start at 1. For example, R.id.btnApplier goes to slot 2, and bindings[2] reaches the
     * parent as btnApplier.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnProjectName, 1);
        sViewsWithIds.put(R.id.btnApplier, 2);
        sViewsWithIds.put(R.id.edtApplyReason, 3);
        sViewsWithIds.put(R.id.btnInvoiceUnit, 4);
        sViewsWithIds.put(R.id.edtInvoiceContent, 5);
        sViewsWithIds.put(R.id.btnOutID, 6);
        sViewsWithIds.put(R.id.btnInvoiceType, 7);
        sViewsWithIds.put(R.id.btnInvoiceAmount, 8);
        sViewsWithIds.put(R.id.btnInvoiceUpperAmount, 9);
        sViewsWithIds.put(R.id.btnTaxRate, 10);
        sViewsWithIds.put(R.id.btnBankAccount, 11);
        sViewsWithIds.put(R.id.tvRemark, 12);
        sViewsWithIds.put(R.id.layoutRemark, 13);
        sViewsWithIds.put(R.id.edtRemark, 14);
        sViewsWithIds.put(R.id.layoutSubmitOrNext, 15);
        sViewsWithIds.put(R.id.btnSubmit, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * 17 slots hold the root plus the 16 mapped ids. A smaller count would leave no room for high
     * slots such as 16, which holds btnSubmit.
     */
    public FragmentInvoiceApplyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentInvoiceApplyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not the slot numbers: btnApplier is
        // slot 2, btnBankAccount is slot 11, and so on. A view added to the layout therefore needs
        // both a map entry and an argument placed here.
        super(bindingComponent, root, 0
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[2]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[11]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[8]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[7]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[4]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[9]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[6]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[1]
            , (android.widget.Button) bindings[16]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Drops the tag the root carried once mapBindings has read it. setRootTag then stores this
        // binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so a binding is pending from construction
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding sets. With no variables, nothing sets any
                // other bit after construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers take, so a concurrent invalidateAll or
        // executeBindings is seen as a whole.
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
        // Returning false tells the base class that no field change requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so a flag set by another thread is either
        // taken now or left for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
