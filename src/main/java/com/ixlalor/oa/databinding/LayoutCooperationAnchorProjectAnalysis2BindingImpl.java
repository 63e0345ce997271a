/*
 * Builds the concrete binding for the analysis2 layout by walking the inflated tree once,
 * collecting the views into an array indexed through sViewsWithIds, and handing them to the parent
 * constructor. Slot 0 of that array holds the root LinearLayout, and slots 1 to 15 hold the
 * id-bearing views. After construction the binding records itself on the root views and runs one
 * invalidation. The layout has no variables or expressions, so the dirty-flag cycle changes no
 * views. It only keeps hasPendingBindings true from invalidateAll until executeBindings has
 * cleared the flags.
 */
package com.ixlalor.oa.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.BlockEditTextView;
import com.ixlalor.oa.widgets.views.ButtonBlockView;

@SuppressWarnings("unchecked")
public class LayoutCooperationAnchorProjectAnalysis2BindingImpl extends LayoutCooperationAnchorProjectAnalysis2Binding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnSellDevPurchase, 1);
        sViewsWithIds.put(R.id.btnSellProject, 2);
        sViewsWithIds.put(R.id.btnSellService, 3);
        sViewsWithIds.put(R.id.tvSellerIncomeWithCooperation, 4);
        sViewsWithIds.put(R.id.btnMaterialSellIncomeRate, 5);
        sViewsWithIds.put(R.id.tvMaterialSellIncome, 6);
        sViewsWithIds.put(R.id.btnManpowerSellIncomeRate, 7);
        sViewsWithIds.put(R.id.tvManpowerSellIncome, 8);
        sViewsWithIds.put(R.id.tvManagementIncome, 9);
        sViewsWithIds.put(R.id.btnPrimaryDevicePurchase, 10);
        sViewsWithIds.put(R.id.btnPurchaseConstructionManpowerSelect, 11);
        sViewsWithIds.put(R.id.tvPurchaseConstructionManpower, 12);
        sViewsWithIds.put(R.id.tvPurchaseMaterialTotalAmount, 13);
        sViewsWithIds.put(R.id.btnSellCommissionTax, 14);
        sViewsWithIds.put(R.id.tvProjectSellerRate, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutCooperationAnchorProjectAnalysis2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The array size of 16 is the root slot plus the 15 id entries; giving a new view an id
        // entry here also requires raising this size, or its index falls outside the array.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 16, sIncludes, sViewsWithIds));
    }
    private LayoutCooperationAnchorProjectAnalysis2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Each argument picks its view by the slot assigned in sViewsWithIds. For example,
        // btnManpowerSellIncomeRate was put at 7, so bindings[7] comes first because the parent
        // lists its fields alphabetically. The 0 is the observable local field count.
        super(bindingComponent, roots[0], 0
            , (BlockEditTextView) bindings[7]
            , (BlockEditTextView) bindings[5]
            , (ButtonBlockView) bindings[10]
            , (ButtonBlockView) bindings[11]
            , (BlockEditTextView) bindings[14]
            , (BlockEditTextView) bindings[1]
            , (BlockEditTextView) bindings[2]
            , (BlockEditTextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, which mapBindings has already read while collecting views.
        this.rootLayout.setTag(null);
        // Stores this binding on the root views, so a later lookup of the binding for them finds
        // this instance rather than building another.
        setRootTag(roots);
        // Sets the single dirty flag and schedules the first pass, so hasPendingBindings is true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag defined, mapped to null in the table below, because the
                // layout has no variables to track.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        // Copies and clears the flags under the lock so that an invalidateAll arriving during the
        // pass is not lost; with no expressions, the copy is not used further.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
