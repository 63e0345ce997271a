/*
 * Inflates a material entry form with name, model, price, quantity, unit, tax number, detail
 * parameter and remark fields, plus a title, a delete label and a purchase-type button. The
 * constructor inflates the layout and looks up each child once. The property setters then push
 * values and listeners into those children, and the get methods read the fields' current text back
 * as strings. Every child is nullable and reached with safe calls, so a setter or getter whose
 * child is missing from the layout does nothing or returns null.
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
import android.widget.EditText
import android.widget.TextView

import com.ixlalor.oa.R
import com.ixlalor.oa.widgets.utils.AmountFilter

class MaterialList2View : ConstraintLayout {
    var materialListName: String? = null
        set(value) {
            // A null title leaves the shown text unchanged but still clears the stored value.
            if (value != null) materialTitleView?.text = value
            field = value
        }
    private var materialTitleView: TextView? = null
    private var mDeleteView: TextView? = null
    private var edtMaterialNameView: EditText? = null
    private var edtModelView: EditText? = null
    private var edtPriceView: EditText? = null
    private var edtQuantityView: EditText? = null
    private var edtUnitView: EditText? = null
    private var edtTaxNoView: EditText? = null
    private var edtDetailParamsView: EditText? = null
    private var edtRemarkView: EditText? = null
    private var btnPurcharseType: ButtonBlockView? = null


    var setOnDeleteClick: OnClickListener? = null
        set(value) {
            // A null value is stored, but the old listener stays on the delete view.
            if (value != null) mDeleteView?.setOnClickListener(value)
            field = value
        }
    var setOnPriceActionDone: TextWatcher? = null
        set(value) {
            // The watcher is attached to the quantity field only. Each non-null assignment adds
            // another watcher without removing earlier ones, and null is ignored entirely.
            if (value != null) {
                edtQuantityView?.addTextChangedListener(value)
                field = value
            }
        }
    var setPurchaseTypeSelectClick: OnClickListener? = null
        set(value) {
            if (value != null) {
                btnPurcharseType?.setOnClickListener(value)
            }
            field = value
        }
    var showBtnDelete: Boolean = false
        set(value) {
            if (value) {
                mDeleteView?.visibility = View.VISIBLE
            } else {
                mDeleteView?.visibility = View.GONE
            }
            field = value
        }

    // Kept as the purchase-type button's tag; reads as a blank when no tag is set.
    var purchaseType: String = ""
        set(value) {
            btnPurcharseType?.tag = value
            field = value
        }
        get() = btnPurcharseType?.tag as? String ?: " "


    var setIndexTag: Int = -1
        set(value) {
            // Negative values are ignored and the previous index is kept. A valid index goes on
            // the delete view's tag, which is the view passed to the setOnDeleteClick listener.
            if (value >= 0) {
                mDeleteView?.tag = value
                field = value
            }
        }


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        // Inflating with attachToRoot true makes this view the parent, so the findViewById calls
        // below search the inflated children.
        inflater.inflate(R.layout.material_list2_view, this, true)
        materialTitleView = findViewById(R.id.tvMaterialTitle)
        mDeleteView = findViewById(R.id.tvDelete)
        edtMaterialNameView = findViewById(R.id.edtMaterialName)
        edtModelView = findViewById(R.id.edtModel)
        edtPriceView = findViewById(R.id.edtPrice)
        edtQuantityView = findViewById(R.id.edtQuantity)
        edtUnitView = findViewById(R.id.edtUnit)
        edtTaxNoView = findViewById(R.id.edtTaxNo)
        edtDetailParamsView = findViewById(R.id.edtDetailParams)
        edtRemarkView = findViewById(R.id.edtRemark)
        btnPurcharseType = findViewById(R.id.btnPurchaseType)
        // Price accepts decimal numbers and its input passes through AmountFilter. This replaces
        // any input type or filters set in the layout.
        edtPriceView?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        edtPriceView?.filters = arrayOf<InputFilter>(AmountFilter())
    }

    fun getMaterialModel(): String? {
        return edtModelView?.text?.toString()
    }

    fun getMaterialName(): String? {
        return edtMaterialNameView?.text?.toString()
    }

    fun getPrice(): String? {
        // Returns the raw text, which may be empty; nothing is parsed here.
        return edtPriceView?.text?.toString()
    }

    fun getQuantity(): String? {
        return edtQuantityView?.text?.toString()
    }

    fun getUnit(): String? {
        return edtUnitView?.text?.toString()
    }

    fun getTaxNo(): String? {
        return edtTaxNoView?.text?.toString()
    }

    fun getDetailsParams(): String? {
        return edtDetailParamsView?.text?.toString()
    }

    fun getRemark(): String? {
        return edtRemarkView?.text?.toString()
    }
}
