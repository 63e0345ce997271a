/*
 * Gives typed access to the views of the layout_free_project_analysis2 layout through twenty-three
 * final public fields: thirteen BlockEditTextView blocks, two ButtonBlockView blocks, three
 * RequiredCheckbox boxes, a LinearLayout, a FrameLayout and three TextView labels. The static
 * inflate overloads create the view tree from the layout id through DataBindingUtil, optionally
 * attaching it to a parent. The bind overloads wrap a tree already inflated from the same layout.
 * All of them return the binding the data binding library creates for that id, cast to this type.
 * The protected constructor is the only place the fields are set, so the references never change
 * after construction.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.BlockEditTextView;
import com.ixlalor.oa.widgets.views.ButtonBlockView;
import com.ixlalor.oa.widgets.views.RequiredCheckbox;

@SuppressWarnings("unchecked")
public abstract class LayoutFreeProjectAnalysis2Binding extends ViewDataBinding {
    /**
     * Each field's declared class must match the view that carries this id in the layout, because
     * a subclass passes the found view into the slot of this type.
     */
    @NonNull
    public final BlockEditTextView btnAuxiliaryMaterialsPurchase;

    @NonNull
    public final BlockEditTextView btnConstructionMaterialExpenses;

    @NonNull
    public final BlockEditTextView btnConstructionWorkerExpense;

    @NonNull
    public final BlockEditTextView btnCostRecoveryYears;

    @NonNull
    public final BlockEditTextView btnDevicePurchaseContract;

    /**
     * Two of the blocks, this one and btnPeriodOfPayment, are ButtonBlockView, while the other
     * thirteen blocks are BlockEditTextView; code reading them has to use the API of the declared
     * class.
     */
    @NonNull
    public final ButtonBlockView btnEveryTimePayment;

    @NonNull
    public final ButtonBlockView btnPeriodOfPayment;

    @NonNull
    public final BlockEditTextView btnPrimaryDevicePurchase;

    @NonNull
    public final BlockEditTextView btnProjectContract;

    @NonNull
    public final BlockEditTextView btnServiceContract;

    @NonNull
    public final BlockEditTextView btnServiceExpenses;

    @NonNull
    public final BlockEditTextView btnSoftwarePurchase;

    @NonNull
    public final BlockEditTextView btnSubProjectYears;

    @NonNull
    public final BlockEditTextView btnWarrantyMaintainExpenses;

    @NonNull
    public final BlockEditTextView btnWithoutInvoicePurchase;

    /**
     * Three fields are RequiredCheckbox; chkPanel, listed among them by name, is a LinearLayout
     * rather than a checkbox.
     */
    @NonNull
    public final RequiredCheckbox chkConstructionManagement;

    @NonNull
    public final RequiredCheckbox chkMarketManagerCommission;

    /**
     * A plain LinearLayout, so its children can be shown, hidden or changed as a group through the
     * ViewGroup API.
     */
    @NonNull
    public final LinearLayout chkPanel;

    @NonNull
    public final RequiredCheckbox chkTechnologyHelp;

    /**
     * Typed only as a FrameLayout; this class puts nothing inside it, so any content it holds is
     * added by the code that uses the binding.
     */
    @NonNull
    public final FrameLayout fragmentMarketManagerCommission;

    @NonNull
    public final TextView tvMaterialPurchaseExpenses;

    @NonNull
    public final TextView tvPurchaseConstructionTotalAmount;

    @NonNull
    public final TextView tvSellerIncome;

    /**
     * Parameters follow alphabetical order of field name, 23 views in all. Since thirteen of them
     * share the BlockEditTextView type, passing two of those in swapped slots would compile and
     * silently wire the wrong input to a field.
     */
    protected LayoutFreeProjectAnalysis2Binding(DataBindingComponent _bindingComponent, View _root,
                                                int _localFieldCount,
                                                BlockEditTextView btnAuxiliaryMaterialsPurchase,
                                                BlockEditTextView btnConstructionMaterialExpenses,
                                                BlockEditTextView btnConstructionWorkerExpense,
                                                BlockEditTextView btnCostRecoveryYears,
                                                BlockEditTextView btnDevicePurchaseContract,
                                                ButtonBlockView btnEveryTimePayment,
                                                ButtonBlockView btnPeriodOfPayment,
                                                BlockEditTextView btnPrimaryDevicePurchase,
                                                BlockEditTextView btnProjectContract,
                                                BlockEditTextView btnServiceContract,
                                                BlockEditTextView btnServiceExpenses,
                                                BlockEditTextView btnSoftwarePurchase,
                                                BlockEditTextView btnSubProjectYears,
                                                BlockEditTextView btnWarrantyMaintainExpenses,
                                                BlockEditTextView btnWithoutInvoicePurchase,
                                                RequiredCheckbox chkConstructionManagement,
                                                RequiredCheckbox chkMarketManagerCommission,
                                                LinearLayout chkPanel,
                                                RequiredCheckbox chkTechnologyHelp,
                                                FrameLayout fragmentMarketManagerCommission,
                                                TextView tvMaterialPurchaseExpenses,
                                                TextView tvPurchaseConstructionTotalAmount,
                                                TextView tvSellerIncome) {
        // The superclass keeps the component, the root view and the count of observable local
        // fields the subclass will watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAuxiliaryMaterialsPurchase = btnAuxiliaryMaterialsPurchase;
        this.btnConstructionMaterialExpenses = btnConstructionMaterialExpenses;
        this.btnConstructionWorkerExpense = btnConstructionWorkerExpense;
        this.btnCostRecoveryYears = btnCostRecoveryYears;
        this.btnDevicePurchaseContract = btnDevicePurchaseContract;
        this.btnEveryTimePayment = btnEveryTimePayment;
        this.btnPeriodOfPayment = btnPeriodOfPayment;
        this.btnPrimaryDevicePurchase = btnPrimaryDevicePurchase;
        this.btnProjectContract = btnProjectContract;
        this.btnServiceContract = btnServiceContract;
        this.btnServiceExpenses = btnServiceExpenses;
        this.btnSoftwarePurchase = btnSoftwarePurchase;
        this.btnSubProjectYears = btnSubProjectYears;
        this.btnWarrantyMaintainExpenses = btnWarrantyMaintainExpenses;
        this.btnWithoutInvoicePurchase = btnWithoutInvoicePurchase;
        this.chkConstructionManagement = chkConstructionManagement;
        this.chkMarketManagerCommission = chkMarketManagerCommission;
        this.chkPanel = chkPanel;
        this.chkTechnologyHelp = chkTechnologyHelp;
        this.fragmentMarketManagerCommission = fragmentMarketManagerCommission;
        this.tvMaterialPurchaseExpenses = tvMaterialPurchaseExpenses;
        this.tvPurchaseConstructionTotalAmount = tvPurchaseConstructionTotalAmount;
        this.tvSellerIncome = tvSellerIncome;
    }

    @NonNull
    public static LayoutFreeProjectAnalysis2Binding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root,
                                                            boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil, which is null if none was
        // set, and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutFreeProjectAnalysis2Binding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root,
                                                            boolean attachToRoot,
                                                            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout by id, adds it to root only when attachToRoot is
        // true, and returns the binding registered for the id; the cast relies on that binding
        // being a subclass of this type.
        return (LayoutFreeProjectAnalysis2Binding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_free_project_analysis2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutFreeProjectAnalysis2Binding inflate(
            @NonNull LayoutInflater inflater) {
        // Same as the component overload below, with the default component supplied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutFreeProjectAnalysis2Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root's layout_* attributes are not
        // resolved and the returned root view is not yet in any hierarchy, so the caller must add
        // it.
        return (LayoutFreeProjectAnalysis2Binding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_free_project_analysis2, null, false, bindingComponent);
    }

    public static LayoutFreeProjectAnalysis2Binding bind(@NonNull View view) {
        // For a tree already inflated from this layout; uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutFreeProjectAnalysis2Binding bind(@NonNull View view,
                                                         @Nullable DataBindingComponent bindingComponent) {
        // Passes the existing view and this layout's id so the library builds the binding from the
        // views already present instead of inflating again.
        return (LayoutFreeProjectAnalysis2Binding) bind(bindingComponent, view, R.layout.layout_free_project_analysis2);
    }
}
