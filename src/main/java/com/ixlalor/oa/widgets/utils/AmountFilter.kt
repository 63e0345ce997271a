/*
 * Restricts an edit field to money input with at most mIntegerLength integer digits and mPrecision
 * decimal digits. filter checks the typed text against the current content: returning an empty
 * string rejects the edit, returning "0." or "." replaces it, and returning source accepts it.
 * Both setters change a limit and keep maxLength equal to the integer digits plus the decimals
 * plus one for the point.
 */
package com.ixlalor.oa.widgets.utils

import android.text.InputFilter
import android.text.Spanned

class AmountFilter : InputFilter {

    //整数部分长度
    private var mIntegerLength = 10

    //精度
    private var mPrecision = 2

    //将整数部分长度和小数点一起考虑
    //最大长度
    private var maxLength = 13

    //小数点符号
    private val mPointer = "."

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence {
        val sSource = source?.toString()
        val sDest = dest?.toString()

        // An empty source is a deletion. When deleting the point would join the two halves into
        // more than the integer limit, the point is put back. With the default limit, removing the
        // point of "1234567890.12" returns ".".
        if (sSource.isNullOrEmpty()) {
            //删除小数点后整数部分会超出限定长度时，保留小数点
            return if (sDest != null && sDest.contains(".") &&
                    sDest.length > mIntegerLength + 1 &&
                    dstart == sDest.indexOf(".")
                ) "."
                else ""
        }
        if (sDest != null && sDest.contains(mPointer)) {
            //首先，不能输入两个小数点
            if (sSource == mPointer) {
                return ""
            }
            //接下来，不能超过限定长度
            if (sDest.length >= maxLength) {
                return ""
            }
            //然后考虑小数位数
            val indexOfPointer = sDest.indexOf(mPointer)
            val decimalLength = sDest.length - indexOfPointer - 1
            // When the text starts with 0 before the point, another 0 at the front is refused and
            // anything typed right after that 0 is refused, so "0.5" cannot become "05.5".
            if (indexOfPointer >= 1 && sDest.startsWith("0")) {
                if (dstart == 0) {
                    //在整数头第一位，则0不允许
                    if (sSource == "0") {
                        return ""
                    }
                } else if (dstart == 1) {
                    //控制不允许0开头后面直接跟数字
                    return ""
                }
            }
            if (indexOfPointer > mIntegerLength){
                return ""
            }
            // decimalLength is measured on the whole current text, so once it reaches mPrecision
            // any insertion after the point is refused.
            if (dstart <= indexOfPointer) {
                //光标在整数部分
                //不允许在整数头部输入0
                if (dstart == 0 && sSource == "0") {
                    return ""
                }
            } else if (decimalLength >= mPrecision) {
                //光标在小数点之后，必须控制精度
                return ""
            }
        } else if (sDest != null) {
            //没有小数点
            if (sDest.length >= mIntegerLength) {
                if (sSource != mPointer) {
                    //首先控制整数长度
                    return ""
                }
            }
            if (sSource == "0"){
                //不希望出现多个0的情况
                if (sDest.isEmpty()){
                    // A 0 typed into an empty field becomes "0.", so no second leading zero can
                    // follow it.
                    return "0."
                }
                if (dstart == 0){
                    //不允许在开头输入0
                    return ""
                }
            }
            //允许无开始小数点，并补0
            if (sSource == "."){
                if (sDest.isEmpty()){
                    return "0."
                }
                // A point typed at the front of a short number gets a 0 prefix: a point at index 0
                // of "5" yields "0.5".
                if (dstart == 0 && sDest.length <= mPrecision){
                    return "0."
                }
                //在最大精度后面不允许直接放小数点
                if (sDest.length - dstart > mPrecision){
                    return ""
                }
            }
        }
        return source ?: ""
    }

    /**
     * 设置精度
     */
    fun setPrecision(precision: Int) {
        mPrecision = precision
        maxLength = mIntegerLength + mPrecision + 1
    }

    /**
     * 设置整数最大长度
     */
    fun setIntegerMaxLength(length: Int) {
        mIntegerLength = length
        maxLength = mIntegerLength + mPrecision + 1
    }
}
