/*
 * Gives typed access to the views of the layout_cooperation_anchor_project_analysis3 layout
 * through six final public fields: three ButtonBlockView blocks, one BlockEditTextView, a
 * LinearLayout and a TextView. The static inflate overloads create the view tree through
 * DataBindingUtil, either attached to a given parent or detached. The bind overloads wrap a tree
 * already inflated from the same layout. Every entry point returns the binding the data binding
 * library creates for this layout id. The protected constructor is the only place the fields are
 * assigned, so each reference is fixed once the binding exists.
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

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.BlockEditTextView;
import com.ixlalor.oa.widgets.views.ButtonBlockView;

@SuppressWarnings("unchecked")
public abstract class LayoutCooperationAnchorProjectAnalysis3Binding extends ViewDataBinding {
    @NonNull
    public final ButtonBlockView btnExpensesAndCommission;

    @NonNull
    public final ButtonBlockView btnProfitWithProjectAnalysis;

    @NonNull
    public final ButtonBlockView btnProjectMustExpenses;

    @NonNull
    public final BlockEditTextView btnRiskCost;

    /**
     * Unlike the other fields this is a plain LinearLayout; it is available for adding, removing
     * or hiding child views directly.
     */
    @NonNull
    public final LinearLayout layoutWithCooperation;

    @NonNull
    public final TextView tvProjectAnalysis;

    /**
     * The parameters come in alphabetical order of field name, and a subclass must match each view
     * to the parameter of the same name; the three ButtonBlockView slots share a type, so a swap
     * among them would compile and wire the wrong view.
     */
    protected LayoutCooperationAnchorProjectAnalysis3Binding(DataBindingComponent _bindingComponent,
                                                             View _root,
                                                             int _localFieldCount,
                                                             ButtonBlockView btnExpensesAndCommission,
                                                             ButtonBlockView btnProfitWithProjectAnalysis,
                                                             ButtonBlockView btnProjectMustExpenses,
                                                             BlockEditTextView btnRiskCost, LinearLayout layoutWithCooperation,
                                                             TextView tvProjectAnalysis) {
        // The superclass keeps the component, the root and the count of observable local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnExpensesAndCommission = btnExpensesAndCommission;
        this.btnProfitWithProjectAnalysis = btnProfitWithProjectAnalysis;
        this.btnProjectMustExpenses = btnProjectMustExpenses;
        this.btnRiskCost = btnRiskCost;
        this.layoutWithCooperation = layoutWithCooperation;
        this.tvProjectAnalysis = tvProjectAnalysis;
    }

    @NonNull
    public static LayoutCooperationAnchorProjectAnalysis3Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Falls back to the default component registered with DataBindingUtil, which is null if
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCooperationAnchorProjectAnalysis3Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates by layout id and returns the library's binding for that id; attachToRoot
        // decides whether the new tree is added to root at once.
        return (LayoutCooperationAnchorProjectAnalysis3Binding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_cooperation_anchor_project_analysis3, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutCooperationAnchorProjectAnalysis3Binding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCooperationAnchorProjectAnalysis3Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false means the root's layout_* attributes are not
        // applied and the caller must attach the returned root view itself.
        return (LayoutCooperationAnchorProjectAnalysis3Binding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_cooperation_anchor_project_analysis3, null, false, bindingComponent);
    }

    public static LayoutCooperationAnchorProjectAnalysis3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCooperationAnchorProjectAnalysis3Binding bind(@NonNull View view,
                                                                      @Nullable DataBindingComponent bindingComponent) {
        // Builds the binding for this layout id from the existing view tree instead of inflating a
        // new one.
        return (LayoutCooperationAnchorProjectAnalysis3Binding)bind(bindingComponent, view, R.layout.layout_cooperation_anchor_project_analysis3);
    }
}
