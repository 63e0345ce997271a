/*
 * Builds the concrete binding for the analysis3 layout by collecting views from the inflated tree
 * into a 6-slot array and passing them to the parent constructor. The root LinearLayout fills slot
 * 0 and is also exposed as layoutWithCooperation, so that field and the root view are the same
 * object. As in the other layouts here, there are no variables or expressions. The dirty flag is
 * set once in the constructor and cleared by the first executeBindings, with no view updated in
 * between.
 */
package com.ixlalor.oa.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalor.oa.R;
import com.ixlalor.oa.widgets.views.BlockEditTextView;
import com.ixlalor.oa.widgets.views.ButtonBlockView;

@SuppressWarnings("unchecked")
public class LayoutCooperationAnchorProjectAnalysis3BindingImpl extends LayoutCooperationAnchorProjectAnalysis3Binding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Five ids take slots 1 to 5; slot 0 has no id entry and is read as the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnExpensesAndCommission, 1);
        sViewsWithIds.put(R.id.btnProjectMustExpenses, 2);
        sViewsWithIds.put(R.id.btnRiskCost, 3);
        sViewsWithIds.put(R.id.tvProjectAnalysis, 4);
        sViewsWithIds.put(R.id.btnProfitWithProjectAnalysis, 5);
    }

    public LayoutCooperationAnchorProjectAnalysis3BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The size of 6 is one root slot plus five id entries; a new id entry also needs the size
        // raised.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private LayoutCooperationAnchorProjectAnalysis3BindingImpl(android.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // layoutWithCooperation receives bindings[0], the root itself, and
        // btnProfitWithProjectAnalysis receives slot 5 even though it is the second parameter,
        // because the parameter order is alphabetical.
        super(bindingComponent, roots[0], 0
            , (ButtonBlockView) bindings[1]
            , (ButtonBlockView) bindings[5]
            , (ButtonBlockView) bindings[2]
            , (BlockEditTextView) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            );
        // layoutWithCooperation is the root, so this clears the root's plain tag after mapBindings
        // has read it.
        this.layoutWithCooperation.setTag(null);
        // Records this binding on the root views so a later lookup returns this instance.
        setRootTag(roots);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist; any id and value are ignored, and true is returned for every input.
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
        // Taking and resetting the flags under the lock keeps a concurrent invalidateAll from
        // being dropped; nothing else happens because the layout binds no expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
