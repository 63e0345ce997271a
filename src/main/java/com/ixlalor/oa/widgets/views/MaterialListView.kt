/*
 * A smaller material entry form with name, model, price, quantity and unit fields, a title and a
 * delete label. The constructor inflates the layout and caches each child. Setters push the title,
 * listeners, visibility and row index into those children. The get methods return the current
 * field text as strings, or null when a field was not found.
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

class MaterialListView : ConstraintLayout {
    var materialListName: String? = null
        set(value) {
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


    var setOnDeleteClick: OnClickListener? = null
        set(value) {
            if (value != null) mDeleteView?.setOnClickListener(value)
            field = value
        }
    var setOnPriceActionDone: TextWatcher? = null
        set(value) {
            if (value != null) {
                // The same watcher is added to both price and quantity, so editing either one
                // triggers it. Repeated assignments add more watchers, and null changes nothing.
                edtPriceView?.addTextChangedListener(value)
                edtQuantityView?.addTextChangedListener(value)
                field = value
            }
        }
    var showBtnDelete: Boolean = false
        set(value) {
            // Hiding uses GONE, so the delete label takes no space in the layout.
            if (value) {
                mDeleteView?.visibility = View.VISIBLE
            } else {
                mDeleteView?.visibility = View.GONE
            }
            field = value
        }

    var setIndexTag: Int = -1
        set(value) {
            // Negative indexes are ignored and the previous value is kept. For example, setting 3
            // and then -1 leaves 3 on the delete view's tag.
            if (value >= 0) {
                mDeleteView?.tag = value
                field = value
            }
        }


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.material_list_view, this, true)
        materialTitleView = findViewById(R.id.tvMaterialTitle)
        mDeleteView = findViewById(R.id.tvDelete)
        edtMaterialNameView = findViewById(R.id.edtMaterialName)
        edtModelView = findViewById(R.id.edtModel)
        edtPriceView = findViewById(R.id.edtPrice)
        edtQuantityView = findViewById(R.id.edtQuantity)
        edtUnitView = findViewById(R.id.edtUnit)
        // These two settings override any price input type or filters declared in the layout.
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
        return edtPriceView?.text?.toString()
    }

    fun getQuantity(): String? {
        return edtQuantityView?.text?.toString()
    }

    fun getUnit(): String? {
        return edtUnitView?.text?.toString()
    }


}
