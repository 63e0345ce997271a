/*
 * Builds the concrete holder for dialog_leave_type_selector_fragment: mapBindings fills a
 * twelve-slot array from the inflated tree, and the private constructor casts each slot into the
 * matching base-class field. No variables or observed fields exist, so binding reduces to one
 * dirty flag that invalidateAll sets, executeBindings clears and hasPendingBindings reads.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixlalor.oa.R;

public class DialogLeaveTypeSelectorFragmentBindingImpl extends DialogLeaveTypeSelectorFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the views' order in the layout. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnCancel, 1);
        sViewsWithIds.put(R.id.btnConfirm, 2);
        // radBtnGroup at slot 3 comes ahead of every RadioButton, so the eight buttons occupy
        // slots 4 to 11.
        sViewsWithIds.put(R.id.radBtnGroup, 3);
        sViewsWithIds.put(R.id.btnHoliday_type1, 4);
        sViewsWithIds.put(R.id.btnHoliday_type2, 5);
        sViewsWithIds.put(R.id.btnHoliday_type3, 6);
        sViewsWithIds.put(R.id.btnHoliday_type4, 7);
        sViewsWithIds.put(R.id.btnHoliday_type5, 8);
        sViewsWithIds.put(R.id.btnHoliday_type6, 9);
        sViewsWithIds.put(R.id.btnHoliday_type7, 10);
        sViewsWithIds.put(R.id.btnHoliday_type9, 11);
    }
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;
    public DialogLeaveTypeSelectorFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots are needed: the root at 0, then the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogLeaveTypeSelectorFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to parameter: radBtnGroup is the last parameter but reads slot 3, and
        // btnHolidayType9, the eighth RadioButton, reads slot 11. A wrong index fails here with a
        // ClassCastException when the view types differ, but it silently crosses two buttons when
        // both are RadioButton.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[10]
            , (RadioButton) bindings[11]
            , (RadioGroup) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's plain tag and then calling setRootTag leaves root marked with this
        // holder, so later lookups on that view find it.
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
            // Before invalidateAll has run, the initial -1 value already counts as pending.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
