// Stands in for the swipe list library's com.daltavio.vlibrary.swipeview.SwipeMenu: the items of
// one side of a row's menu.
package com.daltavio.vlibrary.swipeview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
    final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
