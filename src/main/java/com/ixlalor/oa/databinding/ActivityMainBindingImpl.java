/*
 * Concrete binding for activity_main. mapBindings fills eight slots, the root LinearLayout plus
 * the seven views listed in sViewsWithIds, and the private constructor forwards them to the parent
 * in the parent's parameter order. The layout declares no variables or expressions, so binding
 * state is one dirty flag under the instance lock. invalidateAll sets it and requests a rebind,
 * hasPendingBindings tests it, and executeBindings clears it.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalor.oa.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes to resolve.
        sIncludes = null;
        // Slots follow layout order. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Seven views take slots 1 to 7; for example tabMsgMenu is slot 2 and tvMsgMenu slot 3, so
        // the parent receives bindings[2] as tabMsgMenu and bindings[3] as tvMsgMenu.
        sViewsWithIds.put(R.id.frameContent, 1);
        sViewsWithIds.put(R.id.tabMsgMenu, 2);
        sViewsWithIds.put(R.id.tvMsgMenu, 3);
        sViewsWithIds.put(R.id.tabContactMenu, 4);
        sViewsWithIds.put(R.id.tabWorkstationMenu, 5);
        sViewsWithIds.put(R.id.tabOpenDoorMenu, 6);
        sViewsWithIds.put(R.id.tabPersonCenterMenu, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits set at first, so the binding is pending before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus seven mapped ids; it must grow with any new slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // The root's tag is cleared and this binding is recorded on it through setRootTag.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices, since nothing in the layout needs its own flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a requested rebind has not run yet.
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
        // With a local field count of 0 nothing is observed, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock keeps a concurrent invalidateAll from being lost
            // between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
