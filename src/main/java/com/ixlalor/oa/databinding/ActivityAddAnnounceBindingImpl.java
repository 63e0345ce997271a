/*
 * Creates the concrete binding for activity_add_announce. mapBindings walks the inflated tree once
 * and puts each view whose id appears in sViewsWithIds into its numbered slot of a ten-element
 * array. The constructor hands those slots to the fields of the abstract class. The binding sets
 * no values on the views, so its dirty flags only record whether a rebind is pending.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.ButtonBlockView;

public class ActivityAddAnnounceBindingImpl extends ActivityAddAnnounceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no nested bindings are created.
        sIncludes = null;
        // Slots follow layout order. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edtAnnounceTitle, 1);
        sViewsWithIds.put(R.id.edtAnnounceContent, 2);
        sViewsWithIds.put(R.id.radBtnGroup, 3);
        sViewsWithIds.put(R.id.radBtnLevel1, 4);
        sViewsWithIds.put(R.id.radBtnLevel0, 5);
        sViewsWithIds.put(R.id.radBtnLevel2, 6);
        sViewsWithIds.put(R.id.btnReceiver, 7);
        sViewsWithIds.put(R.id.lstAnnexs, 8);
        sViewsWithIds.put(R.id.btnSubmit, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to a single bit.
     */
    private long mDirtyFlags = -1L;
    public ActivityAddAnnounceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the nine ids listed above plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * For example, radBtnLevel0 gets bindings[5] although it is the seventh view argument, because
     * in the layout it follows radBtnLevel1 in slot 4.
     */
    private ActivityAddAnnounceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (ButtonBlockView) bindings[7]
            , (Button) bindings[9]
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            , (RecyclerView) bindings[8]
            , (RadioGroup) bindings[3]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings has already read the root's tag; clearing it leaves the tag free for app
        // code.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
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
            // True from construction or invalidateAll until executeBindings next runs.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock makes hasPendingBindings report false
            // afterwards, and an invalidateAll that runs later sets them again.
            mDirtyFlags = 0;
        }
    }
}
