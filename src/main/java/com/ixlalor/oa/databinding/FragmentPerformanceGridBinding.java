/*
 * Declares the typed handle for the fragment_performance_grid layout and exposes five views as
 * final fields: a divider, a RecyclerView list and three TextViews. A subclass constructor fills
 * these fields once. All the static inflate and bind overloads point at that one layout id. The
 * shorter ones supply DataBindingUtil's default component and forward to the longer ones, which
 * cast the library's result back to this type.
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
import android.widget.TextView;

import com.ixlalor.oa.R;

public abstract class FragmentPerformanceGridBinding extends ViewDataBinding {
    @NonNull
    public final View line;
    @NonNull
    public final RecyclerView lstQuestion;
    @NonNull
    public final TextView tvAppeal;
    @NonNull
    public final TextView tvGridHeader;
    @NonNull
    public final TextView tvHeaderTitle;

    /**
     * The parameters follow the alphabetical field order. The three TextView parameters are
     * adjacent, so a subclass that passes them in the wrong order would still compile.
     */
    protected FragmentPerformanceGridBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View line
        , RecyclerView lstQuestion
        , TextView tvAppeal
        , TextView tvGridHeader
        , TextView tvHeaderTitle
    ) {
        // The parent constructor runs first, and the five assignments follow, so each field is set
        // once the object is built.
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
        this.lstQuestion = lstQuestion;
        this.tvAppeal = tvAppeal;
        this.tvGridHeader = tvGridHeader;
        this.tvHeaderTitle = tvHeaderTitle;
    }

    @NonNull
    public static FragmentPerformanceGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component for callers that have none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPerformanceGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the tree is added to root. When root is null it stays detached.
        return (FragmentPerformanceGridBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_performance_grid, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPerformanceGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPerformanceGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Returns a tree with no parent, which the caller must attach itself.
        return (FragmentPerformanceGridBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_performance_grid, null, false, bindingComponent);
    }

    public static FragmentPerformanceGridBinding bind(@NonNull View view) {
        // Builds the binding over a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPerformanceGridBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from fragment_performance_grid.
        return (FragmentPerformanceGridBinding)bind(bindingComponent, view, R.layout.fragment_performance_grid);
    }
}
