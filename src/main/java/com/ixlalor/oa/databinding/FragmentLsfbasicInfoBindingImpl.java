/*
 * Maps the fragment_lsfbasic_info layout onto the typed fields of its binding. mapBindings fills a
 * 15-slot array: the root FrameLayout goes in slot 0 and the fourteen id'd views in slots 1 to 14,
 * as sViewsWithIds gives them. The private constructor casts each slot into the superclass. No
 * expressions are bound, so the other methods only keep a dirty flag that invalidateAll sets and
 * executeBindings clears under the instance lock.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixlalor.oa.R;

public class FragmentLsfbasicInfoBindingImpl extends FragmentLsfbasicInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number indexes the bindings array and must stay below 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnPayName, 1);
        sViewsWithIds.put(R.id.btnProjectName, 2);
        sViewsWithIds.put(R.id.btnLaborUnitName, 3);
        sViewsWithIds.put(R.id.btnContractNo, 4);
        sViewsWithIds.put(R.id.btnConstructionArea, 5);
        sViewsWithIds.put(R.id.btnProjectType, 6);
        sViewsWithIds.put(R.id.btnLaborSettlement, 7);
        sViewsWithIds.put(R.id.btnLaborFeePrice, 8);
        sViewsWithIds.put(R.id.btnLaborFeeTotal, 9);
        sViewsWithIds.put(R.id.btnWorkTimeDuration, 10);
        sViewsWithIds.put(R.id.btnLaborFeePaidTotal, 11);
        sViewsWithIds.put(R.id.btnLaborFeeKind, 12);
        sViewsWithIds.put(R.id.btnLaborType, 13);
        sViewsWithIds.put(R.id.btnNext, 14);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentLsfbasicInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root slot plus 14 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentLsfbasicInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. btnConstructionArea is first and comes
        // from slot 5 because sViewsWithIds gave it 5; btnContractNo comes next from slot 4. A
        // cast type that differs from the layout's view class throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[5]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[4]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[12]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[11]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[8]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[9]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[7]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[13]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[3]
            , (android.widget.Button) bindings[14]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[1]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[2]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[6]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on root for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first pass.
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
        // Any variableId is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given 0 local fields, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The swap happens under the same lock as invalidateAll's write, so hasPendingBindings
        // sees either the old flags or zero, never a partial state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
