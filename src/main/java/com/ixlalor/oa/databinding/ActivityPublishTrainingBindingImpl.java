/*
 * Concrete binding for the publish-training layout: its static map gives each of the twelve view
 * ids a slot from 1 to 12, mapBindings walks the root once to fill a 13-slot array, and the
 * private constructor hands those slots to the parent's fields in the parent's parameter order.
 * The layout has no variables or observed fields, so the dirty-flag methods only track whether a
 * rebind is pending.
 */
package com.ixlalor.oa.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixlalor.oa.R;

public class ActivityPublishTrainingBindingImpl extends ActivityPublishTrainingBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root LinearLayout, so numbering starts at 1;
        // R.id.btnTopicSelect, for example, lands in bindings[1] and then in the btnTopicSelect
        // field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnTopicSelect, 1);
        sViewsWithIds.put(R.id.btnTrainingType, 2);
        sViewsWithIds.put(R.id.btnSelectReceiver, 3);
        sViewsWithIds.put(R.id.btnTrainingStartDT, 4);
        sViewsWithIds.put(R.id.btnTrainingEndDT, 5);
        sViewsWithIds.put(R.id.btnTrainingAddress, 6);
        sViewsWithIds.put(R.id.btnTrainingDuration, 7);
        sViewsWithIds.put(R.id.btnTrainingAmount, 8);
        sViewsWithIds.put(R.id.tvContentTitleTips, 9);
        sViewsWithIds.put(R.id.edtTrainContent, 10);
        sViewsWithIds.put(R.id.lstAnnexs, 11);
        sViewsWithIds.put(R.id.btnSubmit, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPublishTrainingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one root slot plus twelve id slots; sIncludes is null because the layout pulls in
        // no included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPublishTrainingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: btnSelectReceiver comes
        // from bindings[3] and btnSubmit from bindings[12]; the 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[3]
            , (android.widget.Button) bindings[12]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[1]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[6]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[8]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[7]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[5]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[4]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[2]
            , (android.widget.EditText) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (com.ixlalor.oa.widgets.views.RequiredTextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag and then marks root as belonging to this binding, so a later bind
        // on the same view finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks bindings as pending; 0x1 replaces the all-ones starting
                // value.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default :
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock; no view is updated from them, so the
            // only effect is that hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
