/*
 * Creates the binding for fragment_invoice_apply_for_tax by mapping every view with an id into an
 * array in one tree pass and passing them to the parent constructor. No variables or observed
 * fields exist, so mDirtyFlags is the only state, read and written only under this object's lock.
 * Construction sets it to 0x1 and schedules a rebind. executeBindings then clears it, which turns
 * hasPendingBindings to false.
 */
package com.ixlalor.oa.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixlalor.oa.R;

public class FragmentInvoiceApplyForTaxBindingImpl extends FragmentInvoiceApplyForTaxBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 belongs to the root, and the ten ids take slots 1 through 10. For example,
     * R.id.chkSubcontract maps to slot 2, and bindings[2] becomes chkSubcontract.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnTaxLevyType, 1);
        sViewsWithIds.put(R.id.chkSubcontract, 2);
        sViewsWithIds.put(R.id.btnNonLocalPay, 3);
        sViewsWithIds.put(R.id.btnOtherNonLocalPay, 4);
        sViewsWithIds.put(R.id.btnLocalPayTax, 5);
        sViewsWithIds.put(R.id.btnAttachTax, 6);
        sViewsWithIds.put(R.id.btnCorporateIncomeTax, 7);
        sViewsWithIds.put(R.id.btnStampDuty, 8);
        sViewsWithIds.put(R.id.btnTotalPay, 9);
        sViewsWithIds.put(R.id.btnNext, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentInvoiceApplyForTaxBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus the ten mapped ids. Slot 10, which holds btnNext, needs the array to
        // have at least 11 entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentInvoiceApplyForTaxBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent parameter order: btnAttachTax comes from slot 6 and
        // btnCorporateIncomeTax from slot 7, so the slot numbers here must match the map above.
        super(bindingComponent, root, 0
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[6]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[7]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[5]
            , (android.widget.Button) bindings[10]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[3]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[4]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[8]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[1]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[9]
            , (com.ixlalor.oa.widgets.views.RequiredCheckbox) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it. setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set after construction, because there are no variables to
                // add further bits.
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
        // Takes and zeroes the flags in one locked step. A concurrent invalidateAll therefore
        // lands either before this pass or after it, never in between.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
