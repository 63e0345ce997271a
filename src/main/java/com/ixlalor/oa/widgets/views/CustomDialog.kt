/*
 * Builds a centered prompt dialog from an inflated layout that holds a title, a message, a
 * container for custom content, and confirm and cancel buttons. The Builder constructor creates
 * the dialog, attaches the layout and sizes the window. Its setters change views directly or store
 * callbacks and flags, and create() wires the buttons, copies the flags onto the dialog and
 * returns it. The dialog itself changes only back-key handling, driven by the flag that create()
 * copies in.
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
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import com.ixlalor.oa.R

class CustomDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    private var mContentView: FrameLayout? = null
    private var mMessage: TextView? = null
    private var mTitle: TextView? = null
    /**
     * Builder.create() assigns this flag. While it is false, the back key is consumed and the
     * dialog stays open.
     */
    private var isBackPressedCancel: Boolean = true

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        //捕获返回事件
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the flag is true, the key goes to Dialog's default handling, which still
            // depends on the setCancelable(false) that create() applies.
            if (isBackPressedCancel) {
                super.onKeyDown(keyCode, event)
            } else {
                true
            }
        } else {
            super.onKeyDown(keyCode, event)
        }
    }


    /**
     * Each Builder owns exactly one dialog instance, and every create() call returns that same
     * instance.
     */
    class Builder(context: Activity) {

        private val mCustomDialog: CustomDialog

        private val mMessage: TextView
        private val mBtnConfirm: Button
        private val mBtnCancel: Button
        private val mTitle: TextView
        private val mContentView: FrameLayout

        private var mCancelBtnListener: DialogInterface.OnDismissListener? = null
        private var mConfirmBtnListener: DialogInterface.OnClickListener? = null
        private var isBackPressedCancel: Boolean = true
        private var mCancelTouchout: Boolean = false
        private val mView: View

        init {

            mCustomDialog = CustomDialog(context, R.style.propmt_dialog_style)

            // The layout is inflated with no parent, so addContentView below supplies its layout
            // params: full width and wrapped height.
            mView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_view, null, false)

            mCustomDialog.addContentView(mView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            // The !! casts make a missing id in the layout throw while the Builder is being
            // constructed.
            mMessage = mView.findViewById(R.id.tvMsgView)!!
            mBtnConfirm = mView.findViewById(R.id.btnConfirm)!!
            mBtnCancel = mView.findViewById(R.id.btnCancel)!!
            mTitle = mView.findViewById(R.id.tvTitle)!!
            mContentView = mView.findViewById(R.id.layoutContentView)!!

            val dialogWindow = mCustomDialog.window

            val lp = dialogWindow!!.attributes

            // The window is 70% of the screen width, and its height is 60% of that width; for
            // example, 1080 px gives 756 by 453.
            dialogWindow.attributes = lp.apply {
                this.gravity = Gravity.CENTER
                this.width =  (context.resources.displayMetrics.widthPixels * 0.7).toInt()
                this.height = (this.width.toDouble() * 0.6).toInt()
            }
        }


        /**
         * 设置消息内容
         *
         * @param msg 消息文本
         * @param hideTitle 是否隐藏标题
         */
        fun setMsg(msg: String, hideTitle: Boolean = false): Builder {
            // A message and the custom container are exclusive. Whichever setter is called last
            // decides which one is shown.
            mMessage.visibility = View.VISIBLE
            mContentView.visibility = View.GONE

            mMessage.text = msg
            // With the scrolling movement method, a long message scrolls inside the TextView
            // instead of growing the dialog.
            mMessage.movementMethod = ScrollingMovementMethod.getInstance()
            // The title is only ever hidden here; passing false never shows it again.
            if (hideTitle) {
                mTitle.visibility = View.GONE
            }
            return this
        }

        /**
         * 设置标题
         *
         * @param title   文本
         * @param gravity 对齐方式
         * @param color   文字颜色
         */
        fun setTitle(title: String, gravity: Int? = null, color: Int? = null): Builder {
            mTitle.text = title
            gravity?.let {
                // Passing a gravity also sets a fixed 20 px left padding and zero right padding,
                // and keeps the current top and bottom padding.
                mTitle.setPadding(20, mTitle.totalPaddingTop, 0, mTitle.totalPaddingBottom)
                mTitle.gravity = it
            }
            color?.let { mTitle.setTextColor(it) }
            return this
        }

        fun setCustomContentView(view: View): Builder {
            mMessage.visibility = View.GONE
            mContentView.visibility = View.VISIBLE

            // Every call adds another child and never removes earlier ones. A view that already
            // has a parent makes addView throw.
            mContentView.addView(view)

            return this
        }

        /**
         * 设置确认按钮
         *
         * @param text     按钮文本
         * @param listener 按钮回调接口
         */
        fun setConfirmButton(text: String?, listener: DialogInterface.OnClickListener): Builder {

            // A null text keeps the label defined in the layout.
            text?.let { this.mBtnConfirm.text = it }

            this.mConfirmBtnListener = listener

            return this
        }

        fun setCancel(text: String?, listener: DialogInterface.OnDismissListener): Builder {

            text?.let { this.mBtnCancel.text = it }

            // Once a listener is set, the cancel button no longer dismisses the dialog, so the
            // listener has to dismiss it itself.
            this.mCancelBtnListener = listener

            return this
        }

        fun setCancelTouchout(cancel: Boolean): Builder {
            mCancelTouchout = cancel

            return this
        }

        fun setBackPressedCancel(isCancel: Boolean): Builder {
            isBackPressedCancel = isCancel
            return this
        }

        fun getViewContainer(): FrameLayout {
            return mContentView
        }

        fun showViewContainer() {
            mMessage.visibility = View.GONE
            mContentView.visibility = View.VISIBLE
        }

        fun create(): CustomDialog {

            // The click handlers read the listener fields when they fire, so listeners set after
            // create() still take effect. The confirm button never dismisses the dialog.
            mBtnConfirm.setOnClickListener {
                mConfirmBtnListener?.onClick(mCustomDialog, DialogInterface.BUTTON_POSITIVE)
            }

            mBtnCancel.setOnClickListener {
                if (mCancelBtnListener == null) {
                    mCustomDialog.dismiss()
                }
                mCancelBtnListener?.onDismiss(mCustomDialog)
            }

            mCustomDialog.mContentView = mContentView
            mCustomDialog.mMessage = mMessage
            mCustomDialog.mTitle = mTitle
            // The back-key and touch-outside flags are copied only here, so setting them after
            // create() has no effect until create() is called again.
            mCustomDialog.isBackPressedCancel = isBackPressedCancel

            // With cancelable off, the back key and outside touches only close the dialog where
            // the flags applied here allow it.
            mCustomDialog.setCancelable(false)
            mCustomDialog.setCanceledOnTouchOutside(mCancelTouchout)

            return mCustomDialog
        }


    }
}
