/*
 * Declares typed handles for the training details layout, namely a list, ten TextViews and one
 * plain View, along with the static factories that produce a binding for it. The shorter inflate
 * overloads fill in a null parent with no attach, or DataBindingUtil's default component. They
 * then make one call to DataBindingUtil.inflate with R.layout.activity_train_details. The bind
 * overloads attach a binding to a tree already inflated from that layout. Fields are set once in
 * the protected constructor.
 */
package com.ixlalor.oa.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlalor.oa.R;

public abstract class ActivityTrainDetailsBinding extends ViewDataBinding {
    /**
     * The only list field, and no adapter is set on it by the binding.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView lstAppendix;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvAmount;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvDuration;
    @NonNull
    public final android.widget.TextView tvEndDT;
    @NonNull
    public final android.widget.TextView tvPublisherAndTime;
    @NonNull
    public final android.widget.TextView tvStartDT;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTrainScore;
    @NonNull
    public final android.widget.TextView tvTrainType;
    /**
     * Typed as a plain View, so only generic View calls such as setVisibility work without a cast.
     */
    @NonNull
    public final android.view.View viewLine;
    /**
     * Parameters come in alphabetical field order. The TextView parameters are interchangeable to
     * the compiler, so a subclass that swaps two would show text in the wrong place.
     */
    protected ActivityTrainDetailsBinding(android.databinding.DataBindingComponent nonnullBindingComponent, View root, int nonnullLocalFieldCount
        , android.support.v7.widget.RecyclerView lstAppendix
        , android.widget.TextView tvAddress
        , android.widget.TextView tvAmount
        , android.widget.TextView tvContent
        , android.widget.TextView tvDuration
        , android.widget.TextView tvEndDT
        , android.widget.TextView tvPublisherAndTime
        , android.widget.TextView tvStartDT
        , android.widget.TextView tvTitle
        , android.widget.TextView tvTrainScore
        , android.widget.TextView tvTrainType
        , android.view.View viewLine
        ) {
        // The base class is set up with the component, root and observed-field count before any
        // field is stored.
        super(nonnullBindingComponent, root, nonnullLocalFieldCount);
        this.lstAppendix = lstAppendix;
        this.tvAddress = tvAddress;
        this.tvAmount = tvAmount;
        this.tvContent = tvContent;
        this.tvDuration = tvDuration;
        this.tvEndDT = tvEndDT;
        this.tvPublisherAndTime = tvPublisherAndTime;
        this.tvStartDT = tvStartDT;
        this.tvTitle = tvTitle;
        this.tvTrainScore = tvTrainScore;
        this.tvTrainType = tvTrainType;
        this.viewLine = viewLine;
    }
    @NonNull
    public static ActivityTrainDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTrainDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        // Without a parent, the root gets no parent layout parameters. The cast assumes this
        // layout id yields a binding of this type.
        return (ActivityTrainDetailsBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_train_details, null, false, component);
    }
    @NonNull
    public static ActivityTrainDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTrainDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        // The tree is attached to root only when attachToRoot is true and root is not null.
        return (ActivityTrainDetailsBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_train_details, root, attachToRoot, component);
    }
    public static ActivityTrainDetailsBinding bind(@NonNull View view) {
        // Uses the default component for an already inflated view.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTrainDetailsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // The layout id lets the base class choose the binding, and the cast relies on view coming
        // from activity_train_details.
        return (ActivityTrainDetailsBinding)bind(component, view, R.layout.activity_train_details);
    }
}
