/*
 * Declares the typed handle for the fragment_my_tobe_process layout and exposes its TabLayout and
 * ViewPager as final fields that the subclass constructor sets once. Each static inflate and bind
 * overload ends up on that layout id. The shorter overloads fill in the default binding component
 * and forward to the longer ones, and the object the library returns is cast back to this type.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlalor.oa.R;

public abstract class FragmentMyTobeProcessBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabHeader;
    @NonNull
    public final ViewPager viewPager;

    protected FragmentMyTobeProcessBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabHeader
        , ViewPager viewPager
    ) {
        // The views are assigned right after the parent constructor, so both fields are set on any
        // binding that inflate or bind returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabHeader = tabHeader;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentMyTobeProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component from DataBindingUtil.getDefaultComponent, so callers without a custom
        // component get the app-wide default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyTobeProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated tree is added to root. Root also supplies layout
        // parameters, and when it is null nothing is attached.
        return (FragmentMyTobeProcessBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_my_tobe_process, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMyTobeProcessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyTobeProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a container itself.
        return (FragmentMyTobeProcessBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_my_tobe_process, null, false, bindingComponent);
    }

    public static FragmentMyTobeProcessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyTobeProcessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the view having been inflated from fragment_my_tobe_process.
        return (FragmentMyTobeProcessBinding)bind(bindingComponent, view, R.layout.fragment_my_tobe_process);
    }
}
