/*
 * Shows the selected item as its own text and opens a modal ListPopupWindow with every item on a
 * tap. The popup is anchored under the view and is as wide as it. attachDataSource fills mItems,
 * gives the popup an adapter over that list and selects the first item. A row click sets the
 * selection, closes the popup and then tells the listener. mSelectedIndex is -1 while nothing is
 * selected, and the text is empty then.
 */
package com.ixlalor.oa.widgets.views.nicespinner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A text view that shows the selected item of a list and drops the whole list down on a tap.
 * The list rows use the spinner text formatter, the view itself the selected text formatter.
 */
public class NiceSpinner extends TextView {

    /**
     * String.valueOf renders a null item as "null" instead of throwing.
     */
    private static final SpinnerTextFormatter<Object> DEFAULT_FORMATTER = new SpinnerTextFormatter<Object>() {
        @Override
        public SpannableString format(Object item) {
            return new SpannableString(String.valueOf(item));
        }
    };

    private final List<Object> mItems = new ArrayList<>();
    private final ListPopupWindow mPopup;
    /**
     * Raw types; format makes the unchecked call on any item.
     */
    private SpinnerTextFormatter mSpinnerTextFormatter = DEFAULT_FORMATTER;
    private SpinnerTextFormatter mSelectedTextFormatter = DEFAULT_FORMATTER;
    private OnSpinnerItemSelectedListener mListener;
    private int mSelectedIndex = -1;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        mPopup = new ListPopupWindow(context);
        // While shown, the popup takes all touch and key input, and a touch outside it dismisses
        // it.
        mPopup.setModal(true);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection is set before the listener runs, so getSelectedItem already
                // returns the new item inside the callback.
                setSelectedIndex(position);
                mPopup.dismiss();
                if (mListener != null) mListener.onItemSelected(NiceSpinner.this, view, position, id);
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no items, a tap opens nothing.
                if (mItems.isEmpty()) return;
                mPopup.setAnchorView(NiceSpinner.this);
                // The width is read at each tap, so the popup follows the view's current size.
                mPopup.setWidth(getWidth());
                mPopup.show();
            }
        });
    }

    public <T> void attachDataSource(List<T> list) {
        mItems.clear();
        if (list != null) mItems.addAll(list);
        // The adapter is given mItems itself, and a new adapter is made on every call.
        mPopup.setAdapter(new ArrayAdapter<Object>(getContext(), android.R.layout.simple_list_item_1, mItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                // Replaces the adapter's default text with mSpinnerTextFormatter's result.
                tv.setText(format(mSpinnerTextFormatter, getItem(position)));
                return tv;
            }
        });
        // Selects the first item; for an empty or null list this clears the selection and the
        // text.
        setSelectedIndex(0);
    }

    public void setSpinnerTextFormatter(SpinnerTextFormatter textFormatter) {
        // getView reads this field each time it binds a row, so the change shows the next time
        // rows are bound.
        mSpinnerTextFormatter = textFormatter;
    }

    public void setSelectedTextFormatter(SpinnerTextFormatter textFormatter) {
        mSelectedTextFormatter = textFormatter;
        // Formats the current selection again at once, so the shown text matches the new
        // formatter.
        if (mSelectedIndex >= 0) setText(format(mSelectedTextFormatter, mItems.get(mSelectedIndex)));
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        mListener = listener;
    }

    /** The selected item, null while the list is empty. */
    public Object getSelectedItem() {
        return mSelectedIndex >= 0 && mSelectedIndex < mItems.size() ? mItems.get(mSelectedIndex) : null;
    }

    public void setSelectedIndex(int position) {
        // Any out-of-range position, including -1, clears both the selection and the text.
        if (position < 0 || position >= mItems.size()) {
            mSelectedIndex = -1;
            setText(null);
            return;
        }
        mSelectedIndex = position;
        setText(format(mSelectedTextFormatter, mItems.get(position)));
    }

    @SuppressWarnings("unchecked")
    private static CharSequence format(SpinnerTextFormatter formatter, Object item) {
        return formatter.format(item);
    }
}
