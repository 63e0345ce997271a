/*
 * Declares the binding type for the fragment_project_create_analysis2 layout, exposing its next
 * button and the NestedScrollView content area. The four inflate overloads differ only in whether
 * a parent and attach flag are given and whether a DataBindingComponent is supplied, with
 * DataBindingUtil's default used whenever one is missing. The two bind overloads do the same for a
 * view that is already inflated. A subclass passes both views through the protected constructor.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ixlalor.oa.R;

public abstract class FragmentProjectCreateAnalysis2Binding extends ViewDataBinding {
    @NonNull
    public final Button btnNext;

    @NonNull
    public final NestedScrollView layoutContent;

    /**
     * The Button comes before the scroll view, and a subclass must keep this order when it passes
     * its casts.
     */
    protected FragmentProjectCreateAnalysis2Binding(DataBindingComponent _bindingComponent,
            View _root, int _localFieldCount, Button btnNext, NestedScrollView layoutContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.layoutContent = layoutContent;
    }

    @NonNull
    public static FragmentProjectCreateAnalysis2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true, the inflated tree is added to root; when false, root only
     * provides layout parameters.
     */
    @NonNull
    public static FragmentProjectCreateAnalysis2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentProjectCreateAnalysis2Binding>inflate(inflater, R.layout.fragment_project_create_analysis2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentProjectCreateAnalysis2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached with a null parent, so the caller must add the returned root to a
     * container.
     */
    @NonNull
    public static FragmentProjectCreateAnalysis2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentProjectCreateAnalysis2Binding>inflate(inflater, R.layout.fragment_project_create_analysis2, null, false, bindingComponent);
    }

    public static FragmentProjectCreateAnalysis2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the superclass bind returning the binding registered for
     * fragment_project_create_analysis2.
     */
    public static FragmentProjectCreateAnalysis2Binding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (FragmentProjectCreateAnalysis2Binding)bind(bindingComponent, view, R.layout.fragment_project_create_analysis2);
    }
}
