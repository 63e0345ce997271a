/*
 * Declares handles for the training record layout, a tab strip and a ViewPager, plus the static
 * inflate and bind entry points. Each shorter overload fills in a null parent with no attach, or
 * DataBindingUtil's default component, then delegates to the full form. The full form calls
 * DataBindingUtil with R.layout.activity_train_record and casts the result.
 */
package com.ixlalor.oa.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlalor.oa.R;

public abstract class ActivityTrainRecordBinding extends ViewDataBinding {
    /**
     * A custom SlidingTabLayout, and nothing in this class links it to viewPager.
     */
    @NonNull
    public final com.ixlalor.oa.widgets.views.SlidingTabLayout tabHeaders;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    /**
     * The two views arrive in alphabetical order, tab strip first, and are stored after the base
     * class is set up.
     */
    protected ActivityTrainRecordBinding(android.databinding.DataBindingComponent nonnullBindingComponent, View root, int nonnullLocalFieldCount
        , com.ixlalor.oa.widgets.views.SlidingTabLayout tabHeaders
        , android.support.v4.view.ViewPager viewPager
        ) {
        super(nonnullBindingComponent, root, nonnullLocalFieldCount);
        this.tabHeaders = tabHeaders;
        this.viewPager = viewPager;
    }
    @NonNull
    public static ActivityTrainRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTrainRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        // The cast assumes DataBindingUtil yields a binding of this type for
        // activity_train_record.
        return (ActivityTrainRecordBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_train_record, null, false, component);
    }
    @NonNull
    public static ActivityTrainRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTrainRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        return (ActivityTrainRecordBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_train_record, root, attachToRoot, component);
    }
    public static ActivityTrainRecordBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTrainRecordBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // The cast relies on view having been inflated from activity_train_record.
        return (ActivityTrainRecordBinding)bind(component, view, R.layout.activity_train_record);
    }
}
