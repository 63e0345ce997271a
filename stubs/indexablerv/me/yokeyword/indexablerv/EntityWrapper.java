// Stands in for indexablerv's me.yokeyword.indexablerv.EntityWrapper: one row of the indexed list,
// a group title or an entity.
package me.yokeyword.indexablerv;

public class EntityWrapper<T> {
    public static final int TYPE_TITLE = Integer.MAX_VALUE - 1;
    public static final int TYPE_CONTENT = Integer.MAX_VALUE;

    private final String index;
    private final T data;
    private final int originalPosition;

    EntityWrapper(String index, T data, int originalPosition) {
        this.index = index;
        this.data = data;
        this.originalPosition = originalPosition;
    }

    public String getIndex() { return index; }
    public T getData() { return data; }
    public int getOriginalPosition() { return originalPosition; }
    public int getItemType() { return data == null ? TYPE_TITLE : TYPE_CONTENT; }
}
