/*
 * A form row for one fee entry that inflates its own layout, with a title, a delete button, a
 * fee-type button and two input fields for amount and bill quantity. Callers configure the row
 * through property setters, which push values and listeners into the child views. The fee-type,
 * amount and quantity values are read back from those child views, not from stored fields. The
 * delete button's tag carries the row index, so a listener shared by many rows can tell which row
 * was clicked.
 */
package com.ixlalor.oa.widgets.views

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.ixlalor.oa.R
import com.ixlalor.oa.widgets.utils.AmountFilter

/**
 *
 * 项目：OA
 * 包名：com.ixlalor.oa.widgets.views
 * 描述：费用明细
 */
class ArrearsFeeDetailsListView constructor(context: Context,
                                            attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private var feeTitleView: TextView? = null
    private var mDeleteView: TextView? = null
    private var mFeeType: ButtonBlockView? = null
    private var mReimbursementAmount: BlockEditTextView? = null
    private var mBillQuantity: BlockEditTextView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.arrears_fee_details_list_view, this, true)

        feeTitleView = findViewById(R.id.tvFeeDetailsTitle)
        mDeleteView = findViewById(R.id.tvDelete)
        mFeeType = findViewById(R.id.btnFeeType)
        mReimbursementAmount = findViewById(R.id.btnReimbursementAmount)
        mBillQuantity = findViewById(R.id.btnBillQuantity)

        // The keyboard allows digits with a decimal point, and AmountFilter then screens each edit
        // to the amount.
        mReimbursementAmount?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        mReimbursementAmount?.filters = arrayOf<InputFilter>(AmountFilter())
    }

    constructor(context: Context) : this(context, null)

    /**
     * Assigning null leaves the title text as it was but still stores null in the field.
     */
    var feeDetailListName: String? = null
        set(value) {
            value?.let { feeTitleView?.text = it }
            field = value
        }

    /**
     * A null or empty value does not clear the button. The getter reads the button's current
     * content, so it can differ from the last value assigned.
     */
    var feeType: String? = null
        set(value) {
            if (!value.isNullOrEmpty()) {
                mFeeType?.btnContent = value
            }
            field = value
        }
        get() {
            return mFeeType?.btnContent?.toString()
        }

    var showBtnDelete = false
        set(value) {
            if (value) {
                mDeleteView?.visibility = View.VISIBLE
            } else {
                mDeleteView?.visibility = View.GONE
            }
            field = value
        }

    var setOnDeleteClick: View.OnClickListener? = null
        set(value) {
            value?.let { mDeleteView?.setOnClickListener(it) }
            field = value
        }

    /**
     * Negative values are ignored entirely: neither the tag nor the field changes, so the default
     * -1 stays until a valid index is given.
     */
    var setIndexTag: Int = -1
        set(value) {
            if (value >= 0) {
                mDeleteView?.tag = value
                field = value
            }
        }

    var setOnAmountActionDone: TextWatcher? = null
        set(value) {
            value?.let { mReimbursementAmount?.textWatcher = it }
            field = value
        }

    var setFeeTypeSelectClick: View.OnClickListener? = null
        set(value) {
            value?.let { mFeeType?.setOnClickListener(it) }
            field = value
        }

    /**
     * The tag is never set in this class, and the result is null unless something else stored a
     * String there.
     */
    fun getFeeId(): String? {
        return mFeeType?.tag as? String
    }

    fun getReimbursementAmount(): String? {
        return mReimbursementAmount?.contentText
    }

    fun getBillQuantity(): String? {
        return mBillQuantity?.contentText
    }
}
