/*
 * Shows a form row with an optional header icon, a title, a single-line edit field, an optional
 * trailing image and a separator line. The init block inflates the layout, caches the child views
 * and applies the XML attributes once. The properties below then read and write those children
 * directly. Most of them keep no state of their own. filters, textWatcher, showRequired and
 * onEditViewFocusChangListener also keep the last value in a backing field.
 */
package com.ixlalor.oa.widgets.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.constraint.ConstraintLayout
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.ixlalor.oa.R

class BlockEditTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
        ConstraintLayout(context, attrs) {

   /**
    * Looked up once in init and null if the layout lacks the id, so every access in this class
    * goes through a safe call.
    */
   private var mImgHeader: ImageView? = null
    private var mTvTitle: RequiredTextView? = null
    private var mEdtContentView: EditText? = null
    private var mImgSkip: ImageView? = null
    private var mSeparatorLine: View? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.block_edittext_view, this, true)
        // The TypedArray is read in full and then recycled at the end of init. The findViewById
        // calls need the inflate above to have run first.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.BlockEditTextView)
        mImgHeader = findViewById(R.id.imgHeader)
        mTvTitle = findViewById(R.id.tvTitle)
        mEdtContentView = findViewById(R.id.edtInput)
        mImgSkip = findViewById(R.id.ivSkip)
        mSeparatorLine = findViewById(R.id.view_separator_line)


        // A missing leftImgSrc attribute hides the icon with GONE, so it takes no layout space.
        val headerImg = ta.getDrawable(R.styleable.BlockEditTextView_leftImgSrc)
        if (headerImg == null) {
            mImgHeader?.visibility = View.GONE
        } else {
            mImgHeader?.setImageDrawable(headerImg)
        }
        mTvTitle?.text = ta.getText(R.styleable.BlockEditTextView_titleText)
        mEdtContentView?.hint= ta.getText(R.styleable.BlockEditTextView_editHint)
        mEdtContentView?.setText(ta.getText(R.styleable.BlockEditTextView_contentText))
        // Only a true attribute touches the title; false leaves the title's own default in place.
        val showRequired = ta.getBoolean(R.styleable.BlockEditTextView_showRequired, false)
        if (showRequired) {
            mTvTitle?.showRequired = true
        }
        val skipImgRes = ta.getDrawable(R.styleable.BlockEditTextView_skipImgSrc)
        if (skipImgRes == null) {
            mImgSkip?.visibility = View.GONE
        } else {
            mImgSkip?.setImageDrawable(skipImgRes)
        }
        // Defaults to true, so the line shows unless the attribute turns it off.
        val showLine = ta.getBoolean(R.styleable.BlockEditTextView_showSeparatorLine, true)
        if (showLine) {
            mSeparatorLine?.visibility = View.VISIBLE
        } else {
            mSeparatorLine?.visibility = View.GONE
        }

        ta.recycle()

    }

    /**
     * Passes straight through to the EditText; no copy of the text is kept here.
     */
    var contentText: String
        get() = mEdtContentView?.text.toString()
        set(value) {
            mEdtContentView?.setText(value)
        }

    var hint:String
        get() = mEdtContentView?.hint.toString()
        set(value) {
            mEdtContentView?.setHint(value)
        }

    /**
     * Each state also sets its own colour resource, so callers that toggle this don't need to
     * recolour the text.
     */
    fun setEditTextEnable(enable: Boolean) {
        mEdtContentView?.isEnabled = enable
        if (enable) {
            mEdtContentView?.setTextColor(context.resources.getColor(R.color.minor_txt_color))
        } else {
            mEdtContentView?.setTextColor(context.resources.getColor(R.color.propmt_txt_color))
        }
    }

    /**
     * Assigning null is ignored rather than resetting the type.
     */
    var inputType:Int?
        get() = mEdtContentView?.inputType
        set(value) {
            value?.let { mEdtContentView?.inputType = value }
        }

    var title:CharSequence
        get() = mTvTitle?.text.toString()
        set(value) {
            mTvTitle?.text = value
        }

    var showSeparatorLine:Boolean
        get() = mSeparatorLine?.visibility == View.VISIBLE
        set(value) {
            mSeparatorLine?.visibility = if(value){
                View.VISIBLE
            }else{
                View.GONE
            }
        }

    var icon:Drawable?
        get() = mImgHeader?.drawable
        set(value) {
            mImgHeader?.setImageDrawable(value)
        }

    var skipImg:Drawable?
        get() = mImgSkip?.drawable
        set(value) {
            mImgSkip?.setImageDrawable(value)
        }

    /**
     * Null is stored as null but applied to the EditText as an empty array, which removes every
     * filter.
     */
    var filters: Array<InputFilter>? = null
        set(value) {
            field = value
            mEdtContentView?.filters = value ?: emptyArray<InputFilter>()
        }

    /**
     * Each non-null assignment adds another listener without detaching the previous one. Assigning
     * null only clears the stored reference. To detach, the old watcher must be passed to
     * removeWatcher.
     */
    var textWatcher: TextWatcher? = null
        set(value) {
            field = value
            if (value != null)
                mEdtContentView?.addTextChangedListener(value)
        }

    fun removeWatcher(obj: TextWatcher) {
        mEdtContentView?.removeTextChangedListener(obj)
    }

    /**
     * Mirrors only values set through this property, so it stays false when just the XML attribute
     * set the flag.
     */
    var showRequired: Boolean = false
        set(value) {
            field = value
            mTvTitle?.showRequired = value
        }

    var imeOptions: Int?
        get() = mEdtContentView?.imeOptions
        set(value) {
            value?.let { mEdtContentView?.imeOptions = value }
        }

    /**
     * An EditText holds one focus listener, so this replaces any listener set on it elsewhere.
     */
    var onEditViewFocusChangListener: View.OnFocusChangeListener? = null
        set(value) {
            field = value
            mEdtContentView?.onFocusChangeListener = value
        }

}
