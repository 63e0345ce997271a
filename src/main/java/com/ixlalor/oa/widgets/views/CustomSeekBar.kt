/*
 * Adds room above the track for a label when it is built; onDraw then writes the progress,
 * followed by "%", above the thumb's position. The listener installed in init passes only changes
 * made by the user to the registered lister. A listener set later through
 * setOnSeekBarChangeListener replaces it, and the lister is then no longer told. Touches reach
 * SeekBar only while mEnabled is true.
 */
package com.ixlalor.oa.widgets.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.widget.SeekBar

/**
 * A seek bar that shows its value ("60%") above the thumb in [indicatorColor]. While it is not
 * mEnabled it ignores touches, so the value can only be shown; the user's changes go to the
 * ValueChangedLister.
 */
class CustomSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.seekBarStyle) :
    SeekBar(context, attrs, defStyleAttr) {

    abstract class ValueChangedLister {
        abstract fun onProgressbarValueChange(value: Int)
    }

    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
        textAlign = Paint.Align.CENTER
    }
    private var mEnabled = true
    private var mLister: ValueChangedLister? = null

    var indicatorColor: Int = Color.parseColor("#1E88E5")
        set(value) {
            field = value
            invalidate()
        }

    init {
        // Room above the track for the value text.
        val textRoom = (mTextPaint.fontSpacing + 4 * resources.displayMetrics.density).toInt()
        // Only the top padding grows; the other three sides keep their values.
        setPadding(paddingLeft, paddingTop + textRoom, paddingRight, paddingBottom)
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // fromUser is false for setProgress calls, so values set in code are not sent back
                // to the lister.
                if (fromUser) mLister?.onProgressbarValueChange(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    fun setMEnabled(enabled: Boolean) {
        mEnabled = enabled
    }

    fun setValueChangeLister(lister: ValueChangedLister) {
        mLister = lister
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = mEnabled && super.onTouchEvent(event)

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val trackWidth = width - paddingLeft - paddingRight
        // Example: a 200 px track at progress 60 of max 100 puts the label at paddingLeft + 120. A
        // max of 0 pins it to the left edge instead of dividing by zero.
        val x = paddingLeft + if (max > 0) trackWidth * progress / max.toFloat() else 0f
        mTextPaint.color = indicatorColor
        // The baseline sits above the top padding by the font's descent plus 2 dp, inside the room
        // added in init. The label always ends in "%", whatever max is.
        canvas.drawText("$progress%", x, paddingTop - mTextPaint.descent() - 2 * resources.displayMetrics.density, mTextPaint)
    }
}
