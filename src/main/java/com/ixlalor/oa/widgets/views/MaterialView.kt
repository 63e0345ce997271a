/*
 * Shows a picked material as a tappable name and an editable quantity, with a title and a delete
 * label. The name view's tag carries the material's data, which the get methods read back. The
 * name and quantity properties read live from their views rather than from stored fields.
 */
package com.ixlalor.oa.widgets.views

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.ixlalor.oa.R

class MaterialView : ConstraintLayout {
    var materialListName: String? = null
        set(value) {
            if (value != null) materialTitleView?.text = value
            field = value
        }
    private var materialTitleView: TextView? = null
    private var mDeleteView: TextView? = null
    private var materialNameView: TextView? = null
    private var edtQuantityView: EditText? = null


    var setOnClickWithDelete: OnClickListener? = null
        set(value) {
            if (value != null) mDeleteView?.setOnClickListener(value)
            field = value
        }

    var setMaterialNameOnClick: OnClickListener? = null
        set(value) {
            if (value != null) materialNameView?.setOnClickListener(value)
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

    var materialName: String? = ""
        set(value) {
            // The getter reads the name view, so the stored field only records the last
            // assignment. A null assignment keeps the shown text.
            if (value != null) materialNameView?.text = value
            field = value
        }
        get() = materialNameView?.text?.toString()
    var quantity: String? = ""
        set(value) {
            // setText replaces the quantity text; reading it back later returns whatever the user
            // has typed since.
            if (value != null) edtQuantityView?.setText(value)
            field = value
        }
        get() = edtQuantityView?.text?.toString()

    var setIndexTag: Int = -1
        set(value) {
            if (value >= 0) {
                mDeleteView?.tag = value
                field = value
            }
        }

    // The name view's tag may hold an array of [id, inventory].
    fun getInventory(): String? {
        // Returns null when the tag is not a string array, and get(1) needs at least two entries.
        // For a tag of arrayOf("12", "5"), this returns "5" and getMaterialId returns "12".
        return (materialNameView?.tag as? Array<String>)?.get(1)
    }
    fun getMaterialId(): String? {
        return (materialNameView?.tag as? Array<String>)?.get(0)
    }
    fun getCustomTag(): String? {
        // Uses the tag's toString() whatever its type, and returns null when no tag is set.
        return materialNameView?.tag?.toString()
    }



    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.material_view, this, true)
        materialTitleView = findViewById(R.id.tvMaterialTitle)
        mDeleteView = findViewById(R.id.tvDelete)
        materialNameView = findViewById(R.id.tvMaterialName)
        edtQuantityView = findViewById(R.id.edtQuantity)
    }
}
