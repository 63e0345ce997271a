/*
 * Concrete binding for the password form. mapBindings walks the inflated tree and fills nine
 * slots: the root LinearLayout at 0 and the eight id views at 1 to 8, in layout order. The
 * constructor reorders those slots into the parent's name-ordered parameters, clears the root's
 * tag, registers itself on the root and marks itself dirty. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under this object's lock. Since no variables exist, a rebind
 * only clears those flags.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalor.oa.R;

public class FragmentUpdatePwdBindingImpl extends FragmentUpdatePwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the form top to bottom: label, field, then divider for each of the old and
        // new rows, then label and field for confirm.
        sViewsWithIds.put(R.id.tvOldPwd, 1);
        sViewsWithIds.put(R.id.edtOldPwd, 2);
        sViewsWithIds.put(R.id.line1, 3);
        sViewsWithIds.put(R.id.tvNewPwd, 4);
        sViewsWithIds.put(R.id.edtNewPwd, 5);
        sViewsWithIds.put(R.id.line2, 6);
        sViewsWithIds.put(R.id.tvConfirmNewPwd, 7);
        sViewsWithIds.put(R.id.edtConfirmNewPwd, 8);
    }
    /**
     * Root LinearLayout from slot 0, held only so its tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits set means dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public FragmentUpdatePwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: eight id views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentUpdatePwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to the name-ordered parameters. For example, edtConfirmNewPwd comes first but
        // is read from slot 8, and tvOldPwd comes last from slot 1.
        super(bindingComponent, root, 0
            , (EditText) bindings[8]
            , (EditText) bindings[5]
            , (EditText) bindings[2]
            , (View) bindings[3]
            , (View) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The constructor ends by scheduling the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with the single full-layout bit. The value stays
                // nonzero, so hasPendingBindings returns true until executeBindings runs.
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
        // Accepts any variable id by returning true, and keeps no value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared atomically under the same lock as invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
