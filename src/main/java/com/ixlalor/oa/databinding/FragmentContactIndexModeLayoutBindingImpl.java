/*
 * Builds the binding for the index-mode contact layout by running mapBindings over the inflated
 * tree. A table assigns each listed view id a slot; the constructor casts slots 1 to 4 into the
 * base-class fields and keeps slot 0 as the root LinearLayout. Since the layout has no variables,
 * the only state is mDirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import me.yokeyword.indexablerv.IndexableLayout;

public class FragmentContactIndexModeLayoutBindingImpl extends FragmentContactIndexModeLayoutBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slot order differs from field order here: searchView is slot 1 but the last constructor
		// argument, so the casts below take bindings[1] last.
		sViewsWithIds.put(com.ixlalor.oa.R.id.searchView, 1);
		sViewsWithIds.put(com.ixlalor.oa.R.id.layoutRefresh, 2);
		sViewsWithIds.put(com.ixlalor.oa.R.id.lstContact, 3);
		sViewsWithIds.put(com.ixlalor.oa.R.id.searchFragment, 4);
	}

	// views
	@NonNull
	private final LinearLayout mboundView0;
	private long mDirtyFlags = -1L;

	public FragmentContactIndexModeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
	                                                 @NonNull View root) {
		// Five slots: the root at 0 plus the four ids at 1 to 4.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private FragmentContactIndexModeLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
	                                                  Object[] bindings) {
		// Each cast index follows the table; for example, layoutRefresh at slot 2 becomes the
		// first view argument, cast to SwipeRefreshLayout.
		super(bindingComponent, root, 0
				, (SwipeRefreshLayout) bindings[2]
				, (IndexableLayout) bindings[3]
				, (FrameLayout) bindings[4]
				, (SearchView) bindings[1]
		);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Marks the binding dirty once at creation, so a first executeBindings pass is scheduled.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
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
			// Resetting to 0 under the lock ends the pending state that hasPendingBindings
			// reports.
			mDirtyFlags = 0;
		}
	}
}
