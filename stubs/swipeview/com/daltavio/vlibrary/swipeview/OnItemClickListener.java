// Stands in for the swipe list library's com.daltavio.vlibrary.swipeview.OnItemClickListener.
package com.daltavio.vlibrary.swipeview;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int adapterPosition);
}
