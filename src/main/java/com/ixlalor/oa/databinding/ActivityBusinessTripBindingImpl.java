/*
 * Builds the concrete binding for the business-trip layout. It finds the root and thirteen id'd
 * views in one pass and passes them to the abstract holder in its parameter order. A dirty-flag
 * word tracks whether a rebind is pending. No variables or observable fields are handled, so a
 * rebind only clears the flag and writes to no view.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.ButtonBlockView;

public class ActivityBusinessTripBindingImpl extends ActivityBusinessTripBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow layout order. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnStartTime, 1);
        sViewsWithIds.put(R.id.btnEndTime, 2);
        sViewsWithIds.put(R.id.btnDuration, 3);
        sViewsWithIds.put(R.id.tvChangeDays, 4);
        sViewsWithIds.put(R.id.tvTitleReason, 5);
        sViewsWithIds.put(R.id.edtBusinessReason, 6);
        sViewsWithIds.put(R.id.layoutOverTimeWithWork, 7);
        sViewsWithIds.put(R.id.tvTitleAddress, 8);
        sViewsWithIds.put(R.id.tvWorkAddress, 9);
        sViewsWithIds.put(R.id.line1, 10);
        sViewsWithIds.put(R.id.edtBusinessAddress, 11);
        sViewsWithIds.put(R.id.tvExpatriateRemark, 12);
        sViewsWithIds.put(R.id.btnSubmit, 13);
    }
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts at -1, every bit set, so the binding is pending from the start; invalidateAll narrows
     * it to bit 0.
     */
    private long mDirtyFlags = -1L;
    public ActivityBusinessTripBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 plus the thirteen ids mapped above, each id's slot number being
        // its index into bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Example of the reordering: btnDuration is the first superclass view parameter but sits in
     * slot 3, so bindings[3] goes first, while btnStartTime in slot 1 goes third.
     */
    private ActivityBusinessTripBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (ButtonBlockView) bindings[3]
            , (ButtonBlockView) bindings[2]
            , (ButtonBlockView) bindings[1]
            , (Button) bindings[13]
            , (EditText) bindings[11]
            , (EditText) bindings[6]
            , (LinearLayout) bindings[7]
            , (View) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag records this binding on root so the view
        // maps back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Accepts any id and value and reports them as set, though nothing is stored.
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
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock is the whole rebind: no view property is written,
            // and hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
