/*
 * Maps the views of a layout with 23 identified views under a LinearLayout root into the typed
 * fields of its base binding, and keeps one dirty flag for rebinding. The public constructor runs
 * mapBindings over the root views, which fills a 24-slot array: slot 0 is the root and slots 1 to
 * 23 come from the id table in the static block. The private constructor casts each slot and hands
 * it to the base constructor. It then calls invalidateAll to mark the binding dirty and queue a
 * rebind, and executeBindings later clears that flag under the same lock.
 */
package com.ixlalor.oa.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixlalor.oa.R;

public class LayoutFreeProjectAnalysis2BindingImpl extends LayoutFreeProjectAnalysis2Binding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids from R and values are slot numbers in the array mapBindings returns.
        // Each slot from 1 to 23 appears once, and 0 stays free for the root view. Changing a
        // number here means changing the matching cast in the private constructor as well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chkPanel, 1);
        sViewsWithIds.put(R.id.chkTechnologyHelp, 2);
        sViewsWithIds.put(R.id.chkConstructionManagement, 3);
        sViewsWithIds.put(R.id.fragmentMarketManagerCommission, 4);
        sViewsWithIds.put(R.id.chkMarketManagerCommission, 5);
        sViewsWithIds.put(R.id.btnDevicePurchaseContract, 6);
        sViewsWithIds.put(R.id.btnServiceContract, 7);
        sViewsWithIds.put(R.id.btnProjectContract, 8);
        sViewsWithIds.put(R.id.tvSellerIncome, 9);
        sViewsWithIds.put(R.id.btnSubProjectYears, 10);
        sViewsWithIds.put(R.id.btnCostRecoveryYears, 11);
        sViewsWithIds.put(R.id.btnPeriodOfPayment, 12);
        sViewsWithIds.put(R.id.btnEveryTimePayment, 13);
        sViewsWithIds.put(R.id.btnPrimaryDevicePurchase, 14);
        sViewsWithIds.put(R.id.btnSoftwarePurchase, 15);
        sViewsWithIds.put(R.id.btnAuxiliaryMaterialsPurchase, 16);
        sViewsWithIds.put(R.id.btnWithoutInvoicePurchase, 17);
        sViewsWithIds.put(R.id.tvMaterialPurchaseExpenses, 18);
        sViewsWithIds.put(R.id.btnConstructionWorkerExpense, 19);
        sViewsWithIds.put(R.id.btnServiceExpenses, 20);
        sViewsWithIds.put(R.id.btnConstructionMaterialExpenses, 21);
        sViewsWithIds.put(R.id.tvPurchaseConstructionTotalAmount, 22);
        sViewsWithIds.put(R.id.btnWarrantyMaintainExpenses, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutFreeProjectAnalysis2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 24 is the array size mapBindings fills, and it has to cover slots 0 through 23 from
        // the table above.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 24, sIncludes, sViewsWithIds));
    }
    private LayoutFreeProjectAnalysis2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the first view
        // passed is slot 16 and the last is slot 9. The leading 0 is the number of observed local
        // fields. Each cast must match the view's class in the layout, or a ClassCastException is
        // thrown here.
        super(bindingComponent, roots[0]
            , 0, (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[16]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[21]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[19]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[11]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[6]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[13]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[12]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[14]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[8]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[7]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[20]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[15]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[10]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[23]
            , (com.ixlalor.oa.widgets.views.BlockEditTextView) bindings[17]
            , (com.ixlalor.oa.widgets.views.RequiredCheckbox) bindings[3]
            , (com.ixlalor.oa.widgets.views.RequiredCheckbox) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.ixlalor.oa.widgets.views.RequiredCheckbox) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 is the root view, kept in this class instead of being passed to the base.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root. setRootTag then records this binding
        // on the root views so later lookups can find it.
        this.rootLayout.setTag(null);
        setRootTag(roots);
        // Runs last, so the field initializer's all-ones value of mDirtyFlags is replaced by 1 and
        // a rebind is queued once all views are in place.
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
