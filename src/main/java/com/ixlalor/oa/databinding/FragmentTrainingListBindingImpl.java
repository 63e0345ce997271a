/*
 * Concrete binding for the training list layout. It holds no variables or expressions, so its work
 * is only bookkeeping. The constructor maps one slot, the root SwipeRecyclerView, and clears that
 * view's tag. It then marks the root as bound and calls invalidateAll, which sets mDirtyFlags and
 * schedules a rebind. executeBindings later clears the flags under the same lock that
 * hasPendingBindings reads them under.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.daltavio.vlibrary.swipeview.SwipeRecyclerView;

public class FragmentTrainingListBindingImpl extends FragmentTrainingListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id table. The only slot is index 0, the root, which
        // mapBindings finds without an id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * -1L sets every bit, and any nonzero value counts as dirty. The binding therefore reports
     * pending work from construction until its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public FragmentTrainingListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentTrainingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SwipeRecyclerView) bindings[0]
            );
        // Clears the layout tag that mapBindings used to find this view. setRootTag then records
        // this binding on the root so that bind() can return it later.
        this.lstView.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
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
        // The flags are swapped out under the lock so that an invalidateAll running at the same
        // time is not lost. With no expressions, zeroing the flags is the whole rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
