// Stands in for the swipe list library's com.daltavio.vlibrary.swipeview.SwipeMenuCreator.
package com.daltavio.vlibrary.swipeview;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position);
}
