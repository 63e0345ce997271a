/*
 * Concrete binding for the personal center layout. Its static table gives each of 23 view ids a
 * slot from 1 to 23, and mapBindings walks the inflated tree into a 24-slot array. The private
 * constructor hands those slots to the abstract parent, cast and reordered to the parent's
 * argument order. Slot 0 is the root view, which becomes the scrollView field as a MyScrollView
 * rather than a separate root field. A single flag word guarded by this object's lock records
 * whether a rebind is pending.
 */
package com.ixlalor.oa.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixlalor.oa.R;

public class FragmentPersonalCenterBindingImpl extends FragmentPersonalCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to exactly one slot. For example, R.id.btnAssement gets 21, and
        // bindings[21] is passed first to the parent because btnAssement is its first view
        // argument.
        sViewsWithIds.put(R.id.layoutHeader, 1);
        sViewsWithIds.put(R.id.ivAvatar, 2);
        sViewsWithIds.put(R.id.tvUserNameAndIdentity, 3);
        sViewsWithIds.put(R.id.tvUserNo, 4);
        sViewsWithIds.put(R.id.tvDepartment, 5);
        sViewsWithIds.put(R.id.layoutMsg, 6);
        sViewsWithIds.put(R.id.tvMsgTitleTips, 7);
        sViewsWithIds.put(R.id.line1, 8);
        sViewsWithIds.put(R.id.tvNewMsgNofity, 9);
        sViewsWithIds.put(R.id.sbtnNewMsg, 10);
        sViewsWithIds.put(R.id.view_separator_line, 11);
        sViewsWithIds.put(R.id.tvShowMsgDetail, 12);
        sViewsWithIds.put(R.id.sbtnMsgDetail, 13);
        sViewsWithIds.put(R.id.layoutFeatures, 14);
        sViewsWithIds.put(R.id.btnUserPhone, 15);
        sViewsWithIds.put(R.id.btnUserQQ, 16);
        sViewsWithIds.put(R.id.btnWeChat, 17);
        sViewsWithIds.put(R.id.btnEmail, 18);
        sViewsWithIds.put(R.id.btnUpdatePwd, 19);
        sViewsWithIds.put(R.id.layoutPerformance, 20);
        sViewsWithIds.put(R.id.btnAssement, 21);
        sViewsWithIds.put(R.id.btnLogOut, 22);
        sViewsWithIds.put(R.id.tvVersion, 23);
    }

    public FragmentPersonalCenterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 24 is the highest slot, 23, plus one for the root in slot 0. Adding an id to
        // the table means raising this count and adding the matching cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalCenterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[21]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[18]
            , (android.widget.Button) bindings[22]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[19]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[15]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[16]
            , (com.ixlalor.oa.widgets.views.ButtonBlockView) bindings[17]
            , (com.ixlalor.oa.widgets.views.CircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[20]
            , (android.view.View) bindings[8]
            , (com.ixlalor.oa.widgets.views.SwitchButton) bindings[13]
            , (com.ixlalor.oa.widgets.views.SwitchButton) bindings[10]
            , (com.ixlalor.oa.widgets.views.MyScrollView) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[11]
            );
        // The root has no field of its own here: it is the MyScrollView from slot 0, so its tag is
        // cleared through scrollView before setRootTag links this binding to the root view.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the rebind it requests targets a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding dirty, and bit 0 is the only bit this class
                // sets.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so an invalidateAll from another thread
        // either lands before and is consumed here, or lands after and stays pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
