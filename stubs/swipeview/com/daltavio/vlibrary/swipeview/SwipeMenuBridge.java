// Stands in for the swipe list library's com.daltavio.vlibrary.swipeview.SwipeMenuBridge: handed to
// the menu click listener to close the row's menu.
package com.daltavio.vlibrary.swipeview;

public class SwipeMenuBridge {
    private final SwipeRecyclerView.SwipeRow row;

    SwipeMenuBridge(SwipeRecyclerView.SwipeRow row) {
        this.row = row;
    }

    public void closeMenu() {
        row.close();
    }
}
