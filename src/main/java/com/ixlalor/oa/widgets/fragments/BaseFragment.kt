/*
 * Provides a base fragment that builds one shared root layout, lets subclasses place a header and
 * content inside it, and reports request failures through toasts and optional empty or
 * network-error pages. onCreateView inflates the root once, reads showStateLayout into
 * mShowStateView, loads the toast icons and then calls setContentView, where a subclass adds its
 * views through inflateLayout, addContentViewToParent or addHeaderLayout. onFail maps a failure
 * code to a toast text and, when state pages are enabled, to a changePageState call.
 * changePageState hides the recorded content view and shows a lazily inflated state layout whose
 * retry buttons call the listener from setReloadListener. A loading dialog is created on demand
 * from the attached activity and released in onDestroy.
 */
package com.ixlalor.oa.widgets.fragments

import android.app.Activity
import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.ixlalor.oa.R
import com.ixlalor.oa.presenter.JSON_EXCEPTION
import com.ixlalor.oa.presenter.NET_CONN_TIMEOUT
import com.ixlalor.oa.presenter.NET_ERROR
import com.ixlalor.oa.presenter.REQ_DATA_IS_EMPTY
import com.ixlalor.oa.presenter.REQ_EXCEPTION
import com.ixlalor.oa.presenter.SERVER_RESPONSE_HTML_FILE
import com.ixlalor.oa.presenter.UPDATE_AVATAR_EXCEPTION
import com.ixlalor.oa.presenter.UPLOAD_FILE_EXCEPTION
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.commons.PageUtil
import com.ixlalor.oa.widgets.views.LoadingDialog

/**
 * Subclasses must implement setContentView, which is called once while the root view is built; the
 * IFragmentEvent toolbar callback gets an empty default below.
 */
abstract class BaseFragment : Fragment(), IFragmentEvent {

    /**
     * Set in onAttach only when the context is an Activity and cleared in onDetach;
     * showLoadingDialog needs it to create the dialog.
     */
    private var mActivity: Activity? = null

    /**
     * 根布局
     */
    private var mRootView: LinearLayout? = null

    /**
     * 内容View
     */
    private var mContentView: View? = null

    /**
     * 加载dialog
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * 页面状态切换View
     */
    private var mLayoutState: FrameLayout? = null

    /**
     * 网络错误重试布局
     */
    private var mLayoutNetErrorState: ConstraintLayout? = null

    /**
     * 空数据布局
     */
    private var mLayoutEmptyState: ConstraintLayout? = null

    /**
     * 加载文字内容
     */
    private var mLoadingMsg: String? = null

    /**
     * 是否显示异常页面状态，（默认false不显示。）
     */
    var mShowStateView: Boolean = false

    /**
     * Called by both the retry and the refresh button of the state layout; while it is null those
     * buttons do nothing.
     */
    private var mReloadListener: PageUtil.ReloadInterface? = null

    /**
     * Loaded in onCreateView and used as the icon of every toast shown by onFail.
     */
    open var mWarningDrawable: Drawable? = null

    open var mSuccessDrawable: Drawable? = null

    abstract fun setContentView(inflater: LayoutInflater)

    /**
     * 是否显示异常状态切换页面（默认不显示）
     */
    open fun showStateLayout(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is built only once per fragment instance, so a later onCreateView returns the
        // same root with its children and does not run setContentView again.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_base_layout, container, false) as LinearLayout
            // Read before setContentView, so a subclass can already rely on mShowStateView there.
            mShowStateView = showStateLayout()
            mWarningDrawable = resources.getDrawable(R.drawable.toast_warining)
            mSuccessDrawable = resources.getDrawable(R.drawable.toast_ok)
            setContentView(inflater)
        }
        return mRootView
    }

    /**
     * 根布局
     */
    fun getParent() = mRootView

    /**
     * Inserts the header at index 0 of the root, so it stays above content views added before or
     * after it.
     */
    fun addHeaderLayout(inflater: LayoutInflater, resLayoutId: Int, attachToParent: Boolean = false): View? {
        val headerView = inflater.inflate(resLayoutId, mRootView, false)
        mRootView?.addView(headerView, 0)
        return headerView
    }

    /**
     * 添加内容布局
     */
    protected fun addContentViewToParent(childView: View, layoutParams: ViewGroup.LayoutParams? = null) {
        // Either branch appends the view after the root's current children and records it as
        // mContentView, the view that changePageState hides and shows.
        if (layoutParams != null) {
            mRootView?.addView(childView, layoutParams)
            mContentView = childView
            return
        }
        mRootView?.addView(childView)
        mContentView = childView
    }

    /**
     * 加载排除titlebar外的其他布局
     */
    protected fun <T : ViewDataBinding> inflateLayout(inflater: LayoutInflater, layoutId: Int, attachToParent: Boolean = true): T? {
        val binding: T
        // When attached, the binding is inflated straight into the root; otherwise it is inflated
        // without a parent and then appended with the root's default layout params.
        if (attachToParent) {
            binding = DataBindingUtil.inflate<T>(inflater, layoutId, mRootView, true)
            mContentView = binding?.root
        } else {
            binding = DataBindingUtil.inflate<T>(inflater, layoutId, null, false)
            mContentView = binding?.root
            mRootView?.addView(mContentView)
        }
        return binding
    }

    fun setReloadListener(listener: PageUtil.ReloadInterface) {
        this.mReloadListener = listener
    }

    fun dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    fun showLoadingDialog(loadingTxt: String? = null, delayClose: Boolean = true) {
        // Returns early if the dialog is already showing, otherwise creates it on first use from
        // mActivity; with no dialog and no attached activity the safe calls below show nothing.
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing) {
                return
            }
        } else if (mActivity != null) {
            loadingDialog = LoadingDialog.Builder(mActivity!!).create()
        }

        // A given text is stored in mLoadingMsg and stays in use for later calls without text,
        // e.g. showLoadingDialog("Saving") followed by showLoadingDialog() shows "Saving" again.
        if (loadingTxt != null) {
            mLoadingMsg = loadingTxt
        }
        if (mLoadingMsg != null) {
            loadingDialog?.setMsg(mLoadingMsg!!)
        }

        loadingDialog?.setDelayClose(delayClose)
        loadingDialog?.show()
    }

    fun setLoadingText(str: String) {
        this.mLoadingMsg = str
    }

    fun isLoadining(): Boolean {
        // False when no dialog has been created yet.
        return loadingDialog?.let { it.isShowing } ?: false
    }

    /**
     * 统一处理接口请求bussinessFail回调方法
     */
    open fun onFail(msg: String?, code: Int) {
        // Chooses the toast text by code; most codes also switch to the empty page when
        // mShowStateView is true, NET_ERROR switches to the network-error page, and the upload and
        // avatar codes leave the page unchanged. Unknown codes fall back to the caller's msg.
        val toastContent: String? = when (code) {
        // 返回状态异常(bussiness异常，数据格式不对等)
            JSON_EXCEPTION -> {
                if (mShowStateView) {
                    changePageState(PageUtil.EMPTY)
                }
                getString(R.string.server_data_error)
            }
        // 请求错误
            REQ_EXCEPTION -> {
                if (mShowStateView) {
                    changePageState(PageUtil.EMPTY)
                }
                getString(R.string.req_error)
            }
        // 响应结果数据为空
            REQ_DATA_IS_EMPTY -> {
                if (mShowStateView) {
                    changePageState(PageUtil.EMPTY)
                }
                getString(R.string.req_data_is_empty)
            }
        // 请求连接超时
            NET_CONN_TIMEOUT -> {
                if (mShowStateView) {
                    changePageState(PageUtil.EMPTY)
                }
                getString(R.string.net_connection_timeout)
            }
        // 文件上传异常
            UPLOAD_FILE_EXCEPTION -> getString(R.string.upload_file_exception)

        // 头像更新异常
            UPDATE_AVATAR_EXCEPTION -> {
                getString(R.string.upload_avatar_exception)
            }
            NET_ERROR -> {
                val msg = getString(R.string.net_error)

                if (mShowStateView) {
                    changePageState(PageUtil.NET_ERROR)
                }
                msg
            }
            SERVER_RESPONSE_HTML_FILE -> {
                if (mShowStateView) {
                    changePageState(PageUtil.EMPTY)
                }
                getString(R.string.http_exception)
            }
            else -> {
                if (mShowStateView) {
                    changePageState(PageUtil.EMPTY)
                }
                msg
            }
        }


        // A null or empty text falls back to a fixed message, e.g. an unknown code with msg null
        // still shows a warning toast.
        if (toastContent.isNullOrEmpty()) {
            ToastUtils.showToastWithIcon("服务端返回失败", mWarningDrawable)
        } else {
            ToastUtils.showToastWithIcon(toastContent, mWarningDrawable)
        }
    }

    /**
     * 切换页面状态：1 显示内容，2 空数据/错误页，3 网络错误页
     */
    fun changePageState(pageState: Int) {
        // 不显示状态切换页面
        if (!mShowStateView) {
            return
        }

        // The ViewStub is inflated only on the first call that passes the mShowStateView check;
        // after inflating, the stub leaves the hierarchy, so mLayoutState keeps the inflated
        // layout for later calls.
        val viewStub = mRootView?.findViewById<ViewStub>(R.id.viewStubStateLayout)
        if (null == mLayoutState) {
            mLayoutState = viewStub?.inflate() as FrameLayout
        }
        mLayoutNetErrorState = mLayoutState?.findViewById(R.id.layoutNetErrorState)
        mLayoutEmptyState = mLayoutState?.findViewById(R.id.layoutEmptyState)

        // The click lambdas read mReloadListener when clicked, so setReloadListener may be called
        // before or after the state layout is inflated.
        mLayoutNetErrorState?.findViewById<TextView>(R.id.tvRetry)?.setOnClickListener { mReloadListener?.reloadClickListener() }
        mLayoutEmptyState?.findViewById<TextView>(R.id.tvRefresh)?.setOnClickListener { mReloadListener?.reloadClickListener() }

        // Values other than the three handled states change no visibility, though the state layout
        // is still inflated.
        when (pageState) {
            PageUtil.NORMAL -> {
                if (mLayoutState?.visibility == View.VISIBLE) {
                    mLayoutState?.visibility = View.GONE
                }
                mContentView?.visibility = View.VISIBLE
            }
            PageUtil.EMPTY -> {
                mContentView?.visibility = View.GONE
                // The child layout is chosen on every call, whether or not the state layout was
                // already visible.
                mLayoutState?.visibility = View.VISIBLE
                mLayoutNetErrorState?.visibility = View.GONE
                mLayoutEmptyState?.visibility = View.VISIBLE
            }
            PageUtil.NET_ERROR -> {
                mContentView?.visibility = View.GONE
                mLayoutState?.visibility = View.VISIBLE
                mLayoutEmptyState?.visibility = View.GONE
                mLayoutNetErrorState?.visibility = View.VISIBLE
            }
        }
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // as? gives null for a non-Activity context, in which case no loading dialog can be
        // created.
        mActivity = context as? Activity
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }

    override fun onDestroy() {
        // Releases the dialog before the fragment's own destroy work runs.
        loadingDialog?.onDestory()
        super.onDestroy()
    }

    /**
     * Empty default, so only subclasses with a toolbar action need to override it.
     */
    override fun onToolbarRightTxtClick(type: Int) {
    }

    /**
     * 按键事件回调，如果返回true，表示事件被消费了
     */
    open fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The default does not consume the key; ContactFragment overrides it to forward events to
        // a child fragment.
        return false
    }

    /**
     * Callback for passing a single chosen item of type T back to a listener.
     */
    interface SingleItemClickListener<T> {
        fun singleItemClick(item: T)
    }

    interface TextChangedListener {
        /**
         * 通知是否有内容输入
         */
        fun hasContent(has: Boolean)
    }

}
