/*
 * Holds the concrete binding for the monthly attendance layout. A static table gives each view id
 * a slot, the public constructor has the library walk the inflated tree into an array of that
 * size, and the private constructor passes the typed views to the parent and marks the binding
 * dirty. The layout declares no variables or observed fields, so the rebind cycle of
 * requestRebind, hasPendingBindings and executeBindings only sets and clears one long of flags
 * under this object's lock.
 */
package com.ixlalor.oa.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixlalor.oa.R;

public class FragmentMyAttendanceBindingImpl extends FragmentMyAttendanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root ScrollView, so the id slots run from 1 to 16 and the array
        // built by mapBindings needs 17 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgPreMonth, 1);
        sViewsWithIds.put(R.id.tvYearAndMonth, 2);
        sViewsWithIds.put(R.id.imgNextMonth, 3);
        sViewsWithIds.put(R.id.tvShowMonthView, 4);
        sViewsWithIds.put(R.id.btnWorkDays, 5);
        sViewsWithIds.put(R.id.btnWorkCheckInDays, 6);
        sViewsWithIds.put(R.id.btnBeLate, 7);
        sViewsWithIds.put(R.id.btnEarlyLeave, 8);
        // For example, btnAbsenteeism takes slot 9, and bindings[9] is the first view handed to
        // the parent constructor below.
        sViewsWithIds.put(R.id.btnAbsenteeism, 9);
        sViewsWithIds.put(R.id.btnExtraAbsenteeism, 10);
        sViewsWithIds.put(R.id.btnAmUnCheckIn, 11);
        sViewsWithIds.put(R.id.btnPmUnCheckOut, 12);
        sViewsWithIds.put(R.id.btnLeave, 13);
        sViewsWithIds.put(R.id.btnWorkOvertime, 14);
        sViewsWithIds.put(R.id.btnEvection, 15);
        sViewsWithIds.put(R.id.btnGoOut, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentMyAttendanceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 17 must stay one above the highest slot in sViewsWithIds, or a view added
        // to the table would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMyAttendanceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count and matches the empty switch in onFieldChange. The views
        // follow in the parent's parameter order, not in slot order, so each cast must pair the
        // right slot with the right parameter.
        super(bindingComponent, root, 0
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[9]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[11]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[7]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[8]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[15]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[10]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[16]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[13]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[12]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[6]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[5]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears whatever tag the inflated root carried, then setRootTag attaches this binding to
        // the root so a later lookup by view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that every view field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. In this class only invalidateAll sets a
                // flag, and it replaces the all-ones value the field starts with.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the flags, and again
            // after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Both arguments are ignored, and the method returns true for any id because there are no
        // variables to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change returns false and asks for no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the same lock as invalidateAll, so a flag set while a
        // rebind runs is kept for the next one. No view is written here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
