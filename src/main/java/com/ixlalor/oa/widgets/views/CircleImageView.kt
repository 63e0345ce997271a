/*
 * Draws the view clipped to a circle that is rebuilt on every size change and applied in onDraw.
 * Inside the circle it draws either the normal image or, when text is set, a filled colour with
 * centred text. The three image setters clear the text, and setTextString clears the image, so the
 * view shows one or the other.
 */
package com.ixlalor.oa.widgets.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView

/**
 * An ImageView whose image is drawn clipped to the largest circle that fits inside its padding.
 * Without a photo it can show a name instead: its last two characters on a coloured circle.
 */
class CircleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ImageView(context, attrs, defStyleAttr) {

    private val mClipPath = Path()
    private var mText: String? = null
    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val mTextBackgroundColor = Color.parseColor("#1E88E5")

    init {
        // CENTER_CROP is applied only when the layout XML gives no android:scaleType, so the image
        // fills the circle; a scale type set in XML is kept.
        if (attrs?.getAttributeValue("http://schemas.android.com/apk/res/android", "scaleType") == null) {
            scaleType = ScaleType.CENTER_CROP
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val contentW = (w - paddingLeft - paddingRight).toFloat()
        val contentH = (h - paddingTop - paddingBottom).toFloat()
        mClipPath.reset()
        // Example: a 100×80 view with padding 10 on each side has 80×60 of content, so the circle
        // is centred at (50, 40) with radius 30. The reset drops the circle from the previous
        // size.
        mClipPath.addCircle(paddingLeft + contentW / 2, paddingTop + contentH / 2, Math.min(contentW, contentH) / 2, Path.Direction.CW)
    }

    /** Shows [name] in place of the image, until an image is set again. */
    fun setTextString(name: String?) {
        // Calls super so the overridden setImageDrawable does not clear the text set just below.
        super.setImageDrawable(null)
        // Example: " Zhang San " becomes "an". A null name stays null, and a blank one becomes "",
        // which onDraw treats as no text.
        mText = name?.trim()?.takeLast(2)
        invalidate()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        mText = null
        super.setImageDrawable(drawable)
    }

    override fun setImageResource(resId: Int) {
        mText = null
        super.setImageResource(resId)
    }

    override fun setImageURI(uri: Uri?) {
        mText = null
        super.setImageURI(uri)
    }

    override fun onDraw(canvas: Canvas) {
        val save = canvas.save()
        // The clip covers both branches, and restoreToCount removes it again.
        canvas.clipPath(mClipPath)
        val text = mText
        if (text.isNullOrEmpty()) {
            super.onDraw(canvas)
        } else {
            canvas.drawColor(mTextBackgroundColor)
            val size = Math.min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom)
            mTextPaint.color = Color.WHITE
            // A third of the smaller content side: 60 px of content gives 20 px text.
            mTextPaint.textSize = size / 3f
            // ascent is negative and descent positive, so taking away half their sum puts the
            // glyphs' middle on the content centre.
            val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f - (mTextPaint.ascent() + mTextPaint.descent()) / 2
            canvas.drawText(text, paddingLeft + (width - paddingLeft - paddingRight) / 2f, cy, mTextPaint)
        }
        canvas.restoreToCount(save)
    }
}
