/*
 * Gives typed access to the four views of the index-mode contact layout: a SwipeRefreshLayout, an
 * IndexableLayout list from the indexablerv library, a FrameLayout search container and a support
 * SearchView. The static factories either inflate fragment_contact_index_mode_layout through
 * DataBindingUtil.inflate or attach to an existing tree through ViewDataBinding.bind. The library
 * then returns the matching subclass, which fills the final fields once through the protected
 * constructor. Overloads that omit a DataBindingComponent pass the default one.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import me.yokeyword.indexablerv.IndexableLayout;

public abstract class FragmentContactIndexModeLayoutBinding extends ViewDataBinding {

	@NonNull
	public final SwipeRefreshLayout layoutRefresh;
	/**
	 * Typed as the library's IndexableLayout, so any code using this field needs that library
	 * available.
	 */
	@NonNull
	public final IndexableLayout lstContact;
	@NonNull
	public final FrameLayout searchFragment;
	/**
	 * This is the support-library SearchView rather than android.widget.SearchView, so callers
	 * must use the support API.
	 */
	@NonNull
	public final SearchView searchView;

	/**
	 * localFieldCount goes to ViewDataBinding; the subclass passes 0 because nothing in the layout
	 * is observed.
	 */
	protected FragmentContactIndexModeLayoutBinding(DataBindingComponent bindingComponent, View root,
	                                                int localFieldCount, SwipeRefreshLayout layoutRefresh,
	                                                IndexableLayout lstContact, FrameLayout searchFragment,
	                                                SearchView searchView) {
		super(bindingComponent, root, localFieldCount);
		this.layoutRefresh = layoutRefresh;
		this.lstContact = lstContact;
		this.searchFragment = searchFragment;
		this.searchView = searchView;
	}

	@NonNull
	public static FragmentContactIndexModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
	                                                            @Nullable ViewGroup root, boolean attachToRoot) {
		// Forwards with the default component so that every parent-aware inflate path goes through
		// one call.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentContactIndexModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
	                                                            @Nullable ViewGroup root, boolean attachToRoot,
	                                                            @Nullable DataBindingComponent component) {
		return (FragmentContactIndexModeLayoutBinding) DataBindingUtil.inflate(inflater, com.ixlalor.oa.R.layout.fragment_contact_index_mode_layout, root, attachToRoot, component);
	}

	@NonNull
	public static FragmentContactIndexModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentContactIndexModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
	                                                            @Nullable DataBindingComponent component) {
		// A null parent and false mean the root comes back detached, without parent layout
		// parameters.
		return (FragmentContactIndexModeLayoutBinding) DataBindingUtil.inflate(inflater, com.ixlalor.oa.R.layout.fragment_contact_index_mode_layout, null, false, component);
	}

	public static FragmentContactIndexModeLayoutBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static FragmentContactIndexModeLayoutBinding bind(@NonNull View view,
	                                                         @Nullable DataBindingComponent component) {
		// The view tree must come from fragment_contact_index_mode_layout for the cast to hold.
		return (FragmentContactIndexModeLayoutBinding) bind(component, view, com.ixlalor.oa.R.layout.fragment_contact_index_mode_layout);
	}
}
