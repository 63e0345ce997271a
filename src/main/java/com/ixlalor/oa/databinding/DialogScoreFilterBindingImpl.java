/*
 * Creates the concrete holder for dialog_score_filter: mapBindings fills a thirteen-slot array,
 * the twelve named views are cast and handed to the base constructor, and the root LinearLayout is
 * kept here. With no variables or observed fields, invalidateAll, hasPendingBindings and
 * executeBindings only set, read and clear mDirtyFlags.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.nicespinner.NiceSpinner;

public class DialogScoreFilterBindingImpl extends DialogScoreFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the views' order in the layout. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spnerScoreGridSelect, 1);
        sViewsWithIds.put(R.id.spnerScoreRuleSelect, 2);
        sViewsWithIds.put(R.id.tvAppealName, 3);
        sViewsWithIds.put(R.id.spnerAppealSelect, 4);
        sViewsWithIds.put(R.id.layoutDepartment, 5);
        sViewsWithIds.put(R.id.tvDepartmentSelect, 6);
        sViewsWithIds.put(R.id.layoutStartDT, 7);
        sViewsWithIds.put(R.id.tvStartDTSelect, 8);
        sViewsWithIds.put(R.id.layoutEndDT, 9);
        sViewsWithIds.put(R.id.tvEndDTSelect, 10);
        sViewsWithIds.put(R.id.btnReset, 11);
        sViewsWithIds.put(R.id.btnConfirm, 12);
    }
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;
    public DialogScoreFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen is slot 0 plus the twelve ids above, and the size must cover the highest slot
        // index, which is 12 here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogScoreFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: btnConfirm, the first parameter, comes from slot 12 and btnReset from
        // slot 11. The three LinearLayout parameters come from slots 5, 9 and 7, because
        // layoutEndDT sorts before layoutStartDT by name.
        super(bindingComponent, root, 0
            , (Button) bindings[12]
            , (Button) bindings[11]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[7]
            , (NiceSpinner) bindings[4]
            , (NiceSpinner) bindings[1]
            , (NiceSpinner) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll comes last, so the pass it schedules runs with all fields already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 1 under the lock replaces the initial -1, and any nonzero value makes
                // hasPendingBindings report true.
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
        // The base constructor was given 0 observable fields, so nothing is registered and there
        // is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
