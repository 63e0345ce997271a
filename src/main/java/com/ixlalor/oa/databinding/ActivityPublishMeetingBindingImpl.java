/*
 * Builds the binding for activity_publish_meeting by mapping the tree into thirteen slots and
 * casting slots 1 to 12 into the superclass's form fields. The root LinearLayout in slot 0 is kept
 * privately. There are no variables, so setVariable, onFieldChange and executeBindings do no view
 * work, and the only state is the synchronized dirty bit that drives the rebind cycle.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.ButtonBlockView;

public class ActivityPublishMeetingBindingImpl extends ActivityPublishMeetingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the views' order in the layout. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edtMeetingTitle, 1);
        sViewsWithIds.put(R.id.radBtnGroup, 2);
        sViewsWithIds.put(R.id.radBtnLevel1, 3);
        sViewsWithIds.put(R.id.radBtnLevel0, 4);
        sViewsWithIds.put(R.id.radBtnLevel2, 5);
        sViewsWithIds.put(R.id.edtMeetingContent, 6);
        sViewsWithIds.put(R.id.btnReceiver, 7);
        sViewsWithIds.put(R.id.btnStartTime, 8);
        sViewsWithIds.put(R.id.btnEndTime, 9);
        sViewsWithIds.put(R.id.btnDuration, 10);
        sViewsWithIds.put(R.id.lstAnnexs, 11);
        sViewsWithIds.put(R.id.btnSubmit, 12);
    }
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;
    public ActivityPublishMeetingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are thirteen slots: the root plus the twelve ids mapped above. edtMeetingTitle is
        // in slot 1 and btnSubmit in slot 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPublishMeetingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments take slots in field-name order: btnDuration from slot 10 first, btnSubmit from
        // slot 12 fifth, and the three RadioButtons from slots 4, 3 and 5 for levels 0, 1 and 2.
        // Swapping two same-typed casts would compile but bind the wrong view.
        super(bindingComponent, root, 0
            , (ButtonBlockView) bindings[10]
            , (ButtonBlockView) bindings[9]
            , (ButtonBlockView) bindings[7]
            , (ButtonBlockView) bindings[8]
            , (Button) bindings[12]
            , (EditText) bindings[6]
            , (EditText) bindings[1]
            , (RecyclerView) bindings[11]
            , (RadioGroup) bindings[2]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once all fields and the root tag are set, so the first scheduled rebind finds
        // a complete binding.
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
            // Non-zero means pending. Only executeBindings brings the value back to zero.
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
            // Resetting to zero is the whole effect of a rebind here, which makes
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
