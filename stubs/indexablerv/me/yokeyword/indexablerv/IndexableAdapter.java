// Stands in for indexablerv's me.yokeyword.indexablerv.IndexableAdapter: the caller's title and
// content view holders over entities grouped by the initial of getFieldIndexBy (A-Z, anything else
// under "#"; there is no pinyin dictionary, so a Chinese initial goes under "#").
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

public abstract class IndexableAdapter<T extends IndexableEntity> {

    public interface IndexCallback<T> {
        void onFinished(List<EntityWrapper<T>> datas);
    }

    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    private List<T> mDatas;
    private OnItemContentClickListener<T> mContentClickListener;
    IndexableLayout mLayout;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        setDatas(datas, null);
    }

    public void setDatas(List<T> datas, IndexCallback<T> callback) {
        mDatas = datas;
        List<EntityWrapper<T>> rows = group();
        if (mLayout != null) mLayout.setRows(rows);
        if (callback != null) callback.onFinished(rows);
    }

    public List<T> getItems() {
        return mDatas;
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        mContentClickListener = listener;
    }

    OnItemContentClickListener<T> getOnItemContentClickListener() {
        return mContentClickListener;
    }

    /** Regroups the entities (they may have changed) and redraws the rows. */
    public void notifyDataSetChanged() {
        if (mLayout != null) mLayout.setRows(group());
    }

    static String indexOf(String field) {
        char c = field == null || field.isEmpty() ? '#' : Character.toUpperCase(field.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    /** Title and content rows, groups A-Z then "#"; within a group sorted unless compare mode is none. */
    List<EntityWrapper<T>> group() {
        TreeMap<String, List<EntityWrapper<T>>> groups = new TreeMap<>((a, b) -> a.equals(b) ? 0 : a.equals("#") ? 1 : b.equals("#") ? -1 : a.compareTo(b));
        for (int i = 0; mDatas != null && i < mDatas.size(); i++) {
            T item = mDatas.get(i);
            String field = item.getFieldIndexBy();
            item.setFieldPinyinIndexBy(field == null ? "" : field);
            String index = indexOf(field);
            List<EntityWrapper<T>> group = groups.get(index);
            if (group == null) groups.put(index, group = new ArrayList<>());
            group.add(new EntityWrapper<>(index, item, i));
        }
        List<EntityWrapper<T>> rows = new ArrayList<>();
        boolean sort = mLayout == null || mLayout.mCompareMode != IndexableLayout.MODE_NONE;
        for (String index : groups.keySet()) {
            List<EntityWrapper<T>> group = groups.get(index);
            if (sort) Collections.sort(group, (a, b) -> String.valueOf(a.getData().getFieldIndexBy()).toLowerCase(Locale.ROOT)
                    .compareTo(String.valueOf(b.getData().getFieldIndexBy()).toLowerCase(Locale.ROOT)));
            rows.add(new EntityWrapper<T>(index, null, -1));
            rows.addAll(group);
        }
        return rows;
    }
}
