/*
 * Creates the concrete score-screen binding. The layout holds a header with an avatar, a name, a
 * staff level and a department, then score and assessment text, a tips line, a progress bar, a
 * ViewPager, and previous, commit and next controls. mapBindings fills sixteen slots from the id
 * map, and the constructor casts slots 1 to 15 into the superclass fields. Only a dirty bit,
 * guarded by the object's lock, is tracked afterwards, because no variable or observable feeds the
 * views.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.CircleImageView;

public class ActivityScoreBindingImpl extends ActivityScoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the views' order in the layout. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutHeader, 1);
        sViewsWithIds.put(R.id.imgUserAvatar, 2);
        sViewsWithIds.put(R.id.tvUserName, 3);
        sViewsWithIds.put(R.id.tvStaffLevel, 4);
        sViewsWithIds.put(R.id.tvDepartment, 5);
        sViewsWithIds.put(R.id.tvScoreValue, 6);
        sViewsWithIds.put(R.id.tvAssessmentResultScore, 7);
        sViewsWithIds.put(R.id.tvItemTitle, 8);
        sViewsWithIds.put(R.id.tvAssessmentDT, 9);
        sViewsWithIds.put(R.id.tvTips, 10);
        sViewsWithIds.put(R.id.progressbar, 11);
        sViewsWithIds.put(R.id.viewPager, 12);
        sViewsWithIds.put(R.id.tvPreItem, 13);
        sViewsWithIds.put(R.id.tvCommit, 14);
        sViewsWithIds.put(R.id.tvNext, 15);
    }
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * At -1L every bit is set, so the binding counts as pending from construction on.
     */
    private long mDirtyFlags = -1L;
    public ActivityScoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are sixteen slots: the root plus fifteen ids. For example, R.id.viewPager lands in
        // bindings[12].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityScoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the views in the order of this call, not in slot order. The
        // avatar (2) comes before the header layout (1), then the progressbar (11), then TextViews
        // from slots 9, 7, 14, 5, 8, 15, 13, 6, 4, 10 and 3, and the ViewPager (12) comes last.
        // Each cast must match the type the superclass constructor expects at that position.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (ProgressBar) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (ViewPager) bindings[12]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind only after every field and the
        // root tag are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the local field count passed to the superclass is 0, so nothing is
        // observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen under the lock that invalidateAll also holds, so no
            // invalidation is lost between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
