/*
 * Declares the binding type for the analysis3 layout. It holds two BlockEditTextView fields, a
 * submit button, a content FrameLayout, an appendix RecyclerView and its title TextView. Each
 * inflate overload ends in DataBindingUtil.inflate with
 * R.layout.fragment_project_create_analysis3, supplying DataBindingUtil's default component where
 * the caller gives none. Bind attaches to a view already inflated from that layout. The fields are
 * final and set once by the protected constructor, so an instance always refers to the views of a
 * single inflation.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.BlockEditTextView;

public abstract class FragmentProjectCreateAnalysis3Binding extends ViewDataBinding {
    @NonNull
    public final BlockEditTextView btnCompanyProfit;

    @NonNull
    public final BlockEditTextView btnCompanyProfitRate;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final FrameLayout layoutContent;

    @NonNull
    public final RecyclerView lstAppendix;

    @NonNull
    public final TextView tvAppendixTitle;

    /**
     * Arguments follow field order. btnCompanyProfit and btnCompanyProfitRate share a type, so
     * swapping them in a subclass call would compile but attach each field to the other view.
     */
    protected FragmentProjectCreateAnalysis3Binding(DataBindingComponent _bindingComponent,
            View _root, int _localFieldCount, BlockEditTextView btnCompanyProfit,
            BlockEditTextView btnCompanyProfitRate, Button btnSubmit, FrameLayout layoutContent,
            RecyclerView lstAppendix, TextView tvAppendixTitle) {
        // _localFieldCount sizes the superclass's tracking of observed fields; the concrete
        // subclass in this package passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCompanyProfit = btnCompanyProfit;
        this.btnCompanyProfitRate = btnCompanyProfitRate;
        this.btnSubmit = btnSubmit;
        this.layoutContent = layoutContent;
        this.lstAppendix = lstAppendix;
        this.tvAppendixTitle = tvAppendixTitle;
    }

    @NonNull
    public static FragmentProjectCreateAnalysis3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true, the inflated tree is added to root; when false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static FragmentProjectCreateAnalysis3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentProjectCreateAnalysis3Binding>inflate(inflater, R.layout.fragment_project_create_analysis3, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentProjectCreateAnalysis3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent with no attaching leaves adding the returned root to a container to the
     * caller.
     */
    @NonNull
    public static FragmentProjectCreateAnalysis3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentProjectCreateAnalysis3Binding>inflate(inflater, R.layout.fragment_project_create_analysis3, null, false, bindingComponent);
    }

    public static FragmentProjectCreateAnalysis3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the superclass bind producing the binding registered for
     * fragment_project_create_analysis3.
     */
    public static FragmentProjectCreateAnalysis3Binding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (FragmentProjectCreateAnalysis3Binding)bind(bindingComponent, view, R.layout.fragment_project_create_analysis3);
    }
}
