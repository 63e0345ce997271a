// Stands in for the swipe list library's com.daltavio.vlibrary.swipeview.SwipeMenuItem: one menu
// button, built as a TextView when its row is bound.
package com.daltavio.vlibrary.swipeview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SwipeMenuItem {
    private final Context context;
    private int background, textColor = 0xff000000, width = LinearLayout.LayoutParams.WRAP_CONTENT,
            height = LinearLayout.LayoutParams.MATCH_PARENT;
    private String text;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setBackground(int resId) {
        background = resId;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        textColor = color;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    TextView createView() {
        TextView button = new TextView(context);
        if (background != 0) button.setBackgroundResource(background);
        button.setText(text);
        button.setTextColor(textColor);
        button.setGravity(Gravity.CENTER);
        button.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        return button;
    }
}
