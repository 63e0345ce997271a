/*
 * Binds the sixteen views of layout_free_project_analysis3 into the fields of its abstract base,
 * and tracks one dirty flag. mapBindings walks the root views and fills a 16-slot array: slot 0 is
 * the root LinearLayout and slots 1 to 15 come from the id table. The private constructor casts
 * each slot to its field type. It then calls invalidateAll to queue a rebind, and executeBindings
 * only clears the flag, since the class has no variable fields and watches no observable ones.
 */
package com.ixlalor.oa.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixlalor.oa.R;

public class LayoutFreeProjectAnalysis3BindingImpl extends LayoutFreeProjectAnalysis3Binding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow table order. For example, R.id.btnBusinessFeeExpenses takes slot 1,
        // which the constructor casts to BlockEditTextView and passes as the first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnBusinessFeeExpenses, 1);
        sViewsWithIds.put(R.id.btnMarketCostExpenses, 2);
        sViewsWithIds.put(R.id.btnConstructionManagementCost, 3);
        sViewsWithIds.put(R.id.tvManagementCost, 4);
        sViewsWithIds.put(R.id.btnUseLoanInterest, 5);
        sViewsWithIds.put(R.id.btnSellAndPurchaseTax, 6);
        sViewsWithIds.put(R.id.btnTechnologyHelpCommission, 7);
        sViewsWithIds.put(R.id.btnProjectManagerCommission, 8);
        sViewsWithIds.put(R.id.btnRiskControl, 9);
        sViewsWithIds.put(R.id.btnMustCostExpenses, 10);
        sViewsWithIds.put(R.id.btnProjectBasicProfit, 11);
        sViewsWithIds.put(R.id.btnProjectBasicProfitRate, 12);
        sViewsWithIds.put(R.id.btnProjectIncomeYearRate, 13);
        sViewsWithIds.put(R.id.btnMarketManagerCommission, 14);
        sViewsWithIds.put(R.id.btnMarketDeputyManagerCommission, 15);
    }

    public LayoutFreeProjectAnalysis3BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 16 must cover slots 0 through 15; a new id in the table needs a larger count.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 16, sIncludes, sViewsWithIds));
    }
    private LayoutFreeProjectAnalysis3BindingImpl(android.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Arguments follow the base parameter order. Slot 0, the root, goes to
        // layoutWithFreeProject; slots 1 and 5 are cast to BlockEditTextView, slot 4 to TextView
        // and the rest to ButtonBlockView.
        super(bindingComponent, roots[0]
            , 0, (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[1]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[3]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[2]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[15]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[14]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[10]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[11]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[12]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[13]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[8]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[9]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[6]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[7]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // The root is reached through the base field, since slot 0 was stored there, and its
        // mapping tag is cleared before setRootTag records this binding.
        this.layoutWithFreeProject.setTag(null);
        setRootTag(roots);
        // Replaces the initial all-ones flags with 1 and queues a rebind, so hasPendingBindings
        // reports true until executeBindings runs.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
