/*
 * Concrete binding for the workstation layout. It fills sixteen slots from the inflated tree: the
 * root LinearLayout at 0 and fifteen TextViews at 1 to 15, assigned through the id table in the
 * static block. The constructor passes the TextViews to the parent in name order, clears the
 * root's tag, registers on the root and calls invalidateAll. The dirty flags, guarded by this
 * object's lock, are what hasPendingBindings reports and what executeBindings resets. There are no
 * variables or observed fields to apply.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalor.oa.R;

public class FragmentWorkstationBindingImpl extends FragmentWorkstationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order: tvHeader is 1, and the entries run down to tvProjectZB at 15.
        // Adding an id here also requires raising the slot count passed to mapBindings.
        sViewsWithIds.put(R.id.tvHeader, 1);
        sViewsWithIds.put(R.id.tvApprovel, 2);
        sViewsWithIds.put(R.id.tvResourceShare, 3);
        sViewsWithIds.put(R.id.tvFingerInput, 4);
        sViewsWithIds.put(R.id.tvPersonnelGT, 5);
        sViewsWithIds.put(R.id.tvAttendance, 6);
        sViewsWithIds.put(R.id.tvTrain, 7);
        sViewsWithIds.put(R.id.tvPerformance, 8);
        sViewsWithIds.put(R.id.tvAdministrativeGT, 9);
        sViewsWithIds.put(R.id.tvAnnouncement, 10);
        sViewsWithIds.put(R.id.tvMeeting, 11);
        sViewsWithIds.put(R.id.tvAsset, 12);
        sViewsWithIds.put(R.id.tvProjectManageGT, 13);
        sViewsWithIds.put(R.id.tvHistory, 14);
        sViewsWithIds.put(R.id.tvProjectZB, 15);
    }
    /**
     * Root LinearLayout from slot 0. It is not exposed and is kept to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts fully dirty (-1L), so a rebind is pending before invalidateAll even runs.
     */
    private long mDirtyFlags = -1L;
    public FragmentWorkstationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: 15 ids plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentWorkstationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's first parameter, tvAdministrativeGT, is slot 9. tvHeader, seventh by name,
        // is slot 1, and tvTrain, last by name, is slot 7.
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one full-layout bit under the lock, then asks the base class to
                // schedule executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers. Any nonzero flag means work is pending.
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
        // Taking the flags and zeroing them together means a later invalidateAll always leaves a
        // nonzero value for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
