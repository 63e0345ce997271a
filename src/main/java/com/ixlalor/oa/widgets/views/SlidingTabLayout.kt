/*
 * A horizontal scroll view holding one TabStrip, a row of inflated tab views. setViewPager
 * attaches mPageListener and rebuilds the tabs. That listener passes the page position and scroll
 * fraction to the strip, which redraws the indicator, and scrolls this view to keep the tab
 * centred. mSelectedPosition decides each title's colour and selected state. setCustomTabView and
 * setDistributeEvenly take effect only when the tabs are next rebuilt, and tabs are inflated from
 * the layout id that setCustomTabView stores.
 */
package com.ixlalor.oa.widgets.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A strip of tab titles for a ViewPager, one per page title. Tapping a tab selects its page; the
 * indicator under the selected tab follows the pager while it scrolls, and the selected title takes
 * the indicator colour.
 */
class SlidingTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    HorizontalScrollView(context, attrs, defStyle) {

    /**
     * Scales the strip's underline and indicator thickness.
     */
    private val density = resources.displayMetrics.density
    private val mTabStrip = TabStrip(context)
    private var mViewPager: ViewPager? = null
    private var mTabViewLayoutId = 0
    private var mTabViewTextViewId = 0
    private var mDistributeEvenly = false
    private var mTitleColor = Color.DKGRAY
    private var mSelectedPosition = 0

    init {
        isHorizontalScrollBarEnabled = false
        // Lets the strip stretch to the full width, so evenly distributed tabs fill it even when
        // their titles are narrow.
        isFillViewport = true
        addView(mTabStrip, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setSelectedIndicatorColors(color: Int) {
        mTabStrip.indicatorPaint.color = color
        // The selected title uses the indicator colour, so the titles are recoloured too.
        updateTitleColors()
        mTabStrip.invalidate()
    }

    fun setUnderLineDefaultColor(color: Int) {
        mTabStrip.underLinePaint.color = color
        mTabStrip.invalidate()
    }

    /** Colour of the titles that are not selected. */
    fun setTitleColor(color: Int) {
        mTitleColor = color
        updateTitleColors()
    }

    /** Each tab is inflated from [layoutId]; its title goes into the TextView [textViewId]. */
    fun setCustomTabView(layoutId: Int, textViewId: Int) {
        mTabViewLayoutId = layoutId
        mTabViewTextViewId = textViewId
    }

    /** With true the tabs share the strip width equally instead of sizing to their titles. */
    fun setDistributeEvenly(distributeEvenly: Boolean) {
        mDistributeEvenly = distributeEvenly
    }

    fun setViewPager(viewPager: ViewPager?) {
        // Detaches from the previous pager first, so only the new pager moves this strip.
        mViewPager?.removeOnPageChangeListener(mPageListener)
        mViewPager = viewPager
        viewPager?.addOnPageChangeListener(mPageListener)
        refreshTabStrip()
    }

    fun removeAllTabHeader() {
        mTabStrip.removeAllViews()
    }

    /** Rebuilds the tabs from the pager adapter's current titles. */
    fun refreshTabStrip() {
        mTabStrip.removeAllViews()
        // Without a pager or an adapter, the strip stays empty.
        val pager = mViewPager ?: return
        val adapter = pager.adapter ?: return
        for (i in 0 until adapter.count) {
            val tab = LayoutInflater.from(context).inflate(mTabViewLayoutId, mTabStrip, false)
            tab.findViewById<TextView>(mTabViewTextViewId)?.text = adapter.getPageTitle(i)
            // Zero width with weight 1 gives every tab an equal share of the strip.
            val lp = if (mDistributeEvenly) LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            else LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            // Each click listener captures its own i, so a tap selects that tab's page.
            tab.setOnClickListener { pager.currentItem = i }
            mTabStrip.addView(tab, lp)
        }
        mSelectedPosition = pager.currentItem
        // Places the indicator under the pager's current page with no scroll fraction.
        mTabStrip.onPageScrolled(mSelectedPosition, 0f)
        updateTitleColors()
    }

    private fun updateTitleColors() {
        for (i in 0 until mTabStrip.childCount) {
            val tab = mTabStrip.getChildAt(i)
            // A tab without the title view keeps its colour but still gets its selected state.
            tab.findViewById<TextView>(mTabViewTextViewId)?.setTextColor(if (i == mSelectedPosition) mTabStrip.indicatorPaint.color else mTitleColor)
            tab.isSelected = i == mSelectedPosition
        }
    }

    private fun scrollToTab(position: Int, offset: Float) {
        val tab = mTabStrip.getChildAt(position) ?: return
        // Example: a tab at left 300 and 100 wide, offset 0.5, in a 400 px view gives 300 + 50 −
        // 150 = 200. The tab sits centred, shifted halfway toward the next one.
        // HorizontalScrollView.scrollTo keeps the value within the scroll range.
        val target = tab.left + (tab.width * offset).toInt() - (width - tab.width) / 2
        scrollTo(target, 0)
    }

    private val mPageListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Ignores pages that have no tab, for example when the adapter gained pages and
            // refreshTabStrip was not called.
            if (position >= mTabStrip.childCount) return
            mTabStrip.onPageScrolled(position, positionOffset)
            scrollToTab(position, positionOffset)
        }

        override fun onPageSelected(position: Int) {
            // Records the new page and snaps the indicator and scroll to it before the titles are
            // recoloured.
            mSelectedPosition = position
            mTabStrip.onPageScrolled(position, 0f)
            scrollToTab(position, 0f)
            updateTitleColors()
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /** The row of tabs, drawing the underline across it and the indicator under the selected tab. */
    private inner class TabStrip(context: Context) : LinearLayout(context) {
        /**
         * This colour is also read by updateTitleColors for the selected title.
         */
        val indicatorPaint = Paint().apply { color = Color.BLUE }
        val underLinePaint = Paint().apply { color = Color.TRANSPARENT }
        private var mPosition = 0
        private var mOffset = 0f

        init {
            // LinearLayout skips onDraw by default, so without this neither line would be drawn.
            setWillNotDraw(false)
            orientation = HORIZONTAL
        }

        fun onPageScrolled(position: Int, offset: Float) {
            mPosition = position
            mOffset = offset
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            // At least one pixel thick, even on low-density screens.
            val underLine = Math.max(1f, density)
            canvas.drawRect(0f, height - underLine, width.toFloat(), height.toFloat(), underLinePaint)
            val tab = getChildAt(mPosition) ?: return
            var left = tab.left.toFloat()
            var right = tab.right.toFloat()
            val next = getChildAt(mPosition + 1)
            // Example: tab 0 spans 0–100, the next tab 100–250, offset 0.4. The indicator then
            // spans 40–160, moving toward the next tab as the page scrolls.
            if (mOffset > 0f && next != null) {
                left += (next.left - left) * mOffset
                right += (next.right - right) * mOffset
            }
            // A 3 dp indicator drawn along the bottom, over the underline.
            canvas.drawRect(left, height - 3 * density, right, height.toFloat(), indicatorPaint)
        }
    }
}
