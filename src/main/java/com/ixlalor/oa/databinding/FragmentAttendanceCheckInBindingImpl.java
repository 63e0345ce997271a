/*
 * Builds the concrete binding for the attendance check-in layout by walking the inflated view tree
 * once and placing each view with a listed id into a fixed slot. The static table sViewsWithIds
 * gives each id its slot, mapBindings fills an 18-entry array from it, and the private constructor
 * casts each slot into the base-class field of the same name. The layout declares no variables or
 * observables, so the rebind cycle only moves mDirtyFlags: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class FragmentAttendanceCheckInBindingImpl extends FragmentAttendanceCheckInBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// The layout has no included layouts, so sIncludes stays null.
		sIncludes = null;
		// Slot 0 is kept for the root view, so the listed ids use slots 1 to 17, giving 18 slots
		// in all.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.ixlalor.oa.R.id.tvDate, 1);
		sViewsWithIds.put(com.ixlalor.oa.R.id.layoutOnWorkCheck, 2);
		sViewsWithIds.put(com.ixlalor.oa.R.id.imgTopCirclePoint, 3);
		sViewsWithIds.put(com.ixlalor.oa.R.id.viewLine, 4);
		sViewsWithIds.put(com.ixlalor.oa.R.id.imgBottomCirclePoint, 5);
		sViewsWithIds.put(com.ixlalor.oa.R.id.tvCheckinTimePropmt, 6);
		sViewsWithIds.put(com.ixlalor.oa.R.id.tvAMState, 7);
		sViewsWithIds.put(com.ixlalor.oa.R.id.tvCheckinAddress, 8);
		sViewsWithIds.put(com.ixlalor.oa.R.id.tvCheckOutTimePropmt, 9);
		sViewsWithIds.put(com.ixlalor.oa.R.id.tvPMState, 10);
		sViewsWithIds.put(com.ixlalor.oa.R.id.tvUpdateCheckOut, 11);
		sViewsWithIds.put(com.ixlalor.oa.R.id.tvCheckOutAddress, 12);
		sViewsWithIds.put(com.ixlalor.oa.R.id.btnCheckOnWork, 13);
		sViewsWithIds.put(com.ixlalor.oa.R.id.tvCheckPropmt, 14);
		sViewsWithIds.put(com.ixlalor.oa.R.id.tvLocationAddress, 15);
		sViewsWithIds.put(com.ixlalor.oa.R.id.tvUpdateAddress, 16);
		sViewsWithIds.put(com.ixlalor.oa.R.id.tvWithoutPermissionPropmt, 17);
	}

	// views
	@NonNull
	private final ConstraintLayout mboundView0;
	/**
	 * Starts at -1 so that any read before the constructor's invalidateAll already counts as
	 * pending. Every access to it goes through synchronized(this).
	 */
	private long mDirtyFlags = -1L;

	public FragmentAttendanceCheckInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The 18 passed here must equal the highest slot in sViewsWithIds plus one. A new id
		// placed at slot 18 without raising this count would not fit in the array.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
	}

	private FragmentAttendanceCheckInBindingImpl(DataBindingComponent bindingComponent, View root,
	                                             Object[] bindings) {
		// The 0 means no observable fields are tracked. Each index matches the slot assigned in
		// the static block: for example, btnCheckOnWork was put at 13, so bindings[13] is cast to
		// Button and passed first.
		super(bindingComponent, root, 0
				, (Button) bindings[13]
				, (ImageView) bindings[5]
				, (ImageView) bindings[3]
				, (ConstraintLayout) bindings[2]
				, (TextView) bindings[7]
				, (TextView) bindings[12]
				, (TextView) bindings[9]
				, (TextView) bindings[14]
				, (TextView) bindings[8]
				, (TextView) bindings[6]
				, (TextView) bindings[1]
				, (TextView) bindings[15]
				, (TextView) bindings[10]
				, (TextView) bindings[16]
				, (TextView) bindings[11]
				, (TextView) bindings[17]
				, (View) bindings[4]
		);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		// Clears the binding tag that mapBindings used to recognise the root view.
		this.mboundView0.setTag(null);
		// setRootTag stores this binding on the root view so that DataBindingUtil.getBinding can
		// return it later.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Sets the single dirty bit; requestRebind then schedules executeBindings for a later
			// frame.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			// Clearing the flags inside the lock makes hasPendingBindings return false from here
			// on. With no bound expressions, there is nothing else to apply.
			mDirtyFlags = 0;
		}
	}
}
