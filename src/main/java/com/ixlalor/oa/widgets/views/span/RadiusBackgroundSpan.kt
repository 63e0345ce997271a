package com.ixlalor.oa.widgets.views.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws its text as a tag: [textColor] on a rounded rectangle of [bgColor] with corner [radiusPx],
 * at the text size given by [setTextSize] (the line's own size until then).
 */
class RadiusBackgroundSpan(private val bgColor: Int, private val textColor: Int, private val radiusPx: Int) : ReplacementSpan() {

    private var mTextSize = 0
    private var mSize = 0

    fun setTextSize(px: Int) {
        mTextSize = px
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val p = tagPaint(paint)
        mSize = (p.measureText(text, start, end) + 2 * radiusPx).toInt()
        return mSize
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val p = tagPaint(paint)
        val fm = p.fontMetrics
        // The tag is centred on the line's text, whatever size each has.
        val lineFm = paint.fontMetrics
        val centerY = y + (lineFm.ascent + lineFm.descent) / 2
        val tagTop = centerY + (fm.ascent - fm.descent) / 2
        val tagBottom = centerY + (fm.descent - fm.ascent) / 2
        p.color = bgColor
        canvas.drawRoundRect(RectF(x, tagTop, x + mSize, tagBottom), radiusPx.toFloat(), radiusPx.toFloat(), p)
        p.color = textColor
        canvas.drawText(text ?: "", start, end, x + radiusPx, centerY - (fm.ascent + fm.descent) / 2, p)
    }

    private fun tagPaint(paint: Paint): Paint = Paint(paint).apply {
        isAntiAlias = true
        if (mTextSize > 0) textSize = mTextSize.toFloat()
    }
}
