/*
 * Shows the page named by the launching intent's "data" extra in a WebView added at runtime to the
 * inflated FrameLayout. Its client shows a loading dialog while each page loads, and onDestroy
 * detaches and destroys the view.
 */
package com.ixlalor.oa.widgets.activities

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.ixlalor.oa.R
import com.ixlalor.oa.utils.Global

class WebViewActivity : BaseActivity() {

    private var mContentLayout: FrameLayout? = null
    private var mWebView: WebView? = null
    private var mUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentLayout = layoutInflater.inflate(R.layout.activity_webview, null, false) as? FrameLayout
        mContentLayout?.let {
            bindContentView(it, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        initView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        setToolbarTitle(getString(R.string.appendix_review))
        // The view is built on Global.instance.mApp when that is set, falling back to this
        // activity.
        mWebView = WebView(Global.instance.mApp ?: this)
        mWebView?.let {
            mContentLayout?.addView(it)
            it.settings.javaScriptEnabled = true
            it.webViewClient = MyWebViewClient()
        }
        val data = intent
        data?.let {
            mUrl = it.getStringExtra("data")
            // A missing URL returns from the let block, leaving the view blank.
            mWebView?.loadUrl(mUrl ?: return@let)
        }
    }

    override fun initEvent() {
    }

    override fun onDestroy() {
        // The view is removed from its parent before it is destroyed, and both happen before
        // super.onDestroy.
        mContentLayout?.removeView(mWebView)
        mWebView?.destroy()
        super.onDestroy()
    }

    /**
     * Inner so that it can call the activity's loading-dialog methods: shown on each page start,
     * dismissed on each finish.
     */
    inner class MyWebViewClient : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            showLoadingDialog()
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            dismissLoadingDialog()
        }
    }

}
