// Stands in for indexablerv's me.yokeyword.indexablerv.IndexableAdapter: the caller's title and
// content view holders over entities grouped by the initial of getFieldIndexBy (A-Z, anything else
// under "#"). There is no pinyin dictionary: a Chinese character of GB2312's first level, which is
// ordered by pinyin, gives its pinyin initial, so the pinyin handed to the entity is the initials.
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.nio.charset.Charset;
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

    private static final int[] GB_STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8,
            0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final String GB_LETTERS = "abcdefghjklmnopqrstwxyz";

    /** Each character's pinyin initial (Latin letters and digits as they are, lower case; "#" for other letters). */
    static String pinyin(String field) {
        StringBuilder out = new StringBuilder();
        for (char c : (field == null ? "" : field).toCharArray()) {
            if (c < 0x80) { if (Character.isLetterOrDigit(c)) out.append(Character.toLowerCase(c)); continue; }
            byte[] b = String.valueOf(c).getBytes(Charset.forName("GB2312"));
            int code = b.length == 2 ? (b[0] & 0xff) << 8 | (b[1] & 0xff) : 0, i = GB_LETTERS.length() - 1;
            while (i >= 0 && (code < GB_STARTS[i] || code >= GB_STARTS[GB_STARTS.length - 1])) i--;
            if (i >= 0) out.append(GB_LETTERS.charAt(i));
            else if (Character.isLetter(c)) out.append('#');
        }
        return out.toString();
    }

    static String indexOf(String pinyin) {
        char c = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    /** Title and content rows, groups A-Z then "#"; within a group sorted unless compare mode is none. */
    List<EntityWrapper<T>> group() {
        TreeMap<String, List<EntityWrapper<T>>> groups = new TreeMap<>((a, b) -> a.equals(b) ? 0 : a.equals("#") ? 1 : b.equals("#") ? -1 : a.compareTo(b));
        for (int i = 0; mDatas != null && i < mDatas.size(); i++) {
            T item = mDatas.get(i);
            String pinyin = pinyin(item.getFieldIndexBy());
            item.setFieldPinyinIndexBy(pinyin);
            String index = indexOf(pinyin);
            List<EntityWrapper<T>> group = groups.get(index);
            if (group == null) groups.put(index, group = new ArrayList<>());
            group.add(new EntityWrapper<>(index, item, i));
        }
        List<EntityWrapper<T>> rows = new ArrayList<>();
        boolean sort = mLayout == null || mLayout.mCompareMode != IndexableLayout.MODE_NONE;
        for (String index : groups.keySet()) {
            List<EntityWrapper<T>> group = groups.get(index);
            if (sort) Collections.sort(group, (a, b) -> (pinyin(a.getData().getFieldIndexBy()) + String.valueOf(a.getData().getFieldIndexBy()).toLowerCase(Locale.ROOT))
                    .compareTo(pinyin(b.getData().getFieldIndexBy()) + String.valueOf(b.getData().getFieldIndexBy()).toLowerCase(Locale.ROOT)));
            rows.add(new EntityWrapper<T>(index, null, -1));
            rows.addAll(group);
        }
        return rows;
    }
}
