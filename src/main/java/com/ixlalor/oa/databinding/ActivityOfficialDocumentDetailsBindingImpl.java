/*
 * Finds the four identified views of activity_official_document_details, which sit under a
 * ScrollView root, and passes them to ActivityOfficialDocumentDetailsBinding. mapBindings fills
 * five slots from the static id table; the private constructor casts them into the superclass's
 * parameter order. With no variables or observed fields, the dirty flag only tracks a pending
 * rebind and executeBindings clears it.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixlalor.oa.R;

public class ActivityOfficialDocumentDetailsBindingImpl extends ActivityOfficialDocumentDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow layout order. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvMsgType, 2);
        sViewsWithIds.put(R.id.tvPublisher, 3);
        sViewsWithIds.put(R.id.lstAppendix, 4);
    }
    @NonNull
    private final ScrollView mboundView0;

    private long mDirtyFlags = -1L;
    public ActivityOfficialDocumentDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An id that the tree lacks leaves its slot null, and the matching field then holds null
        // despite its @NonNull annotation.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityOfficialDocumentDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // The root is cast to ScrollView, unlike the LinearLayout roots of the other screens here;
        // a different top view type would throw ClassCastException.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used; any nonzero value makes hasPendingBindings true.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock keeps a concurrent invalidateAll from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
