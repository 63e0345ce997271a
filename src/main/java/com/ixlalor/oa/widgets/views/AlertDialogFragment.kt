package com.ixlalor.oa.widgets.views

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/**
 * A dialog showing a view the caller built, centred with side margins. Built through [Builder].
 */
class AlertDialogFragment : DialogFragment() {

    private var mContentView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The same view is shown again on the next show(), so it leaves its former window first.
        mContentView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val margin = (30 * resources.displayMetrics.density).toInt()
            decorView.setPadding(margin, 0, margin, 0)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        return mContentView
    }

    class Builder {
        private var mContentView: View? = null

        fun setContentView(view: View): Builder {
            mContentView = view
            return this
        }

        fun create(): AlertDialogFragment = AlertDialogFragment().also { it.mContentView = mContentView }
    }
}
