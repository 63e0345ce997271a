/*
 * Shows a labelled row with an optional header icon, a title, a non-editable content text, an
 * optional trailing image and a separator line. Layout attributes are applied once in init, and
 * the properties then write straight to those children. The icon and skipImg setters always make
 * their image visible, even when null is assigned, so an image hidden by a missing attribute
 * reappears once set. dictId, cumtomTag and contentColor are values held for callers; only
 * contentColor also changes a view.
 */
package com.ixlalor.oa.widgets.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixlalor.oa.R

/**
 * 按钮形样式
 */
class ButtonBlockView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private var mImgHeader: ImageView? = null
    private var mTvTitle: RequiredTextView? = null
    private var mTvContentView: TextView? = null
    private var mImgSkip: ImageView? = null
    private var mSeparatorLine: View? = null
    /**
     * Never read inside this class; it travels with the view for callers.
     */
    var dictId: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_button_block, this, true)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ButtonBlockView)
        mImgHeader = findViewById(R.id.imgHeader)
        mTvTitle = findViewById(R.id.tvTitle)
        mTvContentView = findViewById(R.id.tvContentView)
        mImgSkip = findViewById(R.id.ivSkip)
        mSeparatorLine = findViewById(R.id.view_separator_line)
        // Visibility is set both ways here, so the layout's own default for the icon does not
        // matter.
        val headerImg = ta.getDrawable(R.styleable.ButtonBlockView_leftImgSrc)
        if (headerImg == null) {
            mImgHeader?.visibility = View.GONE
        } else {
            mImgHeader?.visibility = View.VISIBLE
            mImgHeader?.setImageDrawable(headerImg)
        }
        mTvTitle?.text = ta.getString(R.styleable.ButtonBlockView_titleText)
        mTvContentView?.text = ta.getString(R.styleable.ButtonBlockView_button_leftText)
        val skipImgRes = ta.getDrawable(R.styleable.ButtonBlockView_skipImgSrc)
        if (skipImgRes == null) {
            mImgSkip?.visibility = View.GONE
        } else {
            mImgSkip?.setImageDrawable(skipImgRes)
        }
        val showRequired = ta.getBoolean(R.styleable.ButtonBlockView_showRequired, false)
        if (showRequired) {
            mTvTitle?.showRequired = true
        }
        // Defaults to true, so the line shows unless the attribute turns it off.
        val showLine = ta.getBoolean(R.styleable.ButtonBlockView_showButtonSeparatorLine, true)
        if (showLine) {
            mSeparatorLine?.visibility = View.VISIBLE
        } else {
            mSeparatorLine?.visibility = View.GONE
        }
        // Zero, which is also the default when the attribute is absent, leaves the layout's
        // margins untouched. Any other value replaces all four margins. For example, a 16px offset
        // gives 16 left and right and 0 top and bottom. Assigning the params back makes the line
        // lay out again with the new margins.
        val separatorLeftRightMargin = ta.getDimensionPixelOffset(R.styleable.ButtonBlockView_separatorLeftRightMargin, 0)
        if (separatorLeftRightMargin != 0) {
            val params = mSeparatorLine?.getLayoutParams() as ConstraintLayout.LayoutParams
            params.setMargins(separatorLeftRightMargin, 0, separatorLeftRightMargin, 0)
            mSeparatorLine?.layoutParams = params
        }

        ta.recycle()

    }

    var cumtomTag: Any? = null

    var btnContent: CharSequence
        get() = mTvContentView?.text.toString()
        set(value) {
            mTvContentView?.text = value
        }

    var title: CharSequence
        get() = mTvTitle?.text.toString()
        set(value) {
            mTvTitle?.text = value
        }

    var showSeparatorLine: Boolean
        get() = mSeparatorLine?.visibility == View.VISIBLE
        set(value) {
            mSeparatorLine?.visibility = if (value) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    /**
     * Visibility is forced on after every assignment, null included.
     */
    var icon: Drawable?
        get() = mImgHeader?.drawable
        set(value) {
            mImgHeader?.setImageDrawable(value)
            mImgHeader?.visibility = View.VISIBLE
        }

    var skipImg: Drawable?
        get() = mImgSkip?.drawable
        set(value) {
            mImgSkip?.setImageDrawable(value)
            mImgSkip?.visibility = View.VISIBLE
        }

    var showRequired: Boolean = false
        set(value) {
            field = value
            mTvTitle?.showRequired = value
        }

    /**
     * Only the trailing image gets this click listener; the rest of the row keeps its own click
     * behaviour.
     */
    fun setClearNameListerner(lister: View.OnClickListener) {
        mImgSkip?.setOnClickListener(lister)
    }

    /**
     * Null leaves the current text colour unchanged but is still stored. The getter can then
     * return null while the view shows an earlier colour.
     */
    var contentColor: Int? = null
        set(value) {
            value?.let {
                mTvContentView?.setTextColor(value)
            }
            field = value
        }
}
