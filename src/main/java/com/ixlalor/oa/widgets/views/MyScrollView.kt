/*
 * A ScrollView that reports its vertical offset to one registered listener each time its scroll
 * position changes. Setting a new listener replaces the old one.
 */
package com.ixlalor.oa.widgets.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class MyScrollView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    interface OnScrollListener {
        fun onScroll(scrollY: Int)
    }

    private var mScrolListener: OnScrollListener? = null

    fun setOnScrollListener(onScrollListener: OnScrollListener) {
        this.mScrolListener = onScrollListener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Passes the current scrollY, which matches t here.
        mScrolListener?.onScroll(scrollY)
    }
}
