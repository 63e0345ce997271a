// Stands in for indexablerv's me.yokeyword.indexablerv.IndexableLayout: a RecyclerView of the
// adapter's title and content rows, with an index bar of letters on the right that jumps to a group.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class IndexableLayout extends FrameLayout {
    public static final int MODE_FAST = 0, MODE_ALL_LETTERS = 1, MODE_NONE = 2;
    private static final String ALL = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";

    int mCompareMode = MODE_FAST;
    private final RecyclerView mRecycler;
    private final IndexBar mIndexBar;
    private final Rows mRows = new Rows();
    private IndexableAdapter<?> mAdapter;
    private boolean mShowAllLetter = true;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecycler = new RecyclerView(context);
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        mRecycler.setAdapter(mRows);
        addView(mRecycler, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndexBar = new IndexBar(context);
        addView(mIndexBar, new LayoutParams((int) (24 * getResources().getDisplayMetrics().density),
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecycler.setLayoutManager(layoutManager);
    }

    /** MODE_NONE keeps each group in the order of the data; the other modes sort it. */
    public void setCompareMode(int mode) {
        // MODE_FAST and MODE_ALL_LETTERS sort the same way in this stub. In indexablerv, MODE_FAST
        // compares only the first letter, while MODE_ALL_LETTERS compares the whole pinyin.
        mCompareMode = mode;
    }

    public IndexableAdapter<?> getAdapter() {
        return mAdapter;
    }

    public void setAdapter(IndexableAdapter<?> adapter) {
        mAdapter = adapter;
        adapter.mLayout = this;
        if (adapter.getItems() != null) adapter.notifyDataSetChanged();
    }

    public void setIndexBarVisibility(boolean visible) {
        mIndexBar.setVisibility(visible ? VISIBLE : GONE);
    }

    /** true: the bar shows A-Z and #; false: only the letters that have a group. */
    public void showAllLetter(boolean showAll) {
        mShowAllLetter = showAll;
        mIndexBar.invalidate();
    }

    void setRows(List<? extends EntityWrapper<?>> rows) {
        mRows.rows = new ArrayList<>(rows);
        mRows.notifyDataSetChanged();
        mIndexBar.invalidate();
    }

    private String letters() {
        if (mShowAllLetter) return ALL;
        StringBuilder letters = new StringBuilder();
        for (EntityWrapper<?> row : mRows.rows) if (row.getData() == null) letters.append(row.getIndex());
        return letters.toString();
    }

    private class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<EntityWrapper<?>> rows = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).getItemType();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == EntityWrapper.TYPE_TITLE ? mAdapter.onCreateTitleViewHolder(parent) : mAdapter.onCreateContentViewHolder(parent);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final EntityWrapper row = rows.get(position);
            if (row.getData() == null) {
                mAdapter.onBindTitleViewHolder(holder, row.getIndex());
                return;
            }
            final IndexableAdapter adapter = mAdapter;
            adapter.onBindContentViewHolder(holder, (IndexableEntity) row.getData());
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    IndexableAdapter.OnItemContentClickListener listener = adapter.getOnItemContentClickListener();
                    int current = holder.getAdapterPosition();
                    if (listener != null && current != RecyclerView.NO_POSITION) {
                        listener.onItemClick(v, row.getOriginalPosition(), current, row.getData());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mAdapter == null ? 0 : rows.size();
        }
    }

    private class IndexBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        IndexBar(Context context) {
            super(context);
            paint.setColor(0xff666666);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            String letters = letters();
            if (letters.isEmpty()) return;
            float step = Math.min((float) getHeight() / letters.length(), paint.getTextSize() * 1.6f);
            float top = (getHeight() - step * letters.length()) / 2;
            for (int i = 0; i < letters.length(); i++) {
                canvas.drawText(letters.substring(i, i + 1), getWidth() / 2f, top + step * (i + 0.7f), paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            String letters = letters();
            if (letters.isEmpty()) return false;
            float step = Math.min((float) getHeight() / letters.length(), paint.getTextSize() * 1.6f);
            int i = (int) ((event.getY() - (getHeight() - step * letters.length()) / 2) / step);
            if (i < 0 || i >= letters.length()) return true;
            String letter = letters.substring(i, i + 1);
            for (int p = 0; p < mRows.rows.size(); p++) {
                EntityWrapper<?> row = mRows.rows.get(p);
                if (row.getData() == null && row.getIndex().equals(letter)) {
                    RecyclerView.LayoutManager lm = mRecycler.getLayoutManager();
                    if (lm instanceof LinearLayoutManager) ((LinearLayoutManager) lm).scrollToPositionWithOffset(p, 0);
                    else mRecycler.scrollToPosition(p);
                    break;
                }
            }
            return true;
        }
    }
}
