/*
 * Builds the binding for the tree-mode contact layout, whose root view is the ExpandableListView
 * itself. With no id table, mapBindings fills a one-slot array with just the root, and the
 * constructor casts slot 0 into expandListView. The only binding state is mDirtyFlags: it is set
 * at creation and by invalidateAll, and cleared by executeBindings.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;

public class FragmentContactTreeModeLayoutBindingImpl extends FragmentContactTreeModeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Null because no child view needs an id slot; the only bound view is the root.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public FragmentContactTreeModeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 1: the single slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentContactTreeModeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ExpandableListView) bindings[0]
        );
        // Because the root is the list view, this field's tag is the one cleared; there is no
        // separate root field.
        this.expandListView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock ends the pending state; nothing else is applied because no
            // expressions are bound.
            mDirtyFlags = 0;
        }
    }
}
