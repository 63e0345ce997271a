/*
 * Items are TextViews in a vertical LinearLayout, with offset blank rows added at each end so the
 * first and last items can reach the middle. onMeasure makes the view exactly offset * 2 + 1 rows
 * tall. onScrollChanged recolours the row nearest the middle while scrolling. When a touch ends,
 * mScrollStopCheck checks every 50 ms until scrolling stops, then snaps and reports through
 * select. mSelectedIndex counts the padded list, while the listener gets the index in the list
 * given to setItems.
 */
package com.ixlalor.oa.widgets.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items. It shows offset * 2 + 1 rows; the middle row, between two lines,
 * is the selection. After a fling it snaps to the nearest row and tells the listener.
 */
public class WheelView extends ScrollView {

    /**
     * selectedIndex counts from 0 in the list given to setItems.
     */
    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private static final int SELECTED_COLOR = Color.parseColor("#1E88E5");
    private static final int NORMAL_COLOR = Color.parseColor("#BBBBBB");

    private final LinearLayout mViews;
    private final Paint mLinePaint = new Paint();
    /** The items with offset blank rows at each end. */
    private final List<String> mItems = new ArrayList<>();
    /**
     * A change after setItems leaves the existing padding as it is.
     */
    private int offset = 1;
    private int mSelectedIndex = 1;
    /**
     * Stays zero until the first measure; code that divides by it or snaps with it checks for zero
     * first.
     */
    private int mItemHeight;
    private int mLastScrollY;
    private OnWheelViewListener mListener;

    private final Runnable mScrollStopCheck = new Runnable() {
        @Override
        public void run() {
            int y = getScrollY();
            // Scrolling is still moving, so check again 50 ms later; this waits out a fling.
            if (y != mLastScrollY) {
                mLastScrollY = y;
                postDelayed(this, 50);
                return;
            }
            if (mItemHeight == 0) return;
            // Example: rows 40 px tall, scrollY 95 gives row 2 with 15 left over. 15 is not over
            // 20, so the wheel scrolls back to 80 and selects padded index 2 + offset. With 25
            // left over it would move on to row 3.
            int row = y / mItemHeight;
            int rest = y % mItemHeight;
            if (rest > mItemHeight / 2) row++;
            // select runs even when already aligned, so the listener hears about every stop.
            if (rest != 0) smoothScrollTo(0, row * mItemHeight);
            select(row + offset, true);
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        mViews = new LinearLayout(context);
        mViews.setOrientation(LinearLayout.VERTICAL);
        addView(mViews);
        mLinePaint.setColor(SELECTED_COLOR);
        mLinePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    public int getOffset() {
        return offset;
    }

    /** Rows shown above and below the selection; set it before setItems. */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> items) {
        mItems.clear();
        // offset blank rows before the items and after them.
        for (int i = 0; i < offset; i++) mItems.add("");
        mItems.addAll(items);
        for (int i = 0; i < offset; i++) mItems.add("");
        mViews.removeAllViews();
        for (String item : mItems) mViews.addView(createItemView(item));
        // The first real item, which sits in the middle while scrollY is 0.
        mSelectedIndex = offset;
        scrollTo(0, 0);
        refreshColors();
        // Asks for a new measure so the height matches the row count again.
        requestLayout();
    }

    /** Selects the item at [position] of the list given to setItems. */
    public void setSeletion(final int position) {
        // Sets the selection without telling the listener.
        select(position + offset, false);
        // Posted so the scroll runs after the current pass; position 3 with 40 px rows scrolls to
        // 120.
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, position * mItemHeight);
            }
        });
    }

    /** The selected item, null while there is none. */
    public String getSeletedItem() {
        // Counts only the real items, leaving out the padding.
        int count = mItems.size() - offset * 2;
        int index = mSelectedIndex - offset;
        return index >= 0 && index < count ? mItems.get(mSelectedIndex) : null;
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        mListener = listener;
    }

    private TextView createItemView(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setText(text);
        return tv;
    }

    private void select(int index, boolean notify) {
        // Keeps the index on a real item. With offset 1 and 5 items, mItems holds 7, so the index
        // stays within 1..5. With no items, the index ends at offset; getSeletedItem then returns
        // null and the listener is not told.
        int max = mItems.size() - offset - 1;
        if (index > max) index = max;
        if (index < offset) index = offset;
        mSelectedIndex = index;
        refreshColors();
        String item = getSeletedItem();
        if (notify && mListener != null && item != null) mListener.onSelected(mSelectedIndex - offset, item);
    }

    private void refreshColors() {
        for (int i = 0; i < mViews.getChildCount(); i++) {
            ((TextView) mViews.getChildAt(i)).setTextColor(i == mSelectedIndex ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mViews.getChildCount() > 0) {
            View first = mViews.getChildAt(0);
            // Every row comes from createItemView with the same text size and padding, so the
            // first row's unconstrained height is used for all of them.
            first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mItemHeight = first.getMeasuredHeight();
            // Example: 40 px rows with offset 1 make the view exactly 120 px tall.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mItemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mItemHeight == 0) return;
        // Rounds to the nearest row, the same way the snap in mScrollStopCheck does.
        int row = t / mItemHeight + (t % mItemHeight > mItemHeight / 2 ? 1 : 0);
        if (row + offset != mSelectedIndex) {
            // Clamped to the real items; Math.max keeps the upper bound at offset or above when
            // the list is empty.
            mSelectedIndex = Math.min(Math.max(row + offset, offset), Math.max(offset, mItems.size() - offset - 1));
            refreshColors();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Checking starts only when the finger lifts or the touch is cancelled. Removing the
        // callback first keeps a single check chain running.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            mLastScrollY = getScrollY();
            removeCallbacks(mScrollStopCheck);
            postDelayed(mScrollStopCheck, 50);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void fling(int velocityY) {
        // Slower flings keep the wheel from racing past many rows.
        super.fling(velocityY / 3);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (mItemHeight == 0) return;
        // The canvas is in content coordinates, so adding scrollY keeps both lines fixed on screen
        // at the top and bottom of the middle row.
        float top = getScrollY() + mItemHeight * offset;
        float w = getWidth();
        // The lines span the middle two thirds of the width.
        canvas.drawLine(w / 6, top, w * 5 / 6, top, mLinePaint);
        canvas.drawLine(w / 6, top + mItemHeight, w * 5 / 6, top + mItemHeight, mLinePaint);
    }
}
