/*
 * Gives typed access to the views of the layout_cooperation_anchor_project_analysis2 layout
 * through fifteen final public fields: six BlockEditTextView blocks, two ButtonBlockView blocks
 * and seven TextView labels. The static inflate overloads build a new view tree through
 * DataBindingUtil. The bind overloads attach to a tree that was already inflated from the same
 * layout. Both return the concrete binding the data binding library creates for that layout id,
 * cast to this type. The protected constructor is the only place the fields are assigned, so each
 * reference stays fixed for the life of the binding, and callers work with the views directly.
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
import android.widget.TextView;

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.BlockEditTextView;
import com.ixlalor.oa.widgets.views.ButtonBlockView;

@SuppressWarnings("unchecked")
public abstract class LayoutCooperationAnchorProjectAnalysis2Binding extends ViewDataBinding {
    @NonNull
    public final BlockEditTextView btnManpowerSellIncomeRate;

    @NonNull
    public final BlockEditTextView btnMaterialSellIncomeRate;

    @NonNull
    public final ButtonBlockView btnPrimaryDevicePurchase;

    @NonNull
    public final ButtonBlockView btnPurchaseConstructionManpowerSelect;

    @NonNull
    public final BlockEditTextView btnSellCommissionTax;

    @NonNull
    public final BlockEditTextView btnSellDevPurchase;

    @NonNull
    public final BlockEditTextView btnSellProject;

    @NonNull
    public final BlockEditTextView btnSellService;

    @NonNull
    public final TextView tvManagementIncome;

    @NonNull
    public final TextView tvManpowerSellIncome;

    @NonNull
    public final TextView tvMaterialSellIncome;

    @NonNull
    public final TextView tvProjectSellerRate;

    @NonNull
    public final TextView tvPurchaseConstructionManpower;

    @NonNull
    public final TextView tvPurchaseMaterialTotalAmount;

    @NonNull
    public final TextView tvSellerIncomeWithCooperation;

    /**
     * Receives views that a subclass has already found in the inflated tree. The parameters follow
     * alphabetical order of field name, not their order in the layout, so a subclass must pass
     * each view in the slot of the same name; a swap between two views of the same type would
     * still compile and would silently wire the wrong view.
     */
    protected LayoutCooperationAnchorProjectAnalysis2Binding(DataBindingComponent _bindingComponent,
                                                             View _root,
                                                             int _localFieldCount,
                                                             BlockEditTextView btnManpowerSellIncomeRate,
                                                             BlockEditTextView btnMaterialSellIncomeRate,
                                                             ButtonBlockView btnPrimaryDevicePurchase,
                                                             ButtonBlockView btnPurchaseConstructionManpowerSelect,
                                                             BlockEditTextView btnSellCommissionTax,
                                                             BlockEditTextView btnSellDevPurchase,
                                                             BlockEditTextView btnSellProject,
                                                             BlockEditTextView btnSellService,
                                                             TextView tvManagementIncome,
                                                             TextView tvManpowerSellIncome,
                                                             TextView tvMaterialSellIncome,
                                                             TextView tvProjectSellerRate,
                                                             TextView tvPurchaseConstructionManpower,
                                                             TextView tvPurchaseMaterialTotalAmount,
                                                             TextView tvSellerIncomeWithCooperation) {
        // The superclass keeps the binding component, the root view and the number of observable
        // local fields; a binding with no observed fields passes 0 here.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnManpowerSellIncomeRate = btnManpowerSellIncomeRate;
        this.btnMaterialSellIncomeRate = btnMaterialSellIncomeRate;
        this.btnPrimaryDevicePurchase = btnPrimaryDevicePurchase;
        this.btnPurchaseConstructionManpowerSelect = btnPurchaseConstructionManpowerSelect;
        this.btnSellCommissionTax = btnSellCommissionTax;
        this.btnSellDevPurchase = btnSellDevPurchase;
        this.btnSellProject = btnSellProject;
        this.btnSellService = btnSellService;
        this.tvManagementIncome = tvManagementIncome;
        this.tvManpowerSellIncome = tvManpowerSellIncome;
        this.tvMaterialSellIncome = tvMaterialSellIncome;
        this.tvProjectSellerRate = tvProjectSellerRate;
        this.tvPurchaseConstructionManpower = tvPurchaseConstructionManpower;
        this.tvPurchaseMaterialTotalAmount = tvPurchaseMaterialTotalAmount;
        this.tvSellerIncomeWithCooperation = tvSellerIncomeWithCooperation;
    }

    /**
     * Uses whatever component was registered as the default with DataBindingUtil, which is null
     * when none was set, and defers to the four-argument overload for the actual inflation.
     */
    @NonNull
    public static LayoutCooperationAnchorProjectAnalysis2Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCooperationAnchorProjectAnalysis2Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout by resource id, attaches the result to root only
        // when attachToRoot is true, and returns the binding it creates for that id; the cast
        // depends on the library mapping this layout id to a subclass of this type.
        return (LayoutCooperationAnchorProjectAnalysis2Binding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_cooperation_anchor_project_analysis2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutCooperationAnchorProjectAnalysis2Binding inflate(
            @NonNull LayoutInflater inflater) {
        // Same as the component overload below, with the default component filled in.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCooperationAnchorProjectAnalysis2Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the root element's layout_*
        // attributes are not resolved against any parent and the caller must add the returned root
        // view to a container itself.
        return (LayoutCooperationAnchorProjectAnalysis2Binding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_cooperation_anchor_project_analysis2, null, false, bindingComponent);
    }

    /**
     * For a view tree that was inflated elsewhere from this same layout; uses the default
     * component.
     */
    public static LayoutCooperationAnchorProjectAnalysis2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCooperationAnchorProjectAnalysis2Binding bind(@NonNull View view,
                                                                      @Nullable DataBindingComponent bindingComponent) {
        // Hands the existing view and this layout's id to the library, which builds the binding
        // registered for that id from the views already in the tree instead of inflating new ones.
        return (LayoutCooperationAnchorProjectAnalysis2Binding)bind(bindingComponent, view, R.layout.layout_cooperation_anchor_project_analysis2);
    }
}
