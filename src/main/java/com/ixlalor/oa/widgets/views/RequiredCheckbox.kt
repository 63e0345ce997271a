package com.ixlalor.oa.widgets.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.CheckBox

import com.ixlalor.oa.R

class RequiredCheckbox : CheckBox {
    var showRequired: Boolean = false
        set(value) {
            // Turning it on prepends the prefix to the current text once. For example, "*" and "Done"
            // give "*Done", and a second call leaves "*Done".
            if (value && !field) setPrefixText()
            field = value
        }

    private var mPrefix: String = "*"
    private var mPrefixColor: Int = Color.RED
    private var mRequiredPrefix: Boolean? = false

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // Indices 0 to 2 follow the attribute order in the RequiredCheckbox styleable. The array
        // is recycled after reading.
        val mAttributes: TypedArray? = context?.obtainStyledAttributes(attrs,R.styleable.RequiredCheckbox)
        mPrefix = mAttributes?.getString(0) ?: mPrefix
        mPrefixColor = mAttributes?.getInteger(1,Color.RED) ?: Color.RED
        mRequiredPrefix = mAttributes?.getBoolean(2,false)
        mAttributes?.recycle()
        // The prefix is shown only when the attribute is set to true.
        if(mRequiredPrefix == true) showRequired = true
    }

    // Prepends the prefix to the current label and colours only the prefix.
    private fun setPrefixText(){
        val mPrefixSpan: SpannableString = SpannableString("$mPrefix$text")
        // The span covers only the prefix characters. Exclusive bounds keep text inserted at its
        // edges uncoloured.
        mPrefixSpan.setSpan(ForegroundColorSpan(mPrefixColor), 0, mPrefix.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = mPrefixSpan
    }

    constructor(context: Context?) : this(context, null)
}
