/*
 * Binds the tender project check-in layout, whose root is a FrameLayout, to the twenty-four view
 * fields of ActivityTenderProjectCheckInBinding. mapBindings fills a 25-slot array from the root
 * and the id table below. The private constructor then casts each slot and passes it to the
 * superclass. With no variables or observed fields, invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear a dirty value under the instance lock.
 */
package com.ixlalor.oa.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixlalor.oa.R;

public class ActivityTenderProjectCheckInBindingImpl extends ActivityTenderProjectCheckInBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the ids take slots 1 through 24, from btnProjectName to
        // btnSubmit.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnProjectName, 1);
        sViewsWithIds.put(R.id.btnProjectType, 2);
        sViewsWithIds.put(R.id.btnReportDate, 3);
        sViewsWithIds.put(R.id.btnTenderDate, 4);
        sViewsWithIds.put(R.id.btnTenderPerson, 5);
        sViewsWithIds.put(R.id.btnBuildUnit, 6);
        sViewsWithIds.put(R.id.btnContractAmount, 7);
        sViewsWithIds.put(R.id.btnTenderAddress, 8);
        sViewsWithIds.put(R.id.btnContactPerson, 9);
        sViewsWithIds.put(R.id.btnContactPhone, 10);
        sViewsWithIds.put(R.id.btnTenderAmount, 11);
        sViewsWithIds.put(R.id.btnTenderAmountWithUpper, 12);
        sViewsWithIds.put(R.id.btnTenderUnit, 13);
        sViewsWithIds.put(R.id.btnDesignUnit, 14);
        sViewsWithIds.put(R.id.btnTenderMember, 15);
        sViewsWithIds.put(R.id.btnSeller, 16);
        sViewsWithIds.put(R.id.btnProjectManager, 17);
        sViewsWithIds.put(R.id.layoutMember, 18);
        sViewsWithIds.put(R.id.tvLongClickPrompt, 19);
        sViewsWithIds.put(R.id.tvAddProjectRole, 20);
        sViewsWithIds.put(R.id.edtRemark, 21);
        sViewsWithIds.put(R.id.edtProjectProfile, 22);
        sViewsWithIds.put(R.id.lstAppendix, 23);
        sViewsWithIds.put(R.id.btnSubmit, 24);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityTenderProjectCheckInBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root slot plus the 24 ids in the table; a smaller size would leave no room for
        // slot 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityTenderProjectCheckInBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder slots into the superclass's alphabetical parameters: the first
        // argument is slot 6, btnBuildUnit, and the eleventh is slot 24, btnSubmit. Each cast must
        // match the view class that the layout declares for that id, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[6]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[9]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[10]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[7]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[14]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[17]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[1]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[2]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[3]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[16]
            , (android.widget.Button) bindings[24]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[8]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[11]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[12]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[4]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[15]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[5]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[13]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.support.v7.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        // Slot 0 holds the root itself, so it is cast to the layout's root FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
            setRootTag(root);
        // Marks the binding dirty at once, so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0. Both values are nonzero, so
                // hasPendingBindings reports true before the first pass.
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
        // No fields are observed, so a change on any object triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a flag set by another thread
            // after the read waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
