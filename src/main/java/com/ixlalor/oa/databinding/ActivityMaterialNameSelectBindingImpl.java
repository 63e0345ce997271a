/*
 * Concrete binding for activity_material_name_select. mapBindings collects three slots, the root
 * LinearLayout plus the two id-bearing views, and the private constructor forwards the views to
 * the parent constructor. Because the layout has no variables, the binding keeps one dirty flag
 * under the instance lock. invalidateAll sets it and requests a rebind, hasPendingBindings checks
 * it, and executeBindings clears it.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalor.oa.R;

public class ActivityMaterialNameSelectBindingImpl extends ActivityMaterialNameSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes in this layout.
        sIncludes = null;
        // Slots follow layout order. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // The type name is slot 1 and the list slot 2, so the parent's first view argument,
        // expandListView, comes from bindings[2].
        sViewsWithIds.put(R.id.tvMaterialTypeName, 1);
        sViewsWithIds.put(R.id.expandListView, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1L makes the binding read as pending until invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    public ActivityMaterialNameSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMaterialNameSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (ExpandableListView) bindings[2]
            , (TextView) bindings[1]
            );
        // The tag on the root is cleared, then setRootTag links this binding to it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a rebind is still owed.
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
        // No fields are observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flag together under the lock stops a racing invalidateAll
            // from being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
