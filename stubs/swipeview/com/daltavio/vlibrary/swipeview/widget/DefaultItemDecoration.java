// Stands in for the swipe list library's com.daltavio.vlibrary.swipeview.widget.DefaultItemDecoration:
// a divider of the given color after each item but the last (height for vertical lists, width for
// horizontal ones; a value < 1 means none).
package com.daltavio.vlibrary.swipeview.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DefaultItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int width, height;

    public DefaultItemDecoration(int color, int width, int height) {
        paint.setColor(color);
        this.width = Math.max(width, 0);
        this.height = Math.max(height, 0);
    }

    private static boolean horizontal(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL;
    }

    private static boolean last(View view, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        return adapter == null || parent.getChildAdapterPosition(view) >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (last(view, parent)) outRect.set(0, 0, 0, 0);
        else if (horizontal(parent)) outRect.set(0, 0, width, 0);
        else outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean horizontal = horizontal(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (last(child, parent)) continue;
            if (horizontal) c.drawRect(child.getRight(), child.getTop(), child.getRight() + width, child.getBottom(), paint);
            else c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
        }
    }
}
