/*
 * Renders a question's answer options as checkboxes. Each is labelled with a letter and the option
 * key, and its tick icon comes from the item's selected flag and the canWrite mode.
 */
package com.ixlalor.oa.widgets.adapter

import android.widget.CheckBox

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlalor.oa.R
import com.ixlalor.oa.model.KeyPair

class QuestionAdapter(private val canWrite: Boolean = true) : BaseQuickAdapter<KeyPair, BaseViewHolder>(
        R.layout.item_question_layout1, arrayListOf()) {

    override fun convert(helper: BaseViewHolder?, item: KeyPair?) {
        // The letter comes from the row's layout position. Rows 0 to 4 get A. to E., and row 5 or
        // later, or a null holder, gets F.
        val s = when (helper?.layoutPosition) {
            0 -> "A."
            1 -> "B."
            2 -> "C."
            3 -> "D."
            4 -> "E."
            else -> "F."
        }
        helper?.setText(R.id.btnQuestion, "$s${item?.key}")
        val checkBox = helper?.getView<CheckBox>(R.id.btnQuestion)
        // The unchecked icon is reset first so a recycled view that showed a tick is cleared. It
        // is replaced only for selected items: confirm in writable mode, confirm_disabled in
        // read-only mode.
        checkBox?.setButtonDrawable(R.drawable.un_checked)
        if (canWrite) {
            if (item?.selected!!) {
                checkBox?.setButtonDrawable(R.drawable.confirm)
            }
        } else {
            if (item?.selected!!) {
                checkBox?.setButtonDrawable(R.drawable.confirm_disabled)
            }
        }
    }
}
