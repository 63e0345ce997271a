/*
 * Declares the typed handle for the fragment_open_door layout. It exposes two CircleImageView
 * fields and two TextView fields, which the subclass constructor sets once. The static inflate and
 * bind overloads all target that layout id. The shorter ones forward with DataBindingUtil's
 * default component, and the longer ones cast what the library returns to this type.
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
import android.widget.TextView;

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.CircleImageView;

public abstract class FragmentOpenDoorBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView imgAvatar;
    @NonNull
    public final CircleImageView imgOpenDoor;
    @NonNull
    public final TextView tvPropmt;
    @NonNull
    public final TextView tvUserName;

    /**
     * The parameters come in the same order as the fields: imgAvatar, imgOpenDoor, tvPropmt,
     * tvUserName. A subclass must pass its views in that order, since the two pairs share types
     * and a swap would still compile.
     */
    protected FragmentOpenDoorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CircleImageView imgAvatar
        , CircleImageView imgOpenDoor
        , TextView tvPropmt
        , TextView tvUserName
    ) {
        // The parent constructor runs first, and the four assignments follow, so every field is
        // filled once construction returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAvatar = imgAvatar;
        this.imgOpenDoor = imgOpenDoor;
        this.tvPropmt = tvPropmt;
        this.tvUserName = tvUserName;
    }

    @NonNull
    public static FragmentOpenDoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOpenDoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the tree is added to root. When root is null, nothing is
        // attached.
        return (FragmentOpenDoorBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_open_door, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOpenDoorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOpenDoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Returns a detached tree, so the caller is responsible for adding the root view to a
        // parent.
        return (FragmentOpenDoorBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_open_door, null, false, bindingComponent);
    }

    public static FragmentOpenDoorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOpenDoorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from fragment_open_door.
        return (FragmentOpenDoorBinding)bind(bindingComponent, view, R.layout.fragment_open_door);
    }
}
