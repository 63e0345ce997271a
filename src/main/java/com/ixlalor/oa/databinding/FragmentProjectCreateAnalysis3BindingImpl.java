/*
 * Concrete binding for the analysis3 layout. Six view ids take slots 1 to 6, and mapBindings
 * builds a seven-slot array whose slot 0 is the root FrameLayout. The constructor casts the slots
 * into the parent's argument order. Construction ends by clearing the root tag, linking the
 * binding to the root and marking it dirty. executeBindings later consumes that flag under the
 * same lock that invalidateAll and hasPendingBindings use.
 */
package com.ixlalor.oa.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixlalor.oa.R;

public class FragmentProjectCreateAnalysis3BindingImpl extends FragmentProjectCreateAnalysis3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutContent, 1);
        sViewsWithIds.put(R.id.btnCompanyProfit, 2);
        sViewsWithIds.put(R.id.btnCompanyProfitRate, 3);
        sViewsWithIds.put(R.id.tvAppendixTitle, 4);
        sViewsWithIds.put(R.id.lstAppendix, 5);
        sViewsWithIds.put(R.id.btnSubmit, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentProjectCreateAnalysis3BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the six table ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentProjectCreateAnalysis3BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered for the parent. For example, slot 6 (btnSubmit) becomes the third
        // argument and slot 1 (layoutContent) the fourth, matching the parent constructor's field
        // order.
        super(bindingComponent, root, 0
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[2]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 holds the layout root, kept in its own field because it has no entry in the id
        // table.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding dirty, and bit 0 is the only bit this class
                // sets.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing in one locked step means an invalidateAll racing with this pass
            // is either consumed here or left pending.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
