/*
 * Exposes the single ExpandableListView of the tree-mode contact layout, along with static
 * factories that produce a binding for it. The inflate overloads call DataBindingUtil.inflate with
 * fragment_contact_tree_mode_layout, either under a given parent or detached. The bind overloads
 * attach to a tree already inflated from that layout. In each path the library creates the
 * concrete subclass, which passes the list view into the protected constructor to be stored in the
 * final field.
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
import android.widget.ExpandableListView;

public abstract class FragmentContactTreeModeLayoutBinding extends ViewDataBinding {

	/**
	 * In the matching subclass, this field is also the root view of the layout.
	 */
	@NonNull
	public final ExpandableListView expandListView;

	protected FragmentContactTreeModeLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
	                                               ExpandableListView expandListView) {
		super(bindingComponent, root, localFieldCount);
		this.expandListView = expandListView;
	}

	@NonNull
	public static FragmentContactTreeModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
	                                                           @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentContactTreeModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
	                                                           @Nullable ViewGroup root, boolean attachToRoot,
	                                                           @Nullable DataBindingComponent component) {
		return (FragmentContactTreeModeLayoutBinding) DataBindingUtil.inflate(inflater, com.ixlalor.oa.R.layout.fragment_contact_tree_mode_layout, root, attachToRoot, component);
	}

	@NonNull
	public static FragmentContactTreeModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentContactTreeModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
	                                                           @Nullable DataBindingComponent component) {
		// With a null parent and attachToRoot set to false, the list view is returned unattached
		// and without parent layout parameters.
		return (FragmentContactTreeModeLayoutBinding) DataBindingUtil.inflate(inflater, com.ixlalor.oa.R.layout.fragment_contact_tree_mode_layout, null, false, component);
	}

	public static FragmentContactTreeModeLayoutBinding bind(@NonNull View view) {
		// Uses the default component from DataBindingUtil.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static FragmentContactTreeModeLayoutBinding bind(@NonNull View view,
	                                                        @Nullable DataBindingComponent component) {
		// Returns the binding linked to the given view through ViewDataBinding.bind and this
		// layout id.
		return (FragmentContactTreeModeLayoutBinding) bind(component, view, com.ixlalor.oa.R.layout.fragment_contact_tree_mode_layout);
	}
}
