/*
 * Concrete binding for activity_seal_apply that locates its views once and then does no binding
 * work. The public constructor has mapBindings fill 14 slots: the root at slot 0 and the thirteen
 * id-mapped views at slots 1 to 13, as listed in sViewsWithIds. The private constructor casts
 * those slots and reorders them into the base class parameters. With no variables and no observed
 * fields, the other overrides only manage a dirty mask that invalidateAll sets, hasPendingBindings
 * reads and executeBindings clears.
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
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.ButtonBlockView;

public class ActivitySealApplyBindingImpl extends ActivitySealApplyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the views' order in the layout. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnUseAddress, 1);
        sViewsWithIds.put(R.id.chkOfficialSeal, 2);
        sViewsWithIds.put(R.id.chkChapterContactSeal, 3);
        sViewsWithIds.put(R.id.chkLegalStampSignatureSeal, 4);
        sViewsWithIds.put(R.id.chkLegalStampSeal, 5);
        sViewsWithIds.put(R.id.btnUser, 6);
        sViewsWithIds.put(R.id.btnUseStartDT, 7);
        sViewsWithIds.put(R.id.btnUseEndDT, 8);
        sViewsWithIds.put(R.id.edtWorkContentDesc, 9);
        sViewsWithIds.put(R.id.edtFileName, 10);
        sViewsWithIds.put(R.id.btnFileType, 11);
        sViewsWithIds.put(R.id.lstAnnexs, 12);
        sViewsWithIds.put(R.id.btnSubmit, 13);
    }
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;
    public ActivitySealApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one more than the highest slot, 13, with slot 0 kept for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySealApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is picked by slot number, not by position. btnFileType takes slot 11
        // because R.id.btnFileType was put with 11, and btnSubmit takes slot 13. A slot changed
        // above must change here too, or the cast fails or a field receives another view of the
        // same type.
        super(bindingComponent, root, 0
            , (ButtonBlockView) bindings[11]
            , (Button) bindings[13]
            , (ButtonBlockView) bindings[1]
            , (ButtonBlockView) bindings[8]
            , (ButtonBlockView) bindings[7]
            , (ButtonBlockView) bindings[6]
            , (CheckBox) bindings[3]
            , (CheckBox) bindings[5]
            , (CheckBox) bindings[4]
            , (CheckBox) bindings[2]
            , (EditText) bindings[10]
            , (EditText) bindings[9]
            , (RecyclerView) bindings[12]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the root carried so setRootTag can store this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // This layout has no variables; the id and value are ignored and true is returned for
        // every call.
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
            // Reading and zeroing the mask in one locked step means a concurrent invalidateAll is
            // either consumed here or leaves a fresh pending bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
