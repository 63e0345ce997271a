/*
 * A loading dialog that closes itself after a timeout and, by default, waits 500 ms before closing
 * when dismissed. Both the timeout and the delayed close run as coroutines on Dispatchers.Default
 * and switch to the main thread to close the window. They share one job field, so starting either
 * one cancels whatever is pending. The Builder inflates the layout, sizes it, applies the flags
 * and hands back a ready dialog.
 */
package com.ixlalor.oa.widgets.views

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.ixlalor.oa.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class LoadingDialog : Dialog {
    private var job: Job? = null // 加载框超时任务

    /**
     * Held in milliseconds, because show() passes it straight to delay().
     */
    private var timeout: Long = 30000 // 超时时间
    private var isDelayClose: Boolean = true // 是否需要延时关闭，默认是
    private var mMsgTextView: TextView? = null // 提示文本

    /**
     * 该flag用于判断该task是否需要进行关闭操作
     */
    private var firstTask = false



    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    /**
     * 实现Dialog中的onBackPressed方法（无论返回键是否可取消）
     */
    override fun onBackPressed() {
        // Goes through the overridden dismiss(), so the back key gets the same delayed close.
        this.dismiss()
    }

    override fun show() {
        try {
            // A timeout or delayed close left over from an earlier show or dismiss would otherwise
            // close the dialog that is being shown now.
            job?.cancel()
            job =
                CoroutineScope(Dispatchers.Default).launch {
                    delay(timeout)
                    // The window is closed on the main thread. Calling super.dismiss() skips the
                    // override, so a timeout closes at once and leaves firstTask true.
                    withContext(Dispatchers.Main){
                        /*
                       超时直接关闭，不需要延时
                       直接调用Dialog的dismiss方法
                        */
                        super.dismiss()
                    }

                }
            // Arms dismiss(). Until show() runs again, dismiss() does nothing.
            firstTask = true
            super.show()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        // After a delayed close has started, firstTask is false, so repeated dismiss() calls in
        // the 500 ms window are ignored.
        if (firstTask) {
            job?.also {
                if (it.isActive) {
                    // 取消加载框超时操作
                    it.cancel()
                }
            }
            if (isDelayClose) {
                // Cleared before launching, so a second dismiss() cannot restart the delay.
                firstTask = false
                job = CoroutineScope(Dispatchers.Default).launch {
                    delay(500)
                    withContext(Dispatchers.Main){
                        // If show() cancelled this job during the wait, the dialog stays open.
                        if(isActive){
                            super.dismiss()
                        }
                    }

                }
            } else {
                // firstTask stays true here, so later dismiss() calls still close the dialog at
                // once.
                super.dismiss()
            }
        }
    }

    /**
     * For example, (5, SECONDS) gives 5000, and (200, MILLISECONDS) is kept as 200.
     */
    private fun setTimeout(timeout: Long, timeunit: TimeUnit) {
        if (timeunit != TimeUnit.MILLISECONDS) {
            this.timeout = timeunit.toMillis(timeout)
        } else {
            this.timeout = timeout;
        }
    }

    /**
     * 该方法用于设置关闭加载框时是否需要延时
     * @param delay 默认为true
     */
    fun setDelayClose(delay: Boolean) {
        this.isDelayClose = delay;
    }

    fun setMsg(msg:String){
        mMsgTextView?.text = msg;
    }

    fun onDestory(){
        // Closes the dialog only while the timeout or delayed-close job is still running. If no
        // job exists or it has finished, nothing happens.
        runBlocking {
            job?.also {
                if(it.isActive){
                    it.cancel()
                    super.dismiss()
                }
            }
        }

    }



    class Builder(val context: Context) {
        private var message:String? = null;
        private var showMessage = true;
        private var cancelable = false;
        private var cancelOutside = false;
        var timeout = 30000L;


        fun create(): LoadingDialog {
            var view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null)
            var loadingDailog = LoadingDialog(context, R.style.loading_dialog_style)
            loadingDailog.setContentView(view)
            loadingDailog.mMsgTextView = view.findViewById<TextView>(R.id.tvMsg)
            // The loading box is 120 dp square. At density 2.0 it is 240 × 240 px.
            val scale = context.resources.displayMetrics.density
            val desiredWidth = (120 * scale).toInt()
            val desiredHeight = (120 * scale).toInt()
            // 设置布局的宽度和高度
            val layoutParams = view.layoutParams
            layoutParams.width = desiredWidth
            layoutParams.height = desiredHeight
            loadingDailog.setCancelable(cancelable)
            // The Builder's timeout field is always taken as milliseconds.
            loadingDailog.setTimeout(timeout,TimeUnit.MILLISECONDS)
            loadingDailog.setCanceledOnTouchOutside(cancelOutside)
            if(!showMessage){
                loadingDailog.mMsgTextView?.also {
                    it.visibility = View.GONE
                }
            }
            // With no message set, the text from the layout stays in place.
            message?.also {
                loadingDailog.mMsgTextView?.text = it
            }
            return loadingDailog;
        }

        fun setMessage(msg:String):Builder{
            this.message = msg;
            return this;
        }

        /**
         * 设置是否显示提示文本
         */
        fun showMessage(showMessage:Boolean):Builder{
            this.showMessage = showMessage;
            return this;
        }



        /**
         * 设置加载框是否可通过按键取消,默认不能
         * @param cancel
         */
        fun setOnKeyPressedCancel(cancel:Boolean):Builder{
            this.cancelable = cancel;
            return this;
        }

        /**
         * 当点击外部时，是否可以关闭加载框，默认不能
         */
        fun setCancelableOnOutside(cancel:Boolean):Builder{
            this.cancelOutside = cancel;
            return this;
        }


        // 传入的超时时间当前不会被应用
        fun setTimeout(timeout:Long,timeUnit: TimeUnit):Builder{
            return this;
        }

    }


}
