/*
 * Binds the sixteen views of layout_new_cooperation_project_analysis3 into the fields of its
 * abstract base, and tracks one dirty flag. mapBindings fills a 16-slot array: slot 0 is the root
 * LinearLayout and slots 1 to 15 come from the id table. The private constructor casts each slot
 * and passes it to the base in parameter order. It then calls invalidateAll to queue a rebind, and
 * executeBindings only clears the flag, as no variables or observed fields exist.
 */
package com.ixlalor.oa.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixlalor.oa.R;

public class LayoutNewCooperationProjectAnalysis3BindingImpl extends LayoutNewCooperationProjectAnalysis3Binding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow table order. For example, R.id.tvManagementCost takes slot 4, which
        // the constructor casts to TextView and passes last.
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

    public LayoutNewCooperationProjectAnalysis3BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 16 covers slots 0 through 15; adding an id to the table needs a larger count here.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 16, sIncludes, sViewsWithIds));
    }
    private LayoutNewCooperationProjectAnalysis3BindingImpl(android.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order. Slots 1 to 3 and 5 to 15 are
        // cast to BlockEditTextView; a view of another class at any of those slots throws
        // ClassCastException here.
        super(bindingComponent, roots[0]
            , 0, (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[1]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[3]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[2]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[15]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[14]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[10]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[11]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[12]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[13]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[8]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[9]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[6]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[7]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 was stored in the base field, so the root's mapping tag is cleared through it
        // before setRootTag records this binding on the roots.
        this.layoutWithFreeProject.setTag(null);
        setRootTag(roots);
        // Replaces the initial all-ones flags with 1 and queues a rebind; hasPendingBindings stays
        // true until executeBindings runs.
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
