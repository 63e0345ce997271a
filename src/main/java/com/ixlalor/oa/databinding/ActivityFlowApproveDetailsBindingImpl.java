/*
 * Turns an inflated approval-details tree into typed references for 15 identified views and tracks
 * whether a rebind is pending. The static table assigns slots 1 to 15 in layout order. mapBindings
 * fills a 16-element array, and the private constructor casts the slots into the superclass fields
 * in that class's parameter order, keeping slot 0 as the root LinearLayout. Because no variables
 * or observable fields exist, invalidateAll, hasPendingBindings and executeBindings only set, read
 * and clear one dirty flag under the same lock.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.CircleImageView;

public class ActivityFlowApproveDetailsBindingImpl extends ActivityFlowApproveDetailsBinding  {

    /**
     * Null because the layout pulls in no included binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow layout order. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Every slot must stay below the 16 passed to mapBindings. Adding a view means a new slot
        // here and a matching cast in the constructor.
        sViewsWithIds.put(R.id.imgAvatar, 1);
        sViewsWithIds.put(R.id.tvUserName, 2);
        sViewsWithIds.put(R.id.tvFlowState, 3);
        sViewsWithIds.put(R.id.imgApprovalState, 4);
        sViewsWithIds.put(R.id.frameContentDetails, 5);
        sViewsWithIds.put(R.id.lstAnnexs, 6);
        sViewsWithIds.put(R.id.line1, 7);
        sViewsWithIds.put(R.id.lstApprovers, 8);
        sViewsWithIds.put(R.id.separatorLine, 9);
        sViewsWithIds.put(R.id.layoutAutoApprovePanel, 10);
        sViewsWithIds.put(R.id.chkAutoApprove, 11);
        sViewsWithIds.put(R.id.layoutButtons, 12);
        sViewsWithIds.put(R.id.btnReject, 13);
        sViewsWithIds.put(R.id.btnAgree, 14);
        sViewsWithIds.put(R.id.btnCancel, 15);
    }
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits are set, so hasPendingBindings already returns true before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    public ActivityFlowApproveDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root plus 15 mapped ids, so the slots run from 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * For example, btnAgree has slot 14 yet is the first view argument, and btnCancel at slot 15
     * is second. The casts fix each slot's type: slot 5 must be a LinearLayout and slot 10 a
     * FrameLayout, or construction throws ClassCastException.
     */
    private ActivityFlowApproveDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[14]
            , (Button) bindings[15]
            , (ImageButton) bindings[13]
            , (CheckBox) bindings[11]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[4]
            , (CircleImageView) bindings[1]
            , (FrameLayout) bindings[10]
            , (LinearLayout) bindings[12]
            , (View) bindings[7]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[8]
            , (View) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping. setRootTag then stores this binding on root
        // so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used since there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked so that a flag written by invalidateAll on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept. Every id, known or not, gets true back.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registered zero observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits ends the pending state. No view is written because
            // nothing is bound to data.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
