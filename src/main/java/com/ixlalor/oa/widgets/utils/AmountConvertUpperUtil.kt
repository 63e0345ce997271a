/*
 * Turns a decimal amount string into the uppercase Chinese financial form, for example "12.5" into
 * "壹拾贰元伍角". The amount is first scaled to a whole number of 分 and its digits are reversed. Each
 * digit is then walked from the 分 place upward, and a numeral and a place unit from the two lookup
 * tables are prepended to the result, so the text is built from right to left.
 */
package com.ixlalor.oa.widgets.utils

class AmountConvertUpperUtil {
    companion object {
        private val UPPER_AMOUNT = arrayOf("零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖")
        /**
         * Indexed by digit position counted from the 分 place: 0 is 分, 1 is 角, 2 is 元, 6 is 万 and
         * 10 is 亿. The loop uses the same index, and the 15 entries cover positions 0 to 14.
         */
        private val AMOUNT_UNIT = arrayOf("分", "角", "元", "拾", "佰", "仟", "万", "拾", "佰", "仟", "亿", "拾", "佰", "仟", "兆")

        @JvmStatic
        fun n2rmb(source: String): String {
            var amount = source
            if (amount.isEmpty()) {
                return ""
            }
            //金额为零时直接返回零元整
            if (amount.equals("0") ||
                amount.equals("0.") ||
                amount.equals("0.00") ||
                amount.equals("0.0")) {
                return "零元整"
            }

            // Every minus sign is stripped here, and 负 is put in front of the finished text at the
            // end.
            val isMinus = amount.contains("-")
            if (isMinus) {
                amount = amount.replace("-".toRegex(), "")
            }

            //金额小数相乘
            var amountAll: Long
            if (amount.contains(".")) {
                //是否有保留两位的小数点
                if (amount.length - amount.indexOf(".") == 2) {
                    amount += "0"
                }
                amount = amount.replace(".", "")
                // toLong throws NumberFormatException for text that is not a plain integer once
                // the point is removed.
                amountAll = amount.toLong()
            } else {
                // Integers are multiplied by 100 to express them in 分, so "3" becomes 300.
                amountAll = amount.toLong() * 100
            }

            var rmb = amountAll.toString()
            //倒序，从分位开始逐位处理
            rmb = rmb.reversed()

            var upperAmount = ""
            // Marks that the previous digit was zero, so a run of zeros produces a single 零.
            var haveFound = false
            var count = 0
            while (count < rmb.length) {
                val char = rmb.get(count)
                val number = char.toString().toInt()

                // A zero at the 元, 万 or 亿 place still emits that unit so the group is named. Any
                // other zero emits 零 only when the digit before it was nonzero.
                if (number <= 0) {
                    //扎到目前为止的第一个零
                    if (count == 0) {
                        // 分位为零时不输出
                    } else if (count == 2) {
                        upperAmount = "元" + upperAmount
                    } else if (count == 6) {
                        if (rmb.length < 11) {
                            upperAmount = "万" + upperAmount
                        } else {
                            // For longer numbers, 万 is added only when the reversed digits at
                            // indexes 5 to 8 are not all zero.
                            val tempRMB = rmb.substring(5, 9)
                            if (tempRMB != "0000") {
                                upperAmount = "万" + upperAmount
                            }
                        }
                    } else if (count == 10) {
                        upperAmount = "亿" + upperAmount
                    } else {
                        if (!haveFound) {
                            upperAmount = "零" + upperAmount
                        }
                    }
                    haveFound = true
                } else {
                    haveFound = false
                    upperAmount = UPPER_AMOUNT[number] + AMOUNT_UNIT[count] + upperAmount

                }

                // When both 分 and 角 are zero, the text so far is replaced by 整 and the integer
                // part is prepended to it. For example, "100" gives reversed "00001" and ends as
                // "壹佰元整".
                if (count == 1) {
                    val tempRMB = rmb.substring(0, 2)
                    if (tempRMB == "00") {
                        upperAmount = "整"
                    }
                }
                count ++
            }

            upperAmount = if (isMinus) "负$upperAmount" else upperAmount
            return upperAmount
        }
    }
}
