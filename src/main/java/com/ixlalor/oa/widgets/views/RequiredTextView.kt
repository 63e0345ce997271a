/*
 * Shows a TextView whose text can start with a colored prefix, with the prefix, its color and
 * whether to show it read from XML attributes at construction. Both the init block and the
 * showRequired setter build the displayed text through setPrefixText.
 */
package com.ixlalor.oa.widgets.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView
import com.ixlalor.oa.R

class RequiredTextView(context: Context?, attrs: AttributeSet?) : TextView(context, attrs) {

    private var mPrefix: String = "*"
    private var mPrefixColor: Int = Color.RED
    private var mRequiredPrefix: Boolean? = false
    private fun setPrefixText() {
        // 给前缀文字设置颜色
        val sspan = SpannableString(mPrefix + text)
        // Colors only the prefix characters: with prefix "*" and text "Name", the span covers
        // index 0 to 1 of "*Name", and EXCLUSIVE_EXCLUSIVE keeps it from spreading onto text
        // inserted at its edges.
        sspan.setSpan(ForegroundColorSpan(mPrefixColor), 0, mPrefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        //最终利用前缀+RequiredTextView中的文本来显示
        text = sspan
    }



    init {
        // 取出自定义属性上的值，并拼接前缀
        val array: TypedArray? = context?.obtainStyledAttributes(attrs,R.styleable.RequiredTextView)
        // A missing prefix attribute keeps the default asterisk.
        mPrefix = array?.getString(R.styleable.RequiredTextView_prefix) ?: mPrefix
        // 取出前缀颜色
        mPrefixColor = array?.getInteger(R.styleable.RequiredTextView_prefix_color, Color.RED) ?: Color.RED
        // 判断是否显示前缀
        mRequiredPrefix = array?.getBoolean(R.styleable.RequiredTextView_required_prefix,false)
        array?.recycle()
        // Only the text set in XML gets prefixed here; text set later is shown without a prefix.
        if (mRequiredPrefix == true) {
            setPrefixText()
        }

    }

    /**
     * Setting true prefixes whatever text is current at that moment; setting it again adds nothing.
     */
    var showRequired: Boolean = false
        set(value) {
            if (value && !field) {
                setPrefixText()
            }
            field = value
        }

    constructor(context: Context?): this(context,null)

}
