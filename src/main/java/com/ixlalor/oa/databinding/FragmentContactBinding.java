/*
 * Exposes the three views of the contact screen layout through final fields: a FrameLayout
 * container and two ImageView mode views. Static factories either inflate fragment_contact or bind
 * an existing view tree. Each factory funnels into DataBindingUtil.inflate or
 * ViewDataBinding.bind, which create the matching subclass; that subclass locates the views and
 * hands them to the protected constructor. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class FragmentContactBinding extends ViewDataBinding {

	@NonNull
	public final FrameLayout fragContactLst;
	@NonNull
	public final ImageView imgContactIndexMode;
	@NonNull
	public final ImageView imgContactTreeMode;

	/**
	 * The two ImageView parameters share a type. Swapping them in a subclass call would compile,
	 * yet each mode view would end up in the other's field.
	 */
	protected FragmentContactBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
	                                 FrameLayout fragContactLst, ImageView imgContactIndexMode,
	                                 ImageView imgContactTreeMode) {
		super(bindingComponent, root, localFieldCount);
		this.fragContactLst = fragContactLst;
		this.imgContactIndexMode = imgContactIndexMode;
		this.imgContactTreeMode = imgContactTreeMode;
	}

	@NonNull
	public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
	                                             boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
	                                             boolean attachToRoot, @Nullable DataBindingComponent component) {
		// The cast relies on the library mapping fragment_contact to this binding's subclass.
		return (FragmentContactBinding) DataBindingUtil.inflate(inflater, com.ixlalor.oa.R.layout.fragment_contact, root, attachToRoot, component);
	}

	@NonNull
	public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
	                                             @Nullable DataBindingComponent component) {
		// A null parent and false mean the returned root is not attached and gets no parent layout
		// parameters.
		return (FragmentContactBinding) DataBindingUtil.inflate(inflater, com.ixlalor.oa.R.layout.fragment_contact, null, false, component);
	}

	public static FragmentContactBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static FragmentContactBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
		// The view must come from fragment_contact for the library to pick the matching binding
		// class.
		return (FragmentContactBinding) bind(component, view, com.ixlalor.oa.R.layout.fragment_contact);
	}
}
