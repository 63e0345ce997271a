/*
 * Computes the largest rectangle of targetAspectRatio that fits inside the padding and centres it.
 * It draws everything outside that rectangle dimmed, then a border and an optional grid of thirds
 * on top. The rectangle is recomputed when the view is resized or the ratio changes. Each time,
 * onCropRectChanged receives a copy, so the receiver cannot alter the rectangle used for drawing.
 */
package com.daltavio.viewlib.ucrop.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Draws the crop frame at the target aspect ratio, centred inside the padding, and dims what lies
 * outside it. Tells [onCropRectChanged] where the frame is whenever it moves.
 */
class OverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val cropViewRect = RectF()
    var onCropRectChanged: ((RectF) -> Unit)? = null

    private var mDimmedColor = Color.parseColor("#8C000000")
    private var mShowCropGrid = true
    private val mDimmedPaint = Paint()
    private val mFramePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        // Density as the stroke width gives a one-dp line; setCropFrameStrokeWidth takes raw
        // pixels instead.
        strokeWidth = resources.displayMetrics.density
    }
    private val mGridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#80FFFFFF")
        strokeWidth = resources.displayMetrics.density / 2
    }

    var targetAspectRatio: Float = 1f
        set(value) {
            field = value
            updateCropRect()
        }

    fun setDimmedColor(color: Int) {
        mDimmedColor = color
        invalidate()
    }

    fun setCropFrameColor(color: Int) {
        mFramePaint.color = color
        invalidate()
    }

    fun setCropFrameStrokeWidth(width: Int) {
        mFramePaint.strokeWidth = width.toFloat()
        invalidate()
    }

    fun setShowCropGrid(show: Boolean) {
        mShowCropGrid = show
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateCropRect()
    }

    private fun updateCropRect() {
        val availW = (width - paddingLeft - paddingRight).toFloat()
        val availH = (height - paddingTop - paddingBottom).toFloat()
        // Before the first layout the size is zero, so the rectangle stays empty and onDraw draws
        // nothing until onSizeChanged supplies a size.
        if (availW <= 0 || availH <= 0 || targetAspectRatio <= 0) return
        val cropW: Float
        val cropH: Float
        // When the area is wider than the ratio, the height limits the frame; otherwise the width
        // does. A 1080 by 1920 view with 42 pixels of padding leaves 996 by 1836. At ratio 1 the
        // width wins, giving 996 by 996 with top = 42 + (1836 - 996) / 2 = 462.
        if (availW / availH > targetAspectRatio) {
            cropH = availH
            cropW = availH * targetAspectRatio
        } else {
            cropW = availW
            cropH = availW / targetAspectRatio
        }
        val left = paddingLeft + (availW - cropW) / 2
        val top = paddingTop + (availH - cropH) / 2
        cropViewRect.set(left, top, left + cropW, top + cropH)
        onCropRectChanged?.invoke(RectF(cropViewRect))
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (cropViewRect.isEmpty) return
        val r = cropViewRect
        mDimmedPaint.color = mDimmedColor
        // The four bands do not overlap: the top and bottom span the full width, and the sides
        // only the frame's height. The translucent colour is therefore never laid down twice.
        canvas.drawRect(0f, 0f, width.toFloat(), r.top, mDimmedPaint)
        canvas.drawRect(0f, r.bottom, width.toFloat(), height.toFloat(), mDimmedPaint)
        canvas.drawRect(0f, r.top, r.left, r.bottom, mDimmedPaint)
        canvas.drawRect(r.right, r.top, width.toFloat(), r.bottom, mDimmedPaint)
        if (mShowCropGrid) {
            // Draws one vertical and one horizontal line at each third, splitting the frame into
            // nine cells.
            for (i in 1..2) {
                val x = r.left + r.width() * i / 3
                val y = r.top + r.height() * i / 3
                canvas.drawLine(x, r.top, x, r.bottom, mGridPaint)
                canvas.drawLine(r.left, y, r.right, y, mGridPaint)
            }
        }
        // Drawn last, so the border lies over the grid ends and the dimmed edges.
        canvas.drawRect(r, mFramePaint)
    }
}
