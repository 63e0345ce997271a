/*
 * Declares the typed handle for the fragment_pay_tax layout and holds thirteen views as final
 * fields: ButtonBlockView and BlockEditTextView rows, two check boxes, a divider, an attachment
 * list with its title, and a submit button. The subclass constructor sets each field exactly once.
 * Every static inflate and bind overload targets the same layout id, with the shorter ones
 * forwarding the default component to the longer ones and casting the library's result back to
 * this type.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.BlockEditTextView;
import com.ixlalor.oa.widgets.views.ButtonBlockView;

public abstract class FragmentPayTaxBinding extends ViewDataBinding {
    @NonNull
    public final ButtonBlockView btnCostTaxRate;
    /**
     * An edit-style block view, unlike the neighbouring ButtonBlockView fields, as are btnFactDesc
     * and btnInvoiceRemark.
     */
    @NonNull
    public final BlockEditTextView btnCostTicketAmount;
    @NonNull
    public final ButtonBlockView btnCostTicketRate;
    @NonNull
    public final ButtonBlockView btnCostTicketType;
    @NonNull
    public final BlockEditTextView btnFactDesc;
    @NonNull
    public final BlockEditTextView btnInvoiceRemark;
    @NonNull
    public final ButtonBlockView btnReceiver;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final CheckBox chkProvide;
    @NonNull
    public final CheckBox chkProvideCostTicket;
    /**
     * Typed as a plain View, so only base View methods are available without a cast.
     */
    @NonNull
    public final View line1;
    @NonNull
    public final RecyclerView lstAppendix;
    @NonNull
    public final TextView tvAppendixTitle;

    /**
     * The parameters follow the alphabetical field order, not the on-screen order. A subclass must
     * pass its views in exactly this sequence, since neighbouring parameters of the same type
     * would accept a swapped view without a compile error.
     */
    protected FragmentPayTaxBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ButtonBlockView btnCostTaxRate
        , BlockEditTextView btnCostTicketAmount
        , ButtonBlockView btnCostTicketRate
        , ButtonBlockView btnCostTicketType
        , BlockEditTextView btnFactDesc
        , BlockEditTextView btnInvoiceRemark
        , ButtonBlockView btnReceiver
        , Button btnSubmit
        , CheckBox chkProvide
        , CheckBox chkProvideCostTicket
        , View line1
        , RecyclerView lstAppendix
        , TextView tvAppendixTitle
    ) {
        // The parent constructor runs before the assignments, so every field holds its view once
        // this constructor returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCostTaxRate = btnCostTaxRate;
        this.btnCostTicketAmount = btnCostTicketAmount;
        this.btnCostTicketRate = btnCostTicketRate;
        this.btnCostTicketType = btnCostTicketType;
        this.btnFactDesc = btnFactDesc;
        this.btnInvoiceRemark = btnInvoiceRemark;
        this.btnReceiver = btnReceiver;
        this.btnSubmit = btnSubmit;
        this.chkProvide = chkProvide;
        this.chkProvideCostTicket = chkProvideCostTicket;
        this.line1 = line1;
        this.lstAppendix = lstAppendix;
        this.tvAppendixTitle = tvAppendixTitle;
    }

    @NonNull
    public static FragmentPayTaxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent, so callers that have no component of their
        // own get the app-wide default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPayTaxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the tree is added to root. A null root leaves it detached.
        return (FragmentPayTaxBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_pay_tax, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPayTaxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPayTaxBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller must add the returned root view somewhere.
        return (FragmentPayTaxBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_pay_tax, null, false, bindingComponent);
    }

    public static FragmentPayTaxBinding bind(@NonNull View view) {
        // Binds a view that is already inflated instead of creating a new tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPayTaxBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast depends on the view having come from fragment_pay_tax.
        return (FragmentPayTaxBinding)bind(bindingComponent, view, R.layout.fragment_pay_tax);
    }
}
