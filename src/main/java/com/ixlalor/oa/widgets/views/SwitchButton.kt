package com.ixlalor.oa.widgets.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.CompoundButton

/**
 * An on/off switch: a rounded track with a round thumb at its right end when checked. A tap
 * toggles it and tells the OnCheckedChangeListener, as any CompoundButton does.
 */
class SwitchButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CompoundButton(context, attrs, defStyleAttr) {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mTrack = RectF()
    private val density = resources.displayMetrics.density

    private val mCheckedColor = Color.parseColor("#4CD964")
    private val mUncheckedColor = Color.parseColor("#E5E5E5")

    init {
        isClickable = true
        isFocusable = true
        // CompoundButton draws a button drawable and text of its own; the switch draws itself.
        buttonDrawable = null
        background = null
        text = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = resolveSize((50 * density).toInt() + paddingLeft + paddingRight, widthMeasureSpec)
        val h = resolveSize((30 * density).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(w, h)
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        mTrack.set(paddingLeft.toFloat(), paddingTop.toFloat(), (width - paddingRight).toFloat(), (height - paddingBottom).toFloat())
        val radius = mTrack.height() / 2
        mPaint.color = if (isChecked) mCheckedColor else mUncheckedColor
        mPaint.alpha = if (isEnabled) 255 else 128
        canvas.drawRoundRect(mTrack, radius, radius, mPaint)
        val inset = 2 * density
        val cx = if (isChecked) mTrack.right - radius else mTrack.left + radius
        mPaint.color = Color.WHITE
        mPaint.alpha = 255
        canvas.drawCircle(cx, mTrack.centerY(), radius - inset, mPaint)
    }
}
