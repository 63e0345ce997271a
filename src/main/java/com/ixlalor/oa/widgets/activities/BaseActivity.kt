/*
 * Builds a shared screen shell that subclasses fill in. onCreate picks one of two base layouts,
 * reads the subclass's feature flags once, caches the toolbar views, and then subclasses add their
 * own content into the root LinearLayout through the bindContentView variants. Because the flags
 * are read during onCreate, overrides of the open flag methods must not depend on state that is
 * set later. changePageState lazily inflates a stub holding the network-error and empty views and
 * swaps them with the content; onFail maps error codes to a page state and a warning toast. The
 * class also tracks the current activity in Global, reapplies the login cookie on state restore,
 * hides the keyboard on each touch-down and reuses one loading dialog.
 */
package com.ixlalor.oa.widgets.activities

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.design.widget.AppBarLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.ixlalor.oa.R
import com.ixlalor.oa.database.UserInfoHelper
import com.ixlalor.oa.manager.LoginManager
import com.ixlalor.oa.net.RetrofitHelper
import com.ixlalor.oa.presenter.JSON_EXCEPTION
import com.ixlalor.oa.presenter.NET_CONN_TIMEOUT
import com.ixlalor.oa.presenter.NET_ERROR
import com.ixlalor.oa.presenter.REQ_DATA_IS_EMPTY
import com.ixlalor.oa.presenter.REQ_EXCEPTION
import com.ixlalor.oa.presenter.SERVER_RESPONSE_HTML_FILE
import com.ixlalor.oa.presenter.UPDATE_AVATAR_EXCEPTION
import com.ixlalor.oa.presenter.UPLOAD_FILE_EXCEPTION
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.commons.PageUtil
import com.ixlalor.oa.widgets.views.LoadingDialog

abstract class BaseActivity : AppCompatActivity() {
    //页面
    private var mLayoutState: FrameLayout? = null
    /**
     * Both stay null until the first changePageState call inflates the state stub and looks them
     * up inside it.
     */
    private var mLayoutNetErrorState: ConstraintLayout? = null
    private var mLayoutEmptyState: ConstraintLayout? = null
    //默认显示Toolbar
    private var mShowToolbar = true
    //控制页面各状态UI显示
    private var mShowStateLayout = false

    //页面状态控制，用于处理ContentView中某些页面
    private var mShowChildViewPageState = false

    /**
     * Cached in init, so it is null for any code that runs before init.
     */
    private var mInflater: LayoutInflater? = null
    private var mRootView: LinearLayout? = null
    /**
     * Set by the View and DataBinding variants of bindContentView but not by
     * bindContentViewWithoutBinding, so changePageState has no content view to toggle after that
     * path.
     */
    private var mContentView: View? = null

    /**
     * Created lazily on the first showLoadingDialog call and reused afterwards.
     */
    private var loadingDialog: LoadingDialog? = null
    private var mInputManager: InputMethodManager? = null
    //toolbar
    private var toolbar: FrameLayout? = null
    private var toolbarRightImg: ImageView? = null
    private var toolbarRightTxt: TextView? = null
    private var toolbarLeftIcon: ImageView? = null
    private var toolbarLeftTv: TextView? = null
    private var toolbarTitle: TextView? = null
    private var toolbarBG: View? = null
    /**
     * Survives between dialog shows, so the last text given is reused when a later call passes
     * none.
     */
    private var mLoadingMsg: String? = null
    var isCheckCookie = true


    /**
     * Invoked by the retry and refresh buttons of the state layout after they restore the content
     * view.
     */
    private var mReloadListener: PageUtil.ReloadInterface? = null

    //模态窗体
    var mModelWindowLayout: FrameLayout? = null
    //成功警告样式
    open var mSuccessDrawable: Drawable? = null
    //失败警告样式
    open var mWarningDrawable: Drawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here as well as in onResume, so the activity is registered before it first resumes.
        Global.instance.currentActivity = this
        //如果要显示模态窗体需要在这个位置设置布局
        setContentView(if (toolbarIsTopLayer())
            R.layout.activity_base_header_img_layout
        else
            R.layout.activity_base_layout)
        // mModelWindowLayout is only looked up when a subclass opts in; otherwise it stays null.
        if (showModelWindow()) {
            //是否显示模态窗体
            mModelWindowLayout = findViewById(R.id.frameModelLayout)
        }
        // Loaded on every onCreate and used as toast icons, for example by onFail.
        mWarningDrawable = resources.getDrawable(R.drawable.toast_warining)
        mSuccessDrawable = resources.getDrawable(R.drawable.toast_ok)
        // Must follow setContentView, because init and initToolbar look up views that only exist
        // in the base layout.
        init()
    }

    private fun init() {
        mInflater = layoutInflater
        mInputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        mRootView = findViewById(R.id.rootLayout)
        //是否显示Toolbar
        mShowToolbar = showToolbar()
        //是否控制显示页面布局
        mShowStateLayout = showStateLayout()
        //是否在ContentView中控制显示页面Layout
        mShowChildViewPageState = showChildViewPageState()
        // Runs after the flags are read, because initToolbar branches on mShowToolbar.
        initToolbar()
    }

    /**
     * 在子类，无需进行DataBinding时进行视图的绑定
     * 
     * @param childView 子视图
     */
    protected fun bindContentView(childView: View) {
        // addView appends the content as the last child of the root LinearLayout, so it comes
        // after any children already in the base layout.
        mRootView?.addView(childView)
        mContentView = childView
    }

    /**
     * 在子类，无需进行DataBinding时进行视图的绑定
     * 
     * @param childView 子视图
     * @param layoutParams 布局参数
     */
    protected fun bindContentView(childView: View, layoutParams: ViewGroup.LayoutParams) {
        mRootView?.addView(childView, layoutParams)
        mContentView = childView
    }

    /**
     * 不采用DataBinding绑定视图
     * 
     * @param layoutResId 布局Id
     * @param attachToParent 标记位置
     */
    protected fun bindContentViewWithoutBinding(layoutResId: Int, attachToParent: Boolean = true) {
        // The inflater's return value is discarded, so with attachToParent false the view is
        // inflated but never added, and mContentView is not updated on either path.
        mInflater?.inflate(layoutResId, mRootView, attachToParent)
    }

    /**
     * 采用DataBinding绑定数据
     *
     * @param layoutId 布局Id
     * @param attachToParent 标记位置
     * @param <T> 子类视图DataBinding类型
     * @return 视图DataBinding类
     */
    protected fun <T : ViewDataBinding> bindContentView(layoutId: Int, attachToParent: Boolean = true): T? {
        val binding: ViewDataBinding
        // With true, the inflater applies the layout root's XML layout params against mRootView
        // and attaches it in one step.
        if (attachToParent) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(this), layoutId, mRootView, true)
            mContentView = binding.root
        } else {
            // With a null parent, the root's XML layout attributes are not turned into layout
            // params, so addView below falls back to the root layout's default params.
            binding = DataBindingUtil.inflate(LayoutInflater.from(this), layoutId, null, false)
            mContentView = binding.root
            mRootView?.addView(mContentView)
        }
        // The cast is unchecked: the caller chooses T to match the generated binding of layoutId,
        // and a mismatch only surfaces as a ClassCastException where the result is used.
        return binding as T?
    }

    /**
     * 强行恢复cookie
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Only runs when the HTTP client holds no cookies; the last logged-in user is then read
        // from the local database and its token reapplied.
        if (!RetrofitHelper.hasCookies()) {
            val mApp = Global.instance.mApp
            if (mApp != null) {
                val helper = UserInfoHelper(mApp)
                val user = helper.getLastLoginUser()
                if (user != null) {
                    val info = LoginManager.userInfo
                    // The labeled run only scopes the block; the cached user is replaced only if
                    // LoginManager already holds a userInfo, while the cookie below is set either
                    // way.
                    information@run {
                        if (null != info) {
                            info.user = user
                        }
                    }
                    LoginManager.setCookie(user.token)
                }
                // The helper is closed whether or not a user was found.
                helper.closeDB()
            }
        }
    }

    private fun initToolbar() {
        // Looked up before the flag check so the hide branch can reach the toolbar's parent.
        toolbar = findViewById(R.id.toolbar)
        if (mShowToolbar) {
            if (toolbar != null) {
                toolbarTitle = toolbar!!.findViewById<TextView>(R.id.toolbar_title_tv)
                toolbarBG = toolbar!!.findViewById<View>(R.id.view_toolbar_bg)
                toolbarLeftIcon = toolbar!!.findViewById<ImageView>(R.id.toolbar_nav_icon)
                toolbarLeftTv = toolbar!!.findViewById<TextView>(R.id.toolbar_left_tv)
                toolbarRightTxt = toolbar!!.findViewById<TextView>(R.id.toolbar_right_tv)
                toolbarRightImg = toolbar!!.findViewById<ImageView>(R.id.toolbar_right_img)
                if (toolbarLeftIcon != null) {
                    // The default back action finishes the activity; setToolbarLeftIcon or
                    // setToolbarLeftIconEvent can replace it.
                    toolbarLeftIcon!!.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            finish()
                        }
                    })
                }
            }
        } else {
            if (mRootView != null) {
                // Removes the whole app bar, which requires the toolbar to sit directly inside an
                // AppBarLayout that is a child of rootLayout.
                mRootView!!.removeView(toolbar?.parent as AppBarLayout)
            }
            // The child view fields are never assigned on this branch, so every toolbar setter
            // below becomes a no-op.
            toolbar = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause clearing it, so Global.currentActivity is null between a pause and
        // the next resume.
        Global.instance.currentActivity = this
    }

    override fun onPause() {
        super.onPause()
        Global.instance.currentActivity = null
    }

    fun setToolbarTitle(title: String) {
        toolbarTitle?.let {
            toolbarTitle!!.text = title
        }
    }

    fun setToolbarTitle(resId: Int) {
        toolbarTitle?.let {
            toolbarTitle!!.text = resources.getText(resId)
        }
    }

    fun setToolbarTitleColor(resId: Int) {
        toolbarTitle?.let {
            toolbarTitle!!.setTextColor(resources.getColor(resId))
        }
    }

    /**
     * Each argument is applied only when non-null. For example, setToolbarBGColor(R.color.x)
     * colors the background, resets the left icon to the back arrow while keeping its existing
     * listener, and sets alpha to the default 1f. setToolbarBGColor(txtResId = c, value = 0.5f)
     * recolors only the title and right text and sets the background to half alpha.
     */
    fun setToolbarBGColor(resId: Int? = null, txtResId: Int? = null, value: Float? = 1f) {
        if (resId != null) {
            toolbarBG?.setBackgroundColor(resources.getColor(resId))
            setToolbarLeftIcon(R.drawable.goback, null)
        }
        if (txtResId != null) {
            val color = resources.getColor(txtResId)
            toolbarTitle?.setTextColor(color)
            toolbarRightTxt?.setTextColor(color)
        }
        if (value != null) {
            toolbarBG?.alpha = value
        }
    }

    /**
     * Switches the left slot from icon to text; a null event keeps whatever listener the text view
     * already had.
     */
    fun setToolbarLeftTxt(str: String, event: View.OnClickListener?) {
        toolbarLeftIcon?.visibility = View.GONE
        toolbarLeftTv?.visibility = View.VISIBLE
        toolbarLeftTv?.text = str
        if (event != null) {
            toolbarLeftTv?.setOnClickListener(event)
        }
    }

    fun setToolbarLeftTxt(resId: Int, event: View.OnClickListener?) {
        setToolbarLeftTxt(resources.getText(resId).toString(), event)
    }

    /**
     * Shows the icon and hides the left text; as with the text variant, a null event leaves the
     * current listener, such as the default finish, in place.
     */
    fun setToolbarLeftIcon(resId: Int, event: View.OnClickListener?) {
        toolbarLeftIcon?.visibility = View.VISIBLE
        toolbarLeftTv?.visibility = View.GONE
        toolbarLeftIcon?.setImageResource(resId)
        if (event != null) {
            toolbarLeftIcon?.setOnClickListener(event)
        }
    }

    /**
     * Unlike setToolbarLeftIcon, the event is passed even when null, so null removes the existing
     * listener, including the default finish.
     */
    fun setToolbarLeftIconEvent(event: View.OnClickListener?) {
        toolbarLeftIcon?.visibility = View.VISIBLE
        toolbarLeftTv?.visibility = View.GONE
        toolbarLeftIcon?.setOnClickListener(event)
    }

    fun setToolbarRightTxt(str: String, event: View.OnClickListener?) {
        toolbarRightImg?.visibility = View.GONE
        toolbarRightTxt?.visibility = View.VISIBLE
        toolbarRightTxt?.text = str
        if (event != null) {
            toolbarRightTxt?.setOnClickListener(event)
        }
    }

    /**
     * Only the text view gets the listener; the right image keeps its own.
     */
    fun setToolbarRightEvent(event: View.OnClickListener?) {
        toolbarRightTxt?.setOnClickListener(event)
    }

    fun setToolbarRightTxt(resId: Int, event: View.OnClickListener?) {
        setToolbarRightTxt(resources.getText(resId).toString(), event)
    }

    fun setToolbarRightIcon(resId: Int, event: View.OnClickListener?) {
        toolbarRightImg?.visibility = View.VISIBLE
        toolbarRightTxt?.visibility = View.GONE
        toolbarRightImg?.setImageResource(resId)
        if (event != null) {
            toolbarRightImg?.setOnClickListener(event)
        }
    }

    fun setToolbarRightIconVisibility(show: Boolean) {
        toolbarRightImg?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setToolbarRightTxtVisibility(show: Boolean) {
        toolbarRightTxt?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setToolbarLeftTxtVisibility(show: Boolean) {
        toolbarLeftTv?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setToolbarLeftIconVisibility(show: Boolean) {
        toolbarLeftIcon?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setToolbarRightTxtColor(resId: Int) {
        toolbarRightTxt?.setTextColor(resources.getColor(resId))
    }

    fun getToolbarRightView(): View {
        // Returns the image view whenever it was found, regardless of which slot is visible, and
        // throws if neither was found, for example when the toolbar is hidden.
        return toolbarRightImg ?: toolbarRightTxt!!
    }

    /**
     * Neither abstract hook is invoked by this class.
     */
    abstract fun initView()

    abstract fun initEvent()

    /**
     * 是否显示[.toolbar]
     *
     * @return true显示,false不显示
     */
    open fun showToolbar(): Boolean {
        return true
    }

    /**
     * [.toolbar]是否为顶层控件
     *
     * @return true顶层,false不为顶层
     */
    open fun toolbarIsTopLayer(): Boolean {
        // True selects the header-image base layout instead of the default one in onCreate.
        return false
    }

    /**
     * 是否显示页面状态
     *
     * @return true显示,false不显示
     */
    open fun showStateLayout(): Boolean {
        return false
    }

    /**
     * 是否在ContentView中添加页面状态Layout
     *
     * @return true显示,false不显示
     */
    open fun showChildViewPageState(): Boolean {
        return false
    }

    /**
     * 是否显示模态窗体
     *
     * @return true显示,false不显示
     */
    open fun showModelWindow(): Boolean {
        return false
    }

    /**
     * Every touch-down anywhere in the window hides the keyboard before normal dispatch, including
     * taps that land on another input field.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            closeKeyboard()
        }
        return super.dispatchTouchEvent(ev)
    }

    fun closeKeyboard() {
        // Without a focused view there is no window token, and nothing is hidden.
        val token = currentFocus?.windowToken
        if (token != null)
            mInputManager?.hideSoftInputFromWindow(token, 0)
    }

    fun showLoadingDialog(loadingTxt: String? = null, delay: Boolean = true) {
        // If the dialog is already showing, the call returns early, so new text or delay settings
        // are ignored until it is dismissed and shown again.
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing) {
                return
            }
        } else {
            loadingDialog = LoadingDialog.Builder(this).create()
        }
        if (loadingTxt != null) {
            // Storing the text makes it sticky: after showLoadingDialog("Saving"), a later
            // showLoadingDialog() shows "Saving" again.
            mLoadingMsg = loadingTxt
        }
        if (mLoadingMsg != null) {
            loadingDialog?.setMsg(mLoadingMsg!!)
        }
        loadingDialog?.setDelayClose(delay)
        loadingDialog?.show()
    }

    fun dismissLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
        }
    }

    fun setLoadingText(str: String) {
        // Takes effect only on the next showLoadingDialog call, not on a dialog that is already
        // showing.
        mLoadingMsg = str
    }

    /**
     * 重新加载页面
     *
     * @param listener 重新加载页面监听
     */
    fun setReloadListener(listener: PageUtil.ReloadInterface) {
        mReloadListener = listener
    }

    /**
     * 切换布局状态
     *
     * @param pageState 布局状态
     */
    fun changePageState(pageState: Int) {
        // The whole method is a no-op unless the subclass returned true from showStateLayout
        // during onCreate.
        if (!mShowStateLayout) {
            return
        }
        //内容布局
        val contentLayout: View? = if (mShowChildViewPageState) {
            // In child mode only the SwipeRefreshLayout inside the content is hidden or shown;
            // otherwise the whole content view is.
            mContentView?.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
        } else {
            mContentView
        }

        // The stub is inflated only once because a ViewStub removes itself on inflate. The result
        // is cached, so even a NORMAL first call inflates it.
        if (mLayoutState == null) {
            mLayoutState = if (mShowChildViewPageState)
                mContentView?.findViewById<ViewStub>(R.id.viewStubStateLayout)?.inflate() as FrameLayout?
            else
                mRootView?.findViewById<ViewStub>(R.id.viewStubStateLayout)?.inflate() as FrameLayout
            mLayoutNetErrorState = mLayoutState?.findViewById<ConstraintLayout>(R.id.layoutNetErrorState)
            mLayoutEmptyState = mLayoutState?.findViewById<ConstraintLayout>(R.id.layoutEmptyState)
            // The button listeners capture the contentLayout computed on this first call, so they
            // keep toggling that view even if mContentView changes later.
            mLayoutNetErrorState?.let {
                val tvRetry = mLayoutNetErrorState!!.findViewById<TextView>(R.id.tvRetry)
                tvRetry?.setOnClickListener {
                    if (mLayoutState?.visibility == View.VISIBLE) {
                        //隐藏状态布局
                        mLayoutState?.visibility = View.GONE
                    }
                    //显示内容布局
                    contentLayout?.visibility = View.VISIBLE
                    mReloadListener?.reloadClickListener()
                }
            }
            mLayoutEmptyState?.let {
                val tvRefresh = mLayoutEmptyState!!.findViewById<TextView>(R.id.tvRefresh)
                tvRefresh?.setOnClickListener {
                    if (mLayoutState?.visibility == View.VISIBLE) {
                        //隐藏状态布局
                        mLayoutState?.visibility = View.GONE
                    }
                    //显示内容布局
                    contentLayout?.visibility = View.VISIBLE
                    mReloadListener?.reloadClickListener()
                }
            }
        }


        // Any state other than these three changes nothing beyond the one-time inflation above.
        when (pageState) {
            PageUtil.NORMAL//请求成功
            -> {
                if (null != mLayoutState) {
                    //隐藏状态布局
                    if (mLayoutState?.visibility == View.VISIBLE) {
                        mLayoutState?.visibility = View.GONE
                    }
                }
                //显示内容布局
                contentLayout?.visibility = View.VISIBLE
            }
            PageUtil.EMPTY//数据为空
            -> {
                //隐藏内容布局
                contentLayout?.visibility = View.GONE
                // The container is shown, then the empty child is chosen over the error child,
                // since both live in the same container.
                if (null != mLayoutState) {
                    //显示状态布局
                    if (mLayoutState?.visibility == View.GONE) {
                        mLayoutState?.visibility = View.VISIBLE
                    }
                    mLayoutNetErrorState?.visibility = View.GONE
                    mLayoutEmptyState?.visibility = View.VISIBLE
                }
            }
            PageUtil.NET_ERROR//网络故障
            -> {
                //隐藏内容布局
                contentLayout?.visibility = View.GONE
                if (null != mLayoutState) {
                    //显示状态布局
                    if (mLayoutState?.visibility == View.GONE) {
                        mLayoutState?.visibility = View.VISIBLE
                    }
                    mLayoutEmptyState?.visibility = View.GONE
                    mLayoutNetErrorState?.visibility = View.VISIBLE
                }
            }
        }

    }

    /**
     * 处理请求失败
     */
    open fun onFail(msg: String?, code: Int) {
        // NET_ERROR leads to the network-error page, and the two upload codes only toast while
        // leaving the page as it is. Every other code, including unknown ones, shows the empty
        // page. Known codes replace msg with a string resource, while unknown codes toast msg as
        // given.
        var show = msg
        when (code) {
            JSON_EXCEPTION -> {
                changePageState(PageUtil.EMPTY)
                show = getString(R.string.server_data_error)
            }
            REQ_EXCEPTION -> {
                changePageState(PageUtil.EMPTY)
                show = getString(R.string.req_error)
            }
            REQ_DATA_IS_EMPTY -> {
                changePageState(PageUtil.EMPTY)
                show = getString(R.string.req_data_is_empty)
            }
            UPDATE_AVATAR_EXCEPTION -> show = getString(R.string.upload_avatar_exception)
            NET_ERROR -> {
                show = getString(R.string.net_error)
                changePageState(PageUtil.NET_ERROR)
            }
            NET_CONN_TIMEOUT -> {
                changePageState(PageUtil.EMPTY)
                show = getString(R.string.net_connection_timeout)
            }
            UPLOAD_FILE_EXCEPTION -> show = getString(R.string.upload_file_exception)
            SERVER_RESPONSE_HTML_FILE -> {
                changePageState(PageUtil.EMPTY)
                show = getString(R.string.http_exception)
            }
            else -> {
                changePageState(PageUtil.EMPTY)
            }
        }
        // Null or empty text falls back to a fixed message. For example, onFail(null, unknownCode)
        // shows the empty page and toasts that fixed text.
        if (!show.isNullOrEmpty()) {
            ToastUtils.showToastWithIcon(show!!, mWarningDrawable)
        } else {
            ToastUtils.showToastWithIcon("服务端返回失败", mWarningDrawable)
        }
    }


    override fun finish() {
        if (loadingDialog != null) {
            // The dialog only exists if showLoadingDialog was called, so activities that never
            // showed it skip this cleanup.
            loadingDialog?.onDestory()
        }
        super.finish()
    }

}
