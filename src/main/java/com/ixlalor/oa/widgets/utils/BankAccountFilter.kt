package com.ixlalor.oa.widgets.utils

import android.text.InputFilter
import android.text.Spanned

class BankAccountFilter : InputFilter {
    /**
     * @param source    新输入的字符串
     * @param start  新输入的字符串起始下标
     * @param end    新输入的字符串终点下标
     * @param dest    输入之前文本框内容
     * @param dstart    原内容起始坐标
     * @param dend    原内容终点坐标
     * @return            输入内容
     */
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
        val str = dest?.trim()
        // Input is refused when the trimmed existing text is already longer than 21
        // characters. New text is cut so that the result stays within 22 characters.
        if (str != null && str.length > 21){
            return ""
        }
        val keep = 22 - (str?.length ?: 0) + (dend - dstart)
        if (source != null && end - start > keep) {
            return source.subSequence(start, start + keep)
        }
        return source.toString()
    }
}
