/*
 * Declares typed, non-null references to the views of layout_free_project_analysis3, plus the
 * static entry points that create or attach a binding for that layout. Each inflate overload fills
 * in defaults (the default DataBindingComponent, no parent, no attachment) and ends in
 * DataBindingUtil.inflate with this layout's resource id. The bind overloads go through
 * ViewDataBinding.bind for a view that already exists. A concrete subclass supplies the views to
 * the protected constructor, which stores them once in public final fields.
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
import com.ixlalor.oa.widgets.views.ButtonBlockView;

/**
 * Being abstract, this class is only ever created through a subclass that maps the layout's views;
 * callers get instances from inflate or bind.
 */
public abstract class LayoutFreeProjectAnalysis3Binding extends ViewDataBinding {
    /**
     * Only this field and btnUseLoanInterest are BlockEditTextView; the other twelve btn fields
     * are ButtonBlockView, so code reading them must use the matching type.
     */
    @NonNull
    public final BlockEditTextView btnBusinessFeeExpenses;
    @NonNull
    public final ButtonBlockView btnConstructionManagementCost;
    @NonNull
    public final ButtonBlockView btnMarketCostExpenses;
    @NonNull
    public final ButtonBlockView btnMarketDeputyManagerCommission;
    @NonNull
    public final ButtonBlockView btnMarketManagerCommission;
    @NonNull
    public final ButtonBlockView btnMustCostExpenses;
    @NonNull
    public final ButtonBlockView btnProjectBasicProfit;
    @NonNull
    public final ButtonBlockView btnProjectBasicProfitRate;
    @NonNull
    public final ButtonBlockView btnProjectIncomeYearRate;
    @NonNull
    public final ButtonBlockView btnProjectManagerCommission;
    @NonNull
    public final ButtonBlockView btnRiskControl;
    @NonNull
    public final ButtonBlockView btnSellAndPurchaseTax;
    @NonNull
    public final ButtonBlockView btnTechnologyHelpCommission;
    /**
     * The second BlockEditTextView among the btn fields, unlike the ButtonBlockView fields around
     * it.
     */
    @NonNull
    public final BlockEditTextView btnUseLoanInterest;
    /**
     * The subclass passes mapping slot 0 here, so this field holds the layout's root view.
     */
    @NonNull
    public final LinearLayout layoutWithFreeProject;
    @NonNull
    public final TextView tvManagementCost;
    /**
     * localFieldCount tells the base how many observable fields to track, and the subclass passes
     * 0. Adding a view means adding a field, a parameter here and a matching argument in the
     * subclass, all in the same order.
     */
    protected LayoutFreeProjectAnalysis3Binding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , BlockEditTextView btnBusinessFeeExpenses
        , ButtonBlockView btnConstructionManagementCost
        , ButtonBlockView btnMarketCostExpenses
        , ButtonBlockView btnMarketDeputyManagerCommission
        , ButtonBlockView btnMarketManagerCommission
        , ButtonBlockView btnMustCostExpenses
        , ButtonBlockView btnProjectBasicProfit
        , ButtonBlockView btnProjectBasicProfitRate
        , ButtonBlockView btnProjectIncomeYearRate
        , ButtonBlockView btnProjectManagerCommission
        , ButtonBlockView btnRiskControl
        , ButtonBlockView btnSellAndPurchaseTax
        , ButtonBlockView btnTechnologyHelpCommission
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
    public static LayoutFreeProjectAnalysis3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutFreeProjectAnalysis3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutFreeProjectAnalysis3Binding)DataBindingUtil.<LayoutFreeProjectAnalysis3Binding>inflate(inflater, com.ixlalor.oa.R.layout.layout_free_project_analysis3, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutFreeProjectAnalysis3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutFreeProjectAnalysis3Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutFreeProjectAnalysis3Binding)DataBindingUtil.<LayoutFreeProjectAnalysis3Binding>inflate(inflater, com.ixlalor.oa.R.layout.layout_free_project_analysis3, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from this layout, for example one set as an activity's content,
     * using the default component.
     */
    public static LayoutFreeProjectAnalysis3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutFreeProjectAnalysis3Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Passes the layout id so the library can build the binding for this layout; the cast
        // assumes the result is of this type.
        return (LayoutFreeProjectAnalysis3Binding)bind(bindingComponent, view, com.ixlalor.oa.R.layout.layout_free_project_analysis3);
    }
}
