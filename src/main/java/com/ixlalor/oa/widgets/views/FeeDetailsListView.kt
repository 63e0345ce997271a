package com.ixlalor.oa.widgets.views

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ixlalor.oa.R
import com.ixlalor.oa.widgets.utils.AmountFilter

/**
 * 费用明细 of the non-travel cost types: fee item, amount, the other company's name and the
 * invoice remark, with a numbered title and a delete button.
 */
class FeeDetailsListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var feeTitleView: TextView? = null
    private var mDeleteView: TextView? = null
    private var mFeeType: ButtonBlockView? = null
    private var mReimbursementAmount: BlockEditTextView? = null
    private var mCompanyName: BlockEditTextView? = null
    private var mRemark: BlockEditTextView? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.fee_details_list_view, this, true)
        feeTitleView = findViewById(R.id.tvFeeDetailsTitle)
        mDeleteView = findViewById(R.id.tvDelete)
        mFeeType = findViewById(R.id.btnFeeType)
        mReimbursementAmount = findViewById(R.id.btnReimbursementAmount)
        mCompanyName = findViewById(R.id.btnCompanyName)
        mRemark = findViewById(R.id.btnRemark)

        // A decimal keypad, each edit screened by AmountFilter.
        mReimbursementAmount?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        mReimbursementAmount?.filters = arrayOf<InputFilter>(AmountFilter())
    }

    fun setFeeDetailListName(name: String?) {
        name?.let { feeTitleView?.text = it }
    }

    fun setShowBtnDelete(show: Boolean) {
        mDeleteView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** The delete button's tag carries this row's index; negative indexes are ignored. */
    fun setSetIndexTag(index: Int) {
        if (index >= 0) mDeleteView?.tag = index
    }

    fun setSetOnDeleteClick(listener: View.OnClickListener?) {
        listener?.let { mDeleteView?.setOnClickListener(it) }
    }

    fun setSetOnAmountActionDone(watcher: TextWatcher?) {
        watcher?.let { mReimbursementAmount?.textWatcher = it }
    }

    /** Told when the amount field gains or loses focus. */
    fun setSetOnReimbursementFeeClick(listener: View.OnFocusChangeListener?) {
        listener?.let { mReimbursementAmount?.onEditViewFocusChangListener = it }
    }

    fun setSetFeeTypeSelectClick(listener: View.OnClickListener?) {
        listener?.let { mFeeType?.setOnClickListener(it) }
    }

    fun getFeeType(): String? = mFeeType?.btnContent?.toString()

    /** The chosen fee item's id, which the selector stores as the fee-type button's tag. */
    fun getFeeId(): String? = mFeeType?.tag as? String

    fun getReimbursementAmount(): String? = mReimbursementAmount?.contentText

    fun getCompanyName(): String? = mCompanyName?.contentText

    fun getRemark(): String? = mRemark?.contentText
}
