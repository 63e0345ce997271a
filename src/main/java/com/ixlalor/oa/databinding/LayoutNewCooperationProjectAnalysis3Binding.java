/*
 * Declares typed, non-null references to the views of layout_new_cooperation_project_analysis3,
 * plus the static entry points that create or attach a binding for it. The inflate overloads fill
 * in defaults (the default DataBindingComponent, no parent, no attachment) and end in
 * DataBindingUtil.inflate with this layout's resource id. The bind overloads go through
 * ViewDataBinding.bind for a view that already exists. A concrete subclass maps the views and
 * passes them to the protected constructor, which stores each once in a public final field.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalor.oa.widgets.views.BlockEditTextView;

/**
 * Being abstract, this class is only ever created through a subclass that maps the layout's views;
 * callers get instances from inflate or bind.
 */
public abstract class LayoutNewCooperationProjectAnalysis3Binding extends ViewDataBinding {
    /**
     * All fourteen btn fields here are BlockEditTextView, so code that treats them as
     * ButtonBlockView would not compile.
     */
    @NonNull
    public final BlockEditTextView btnBusinessFeeExpenses;
    @NonNull
    public final BlockEditTextView btnConstructionManagementCost;
    @NonNull
    public final BlockEditTextView btnMarketCostExpenses;
    @NonNull
    public final BlockEditTextView btnMarketDeputyManagerCommission;
    @NonNull
    public final BlockEditTextView btnMarketManagerCommission;
    @NonNull
    public final BlockEditTextView btnMustCostExpenses;
    @NonNull
    public final BlockEditTextView btnProjectBasicProfit;
    @NonNull
    public final BlockEditTextView btnProjectBasicProfitRate;
    @NonNull
    public final BlockEditTextView btnProjectIncomeYearRate;
    @NonNull
    public final BlockEditTextView btnProjectManagerCommission;
    @NonNull
    public final BlockEditTextView btnRiskControl;
    @NonNull
    public final BlockEditTextView btnSellAndPurchaseTax;
    @NonNull
    public final BlockEditTextView btnTechnologyHelpCommission;
    @NonNull
    public final BlockEditTextView btnUseLoanInterest;
    /**
     * The subclass passes mapping slot 0 here, so this field is the layout's root view.
     */
    @NonNull
    public final LinearLayout layoutWithFreeProject;
    /**
     * The only TextView among the fields; the subclass passes slot 4 here.
     */
    @NonNull
    public final TextView tvManagementCost;
    /**
     * localFieldCount is the number of observable fields the base tracks, and the subclass passes
     * 0. Views are stored in parameter order; a new view needs a field, a parameter and a matching
     * argument in the subclass.
     */
    protected LayoutNewCooperationProjectAnalysis3Binding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , BlockEditTextView btnBusinessFeeExpenses
        , BlockEditTextView btnConstructionManagementCost
        , BlockEditTextView btnMarketCostExpenses
        , BlockEditTextView btnMarketDeputyManagerCommission
        , BlockEditTextView btnMarketManagerCommission
        , BlockEditTextView btnMustCostExpenses
        , BlockEditTextView btnProjectBasicProfit
        , BlockEditTextView btnProjectBasicProfitRate
        , BlockEditTextView btnProjectIncomeYearRate
        , BlockEditTextView btnProjectManagerCommission
        , BlockEditTextView btnRiskControl
        , BlockEditTextView btnSellAndPurchaseTax
        , BlockEditTextView btnTechnologyHelpCommission
        , BlockEditTextView btnUseLoanInterest
        , LinearLayout layoutWithFreeProject
        , TextView tvManagementCost
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnBusinessFeeExpenses = btnBusinessFeeExpenses;
        this.btnConstructionManagementCost = btnConstructionManagementCost;
        this.btnMarketCostExpenses = btnMarketCostExpenses;
        this.btnMarketDeputyManagerCommission = btnMarketDeputyManagerCommission;
        this.btnMarketManagerCommission = btnMarketManagerCommission;
        this.btnMustCostExpenses = btnMustCostExpenses;
        this.btnProjectBasicProfit = btnProjectBasicProfit;
        this.btnProjectBasicProfitRate = btnProjectBasicProfitRate;
        this.btnProjectIncomeYearRate = btnProjectIncomeYearRate;
        this.btnProjectManagerCommission = btnProjectManagerCommission;
        this.btnRiskControl = btnRiskControl;
        this.btnSellAndPurchaseTax = btnSellAndPurchaseTax;
        this.btnTechnologyHelpCommission = btnTechnologyHelpCommission;
        this.btnUseLoanInterest = btnUseLoanInterest;
        this.layoutWithFreeProject = layoutWithFreeProject;
        this.tvManagementCost = tvManagementCost;
    }
    @NonNull
    public static LayoutNewCooperationProjectAnalysis3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, which may be null when none was set through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutNewCooperationProjectAnalysis3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root supplies layout parameters. With attachToRoot true the inflated view is also added
        // to root, following LayoutInflater's rules.
        return (LayoutNewCooperationProjectAnalysis3Binding)DataBindingUtil.<LayoutNewCooperationProjectAnalysis3Binding>inflate(inflater, com.ixlalor.oa.R.layout.layout_new_cooperation_project_analysis3, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutNewCooperationProjectAnalysis3Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root view gets no parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutNewCooperationProjectAnalysis3Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutNewCooperationProjectAnalysis3Binding)DataBindingUtil.<LayoutNewCooperationProjectAnalysis3Binding>inflate(inflater, com.ixlalor.oa.R.layout.layout_new_cooperation_project_analysis3, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from this layout, using the default component.
     */
    public static LayoutNewCooperationProjectAnalysis3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutNewCooperationProjectAnalysis3Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id lets the library build the binding for this layout; the cast assumes the
        // result is of this type.
        return (LayoutNewCooperationProjectAnalysis3Binding)bind(bindingComponent, view, com.ixlalor.oa.R.layout.layout_new_cooperation_project_analysis3);
    }
}
