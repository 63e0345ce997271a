/*
 * Draws the cells of a calendar month for attendance by overriding the day-number, selection and
 * scheme hooks of the library's MonthView. Sizes are converted from dp to pixels once at
 * construction. The selection radius is worked out in onPreviewHook, before the cells are drawn.
 * Day numbers are drawn shifted slightly upward in each cell, a selected day gets a filled circle,
 * and a day's scheme decides whether a dot is drawn near the bottom of the cell.
 */
package com.ixlalor.oa.widgets.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView

/**
 *
 * 项目：OA
 * 包名：com.ixlalor.oa.widgets.views
 * 描述：考勤月视图
 */
class AttendanceMonthView(context: Context) : MonthView(context) {

    private val mCirclePoint: Paint = Paint()
    private val mTodayPoint: Paint = Paint()

    private val mPadding: Int
    private var mRadius: Int = 0
    private val mPointRadius: Float
    private val offset: Int
    private val mRadiusOffset: Int

    init {

        mTodayPoint.isAntiAlias = true
        mTodayPoint.style = Paint.Style.FILL
        mTodayPoint.color = 0xff0386fe.toInt()
        mCirclePoint.isAntiAlias = true
        mCirclePoint.style = Paint.Style.FILL
        mCirclePoint.color = 0xfffc6d34.toInt()

        mPadding = dipToPx(getContext(), 3f)
        mPointRadius = dipToPx(context, 2f).toFloat()
        offset = dipToPx(context, 7f)
        mRadiusOffset = dipToPx(context, 7f)
    }

    override fun onPreviewHook() {
        // Integer division runs before the multiplication. For example, a 100×80 px cell at
        // density 2 gives mRadiusOffset = 14, so 80/14 = 5 and 5*5 = 25 px.
        mRadius = Math.min(mItemWidth, mItemHeight) / mRadiusOffset * 5
    }

    override fun onDrawText(canvas: Canvas?, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        val cx = x + mItemWidth / 2
        // The baseline sits at mTextBaseLine + offset + y - mItemHeight/6. With an 84 px cell,
        // that moves the text 14 px above the library baseline, plus offset.
        val top = y - mItemHeight / 6
        if (isSelected) {
            canvas?.drawText(calendar.day.toString(),
                             cx.toFloat(),
                             mTextBaseLine + offset + top,
                             mSelectTextPaint)
        } else  {
            canvas?.drawText(calendar.day.toString(),
                             cx.toFloat(),
                             mTextBaseLine + offset + top,
                             if (calendar.isCurrentDay) mCurDayTextPaint
                             else if (calendar.isCurrentMonth) mCurMonthTextPaint else mOtherMonthTextPaint)
        }
    }

    override fun onDrawSelected(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int, hasScheme: Boolean): Boolean {
        val cx = x + mItemWidth / 2
        val cy = y + mItemHeight / 2
        canvas?.drawCircle(cx.toFloat(), cy.toFloat(), mRadius.toFloat(), mSelectedPaint)
        return true
    }

    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar, x: Int, y: Int) {
        val cx = x + mItemWidth / 2
        val cy = y + mItemHeight - 2 * mPadding
        // A scheme of "1" gets an orange dot with a fixed 6 px radius that does not scale with
        // density. Other schemed days get the small dp-sized dot, but only on weekdays.
        if (calendar.scheme == "1") {
            canvas?.drawCircle(cx.toFloat(), cy.toFloat(), 6f, mCirclePoint)
        } else if (!calendar.isWeekend) {
            canvas?.drawCircle(cx.toFloat(), cy.toFloat(), mPointRadius, mSelectedPaint)
        }
    }

    private fun dipToPx(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // The added 0.5 rounds to the nearest pixel. For example, 3dp at density 2.75 gives 8.25 +
        // 0.5 = 8.75, which truncates to 8.
        return (dpValue * scale + 0.5f).toInt()
    }
}
