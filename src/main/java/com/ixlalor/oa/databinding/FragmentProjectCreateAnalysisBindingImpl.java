/*
 * Maps the analysis form's nineteen views that have ids into numbered slots, casts each slot to
 * its widget type and hands them to the parent constructor. It then sets one dirty flag so that a
 * first binding pass gets scheduled. That lock-guarded flag is the only state: invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.BlockEditTextView;
import com.ixlalor.oa.widgets.views.ButtonBlockView;

public class FragmentProjectCreateAnalysisBindingImpl extends FragmentProjectCreateAnalysisBinding  {

    /**
     * Null, so mapBindings looks up no included layouts under this root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the views' order in the layout. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // mapBindings stores the view with this id at the given index, and the constructor reads
        // views back by index, so a changed index moves the view into a different constructor
        // argument.
        sViewsWithIds.put(R.id.btnProjectName, 1);
        sViewsWithIds.put(R.id.btnClientFundsSource, 2);
        sViewsWithIds.put(R.id.btnProjectType, 3);
        sViewsWithIds.put(R.id.btnSelectDepartment, 4);
        sViewsWithIds.put(R.id.btnBuildUnit, 5);
        sViewsWithIds.put(R.id.btnClientLabel, 6);
        sViewsWithIds.put(R.id.btnPartyAUnit, 7);
        sViewsWithIds.put(R.id.btnContractSignTime, 8);
        sViewsWithIds.put(R.id.btnProjectMainCategory, 9);
        sViewsWithIds.put(R.id.btnProjectSubcategory, 10);
        sViewsWithIds.put(R.id.btnProjectStartDate, 11);
        sViewsWithIds.put(R.id.btnProjectCompleteDate, 12);
        sViewsWithIds.put(R.id.btnExpectedGetAmountDate, 13);
        sViewsWithIds.put(R.id.btnReportBuildDate, 14);
        sViewsWithIds.put(R.id.btnProjectAddress, 15);
        sViewsWithIds.put(R.id.btnManagementMode, 16);
        sViewsWithIds.put(R.id.btnSeller, 17);
        sViewsWithIds.put(R.id.btnCooperationCommissioner, 18);
        sViewsWithIds.put(R.id.btnNext, 19);
    }
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Starts at -1, with every bit set, so the binding counts as pending from the moment it is
     * created; invalidateAll then narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    public FragmentProjectCreateAnalysisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count: slot 0 for the root plus the 19 ids above, so it must be greater
        // than the highest index, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentProjectCreateAnalysisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // slot 5 (btnBuildUnit) is cast to BlockEditTextView and passed first, and slot 19
        // (btnNext) is the only plain Button. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (BlockEditTextView) bindings[5]
            , (ButtonBlockView) bindings[2]
            , (BlockEditTextView) bindings[6]
            , (ButtonBlockView) bindings[8]
            , (ButtonBlockView) bindings[18]
            , (ButtonBlockView) bindings[13]
            , (BlockEditTextView) bindings[16]
            , (Button) bindings[19]
            , (BlockEditTextView) bindings[7]
            , (BlockEditTextView) bindings[15]
            , (ButtonBlockView) bindings[12]
            , (ButtonBlockView) bindings[9]
            , (BlockEditTextView) bindings[1]
            , (ButtonBlockView) bindings[11]
            , (ButtonBlockView) bindings[10]
            , (ButtonBlockView) bindings[3]
            , (ButtonBlockView) bindings[14]
            , (ButtonBlockView) bindings[4]
            , (ButtonBlockView) bindings[17]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first pass, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // executeBindings reads and clears the flag under the same monitor, possibly on another
        // thread, so the write must be locked.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Only schedules executeBindings, so several invalidations before the next frame share one
        // pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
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
        // No fields are observed because the local field count is 0, so no change reported here
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags as one step; afterwards hasPendingBindings returns false
        // until the next invalidateAll. No view values are set here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
