// Stands in for the swipe list library's com.daltavio.vlibrary.swipeview.OnItemMenuClickListener.
package com.daltavio.vlibrary.swipeview;

public interface OnItemMenuClickListener {
    void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition);
}
