/*
 * Creates the concrete binding for fragment_contact. mapBindings scans the view tree into a
 * four-slot array using the id-to-slot table, and the constructor casts slots 1 to 3 into the base
 * fields while keeping slot 0, the root LinearLayout. Because there are no variables or observed
 * fields, binding work comes down to setting and clearing mDirtyFlags.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class FragmentContactBindingImpl extends FragmentContactBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slots follow this table: imgContactTreeMode 1, imgContactIndexMode 2 and fragContactLst
		// 3, with slot 0 taken by the root.
		sViewsWithIds.put(com.ixlalor.oa.R.id.imgContactTreeMode, 1);
		sViewsWithIds.put(com.ixlalor.oa.R.id.imgContactIndexMode, 2);
		sViewsWithIds.put(com.ixlalor.oa.R.id.fragContactLst, 3);
	}

	// views
	@NonNull
	private final LinearLayout mboundView0;
	private long mDirtyFlags = -1L;

	public FragmentContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The 4 is one more than the highest slot in sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private FragmentContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (FrameLayout) bindings[3]
				, (ImageView) bindings[2]
				, (ImageView) bindings[1]
		);
		this.mboundView0 = (LinearLayout) bindings[0];
		// Clears the tag mapBindings used to recognise the root; setRootTag then records this
		// binding on the root for later lookup.
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		// Schedules executeBindings, which only clears the flag set just above.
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
			mDirtyFlags = 0;
		}
	}
}
