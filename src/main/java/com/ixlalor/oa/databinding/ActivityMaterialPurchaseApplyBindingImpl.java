/*
 * Concrete binding for activity_material_purchase_apply. mapBindings gathers fifteen slots, the
 * root LinearLayout and the fourteen views named in sViewsWithIds, and the private constructor
 * casts each one and passes them to the parent in its alphabetical parameter order. The layout
 * declares no variables, so the only state is a dirty flag guarded by the instance lock.
 * invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and executeBindings
 * resets it.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.BlockEditTextView;
import com.ixlalor.oa.widgets.views.ButtonBlockView;

public class ActivityMaterialPurchaseApplyBindingImpl extends ActivityMaterialPurchaseApplyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags, so the include table is null.
        sIncludes = null;
        // Slots follow layout order. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 14 follow the layout, for example btnProjectName is slot 1 and btnAddMore
        // slot 11. Every value must stay below the array size 15 passed to mapBindings.
        sViewsWithIds.put(R.id.btnProjectName, 1);
        sViewsWithIds.put(R.id.btnPurchaseUse, 2);
        sViewsWithIds.put(R.id.btnMaterialPlan, 3);
        sViewsWithIds.put(R.id.btnDemandDate, 4);
        sViewsWithIds.put(R.id.btnNextPurchaseDate, 5);
        sViewsWithIds.put(R.id.btnDeliveryAddress, 6);
        sViewsWithIds.put(R.id.btnContactPerson, 7);
        sViewsWithIds.put(R.id.btnPartyAContractNo, 8);
        sViewsWithIds.put(R.id.btnPartyBContractNo, 9);
        sViewsWithIds.put(R.id.layoutMaterialList, 10);
        sViewsWithIds.put(R.id.btnAddMore, 11);
        sViewsWithIds.put(R.id.tvTotalAmount, 12);
        sViewsWithIds.put(R.id.edtApplyReason, 13);
        sViewsWithIds.put(R.id.btnSubmit, 14);
    }
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Every bit starts set, so the binding counts as pending before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ActivityMaterialPurchaseApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is root slot 0 plus the fourteen mapped ids; any added view needs a new slot and a
        // larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMaterialPurchaseApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (BlockEditTextView) bindings[7]
            , (BlockEditTextView) bindings[6]
            , (ButtonBlockView) bindings[4]
            , (ButtonBlockView) bindings[3]
            , (ButtonBlockView) bindings[5]
            , (BlockEditTextView) bindings[8]
            , (BlockEditTextView) bindings[9]
            , (ButtonBlockView) bindings[1]
            , (ButtonBlockView) bindings[2]
            , (Button) bindings[14]
            , (EditText) bindings[13]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[12]
            );
        // Slot 0 is the root LinearLayout. Its tag is cleared, then setRootTag attaches this
        // binding so bind on that root can retrieve it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since no variable needs its own flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the starting -1L, means a rebind is pending.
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
        // The local field count is 0, so nothing is observed and nothing is ever reported as
        // changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen in one locked step, so an invalidateAll on another thread is
            // either consumed here or leaves the flag set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
