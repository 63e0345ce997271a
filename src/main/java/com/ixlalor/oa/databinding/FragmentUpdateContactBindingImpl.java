/*
 * Concrete binding for the update-contact layout. Its three slots are the root LinearLayout,
 * edtInfo and imgDel. mapBindings fills the slot array from the id table built in the static
 * block. The constructor hands the two id slots to the parent and keeps the root privately, then
 * marks everything dirty. With no variables, the dirty flags only control what hasPendingBindings
 * reports and what executeBindings clears.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixlalor.oa.R;

public class FragmentUpdateContactBindingImpl extends FragmentUpdateContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot: edtInfo to 1, imgDel to 2. Slot 0 is kept for the root,
        // so mapBindings is asked for 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edtInfo, 1);
        sViewsWithIds.put(R.id.imgDel, 2);
    }
    /**
     * The root LinearLayout from slot 0. It is kept here only to clear its tag and is not exposed
     * to callers.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with all bits set, so the binding counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    public FragmentUpdateContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentUpdateContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields. Slots 1 and 2 are cast to the parent's EditText and ImageView in
        // that order.
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag must come before setRootTag, which stores this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as dirty. The single bit marks the whole layout for
                // rebinding.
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
        // Every id is reported as set, and the value is ignored.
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
            // Reading and zeroing under the lock keeps hasPendingBindings consistent with this
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
