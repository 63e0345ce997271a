/*
 * Connects the activity_attendance_month_total view tree to its binding. The static table numbers
 * ten id'd views 1 to 10, mapBindings fills an eleven-slot array from the tree, and the private
 * constructor passes those views to the superclass while keeping the root ScrollView from slot 0.
 * No expression is bound, so mDirtyFlags only says whether a rebind pass is pending: invalidateAll
 * sets it and schedules the pass, and executeBindings clears it.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixlalor.oa.R;
import com.haibin.calendarview.CalendarView;

public class ActivityAttendanceMonthTotalBindingImpl extends ActivityAttendanceMonthTotalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow layout order. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvYearAndMonth, 1);
        sViewsWithIds.put(R.id.calendarView, 2);
        sViewsWithIds.put(R.id.layoutOnWorkCheck, 3);
        sViewsWithIds.put(R.id.tvCheckinTimePropmt, 4);
        sViewsWithIds.put(R.id.tvAMState, 5);
        sViewsWithIds.put(R.id.tvCheckinAddress, 6);
        sViewsWithIds.put(R.id.tvCheckOutTimePropmt, 7);
        sViewsWithIds.put(R.id.tvPMState, 8);
        sViewsWithIds.put(R.id.tvCheckOutAddress, 9);
        sViewsWithIds.put(R.id.layoutAttendanceState, 10);
    }
    @NonNull
    private final ScrollView mboundView0;

    private long mDirtyFlags = -1L;
    public ActivityAttendanceMonthTotalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Example of the reordering: calendarView, the first parameter, comes from slot 2,
     * layoutAttendanceState from slot 10, and tvYearAndMonth, slot 1, is last.
     */
    private ActivityAttendanceMonthTotalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (CalendarView) bindings[2]
            , (RecyclerView) bindings[10]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // The root's plain tag is cleared and setRootTag then stores this binding on the root,
        // where it can be looked up later.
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
        // Any nonzero flag, including the initial -1, counts as pending.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock as invalidateAll keeps an invalidation that
        // arrives meanwhile from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
