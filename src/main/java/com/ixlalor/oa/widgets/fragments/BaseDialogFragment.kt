package com.ixlalor.oa.widgets.fragments

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager

/**
 * Base of the selector dialogs: an untitled dialog whose content comes from a data-binding layout
 * and sits full width at the bottom of the screen.
 */
abstract class BaseDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    /**
     * Inflates [layoutId] through its binding without attaching it; the dialog takes the root.
     * Null (unchecked) when the layout has no binding.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : ViewDataBinding> bindContentView(inflater: LayoutInflater, layoutId: Int, container: ViewGroup?): T =
        DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false) as T

    /** Full width at the bottom, on a transparent window background. */
    protected fun initWindow() {
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    /** Wires the dialog's listeners; subclasses call it once their views are bound. */
    abstract fun initEvent()
}
