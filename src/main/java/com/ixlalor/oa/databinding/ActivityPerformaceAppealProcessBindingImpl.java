/*
 * Concrete binding for activity_performace_appeal_process. mapBindings scans the tree from root
 * into a 14-slot array, with the RelativeLayout root at 0 and thirteen id-bearing views at 1 to
 * 13. The private constructor then casts each slot to its field type. The layout declares no
 * variables, so the dirty flag only records whether executeBindings has run since the last
 * invalidateAll.
 */
package com.ixlalor.oa.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixlalor.oa.R;

public class ActivityPerformaceAppealProcessBindingImpl extends ActivityPerformaceAppealProcessBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each view id its array slot. For example, R.id.btn_separator_line maps to 12, which
     * the constructor passes as btnSeparatorLine.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topHeader, 1);
        sViewsWithIds.put(R.id.imgUserAvatar, 2);
        sViewsWithIds.put(R.id.tvUserName, 3);
        sViewsWithIds.put(R.id.tvStaffLevel, 4);
        sViewsWithIds.put(R.id.tvDepartment, 5);
        sViewsWithIds.put(R.id.tvAssessmentId, 6);
        sViewsWithIds.put(R.id.tvScoreValue, 7);
        sViewsWithIds.put(R.id.tvScoreValueTips, 8);
        sViewsWithIds.put(R.id.edtRemark, 9);
        sViewsWithIds.put(R.id.layoutBtns, 10);
        sViewsWithIds.put(R.id.btnRefuse, 11);
        sViewsWithIds.put(R.id.btn_separator_line, 12);
        sViewsWithIds.put(R.id.btnModify, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Nonzero while a rebind is pending. It starts with all bits set, invalidateAll in the
     * constructor sets it to 1, and executeBindings returns it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityPerformaceAppealProcessBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots hold the thirteen mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPerformaceAppealProcessBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here follows the parent constructor, not the slot numbers: btnModify comes
        // first but takes bindings[13], and topHeader takes bindings[1]. A wrong index would throw
        // ClassCastException or give a field the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (com.ixlalor.oa.widgets.views.CircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the root's tag, then setRootTag attaches this binding to the root so it can be
        // looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Flag changes happen under this monitor; the rebind request is made after the lock is
     * released.
     */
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

    /**
     * Returns true for every id and keeps nothing, since no variable fields exist here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only swaps the flags to 0 under the lock; no view is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
