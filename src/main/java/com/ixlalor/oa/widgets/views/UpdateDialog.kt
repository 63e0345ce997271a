/*
 * Builds a centered update prompt dialog from an inflated layout holding a scrolling message, a
 * confirm button and a close image. The Builder inflates the views when constructed and collects
 * listeners and flags through chained setters. create() then wires the click handlers and copies
 * the flags onto the dialog. Listeners are read when a click happens, but the back-key and
 * touch-outside flags are copied only once, so those setters have no effect on the dialog after
 * create().
 */
package com.ixlalor.oa.widgets.views

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.ixlalor.oa.R

class UpdateDialog(context: Context, themeResId: Int) : Dialog(context,themeResId) {

    /**
     * Read by onKeyDown; only the Builder's create() assigns it.
     */
    private var isBackPressedCancel: Boolean = true


    private var mMessage: TextView? = null

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // When back may not cancel, the back key is consumed by returning true so default handling
        // never runs; other keys go to Dialog.
        return if(!isBackPressedCancel){
            if(keyCode == KeyEvent.KEYCODE_BACK)
                true
            else
                super.onKeyDown(keyCode, event)
        }else
            super.onKeyDown(keyCode, event)
    }

    class Builder(context: Activity){
        private val mUpdateDialog: UpdateDialog
        private val mMessage: TextView
        private val mBtnConfirm: Button
        private val mBtnCancel:ImageView
        private var mConfirmBtnListener: DialogInterface.OnClickListener? = null
        private var mCancelBtnListener: DialogInterface.OnDismissListener? = null
        private var mCancelTouchout = false
        private var isBackPressedCancel: Boolean = true

        init {
            // The dialog exists from the start, so the view fields can be final before create()
            // runs.
            mUpdateDialog = UpdateDialog(context, R.style.propmt_dialog_style)
            val view = LayoutInflater.from(context).inflate(R.layout.app_update_layout, null, false)
            mUpdateDialog.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // The !! calls throw at construction if the layout lacks any of these ids.
            mMessage =view.findViewById(R.id.tvUpdateContent)!!
            mBtnConfirm = view.findViewById(R.id.btnNowUpdate)!!
            mBtnCancel = view.findViewById(R.id.imgClose)!!
            mMessage.movementMethod = ScrollingMovementMethod.getInstance()
            // window!! throws if the dialog has no window; the gravity centers it on screen.
            val win:Window = mUpdateDialog.window!!
            val attr = win.attributes
            attr.gravity = Gravity.CENTER
            win.attributes = attr
        }

        fun setMsg(msg:String):Builder{
            mMessage.text = msg
            mMessage.movementMethod = ScrollingMovementMethod.getInstance()
            return this
        }

        fun setConfirmButton(listener: DialogInterface.OnClickListener):Builder{
            mConfirmBtnListener = listener
            return this
        }

        fun setCancel(listener: DialogInterface.OnDismissListener):Builder{
            mCancelBtnListener = listener
            return this
        }

        fun setCancelTouchout(cancel:Boolean):Builder{
            mCancelTouchout = cancel
            return this
        }
        

        fun setBackPressedCancel(value:Boolean):Builder{
            this.isBackPressedCancel = value
            return this
        }

        fun create():UpdateDialog{
            mBtnConfirm.setOnClickListener {
                // With no confirm listener set, tapping confirm does nothing.
                mConfirmBtnListener?.onClick(mUpdateDialog,DialogInterface.BUTTON_POSITIVE)
            }
            mBtnCancel.setOnClickListener{
                // 未设置取消监听时直接关闭对话框
                if(mCancelBtnListener == null)
                    mUpdateDialog.dismiss()
                mCancelBtnListener?.onDismiss(mUpdateDialog)
            }
            mUpdateDialog.mMessage = this.mMessage
            mUpdateDialog.isBackPressedCancel = this.isBackPressedCancel
            mUpdateDialog.setCancelable(false)
            // Order matters: on Android, setCanceledOnTouchOutside(true) also makes the dialog
            // cancelable again, undoing the false set just before.
            mUpdateDialog.setCanceledOnTouchOutside(mCancelTouchout)
            return mUpdateDialog
        }



    }
}
