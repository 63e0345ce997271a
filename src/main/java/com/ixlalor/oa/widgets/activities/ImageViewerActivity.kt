/*
 * Previews one attachment image. The URL from the intent's "data" extra goes to a
 * NetImageViewPagerAdapter on the bound view pager, and the adapter's loading callbacks show and
 * dismiss BaseActivity's loading dialog.
 */
package com.ixlalor.oa.widgets.activities

import android.os.Bundle

import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityImageViewerBinding
import com.ixlalor.oa.widgets.adapter.NetImageViewPagerAdapter

/**
 * 图片预览
 */
class ImageViewerActivity: BaseActivity() {

    private var mBinding: ActivityImageViewerBinding? = null
    private var mImgUrl : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView uses mBinding, so the layout is bound before it runs.
        mBinding = bindContentView(R.layout.activity_image_viewer) as ActivityImageViewerBinding?
        initView()
        initEvent()
    }

    override fun initView() {
        setToolbarTitle("附件预览")
        val intent = intent
        if (intent != null) {
           // This is null when the extra is absent, and it is passed to setUrl unchanged.
           mImgUrl = intent.getStringExtra("data")
            mBinding?.let {
                it.viewPager.adapter = NetImageViewPagerAdapter().apply {
                    setUrl(mImgUrl)
                    setLoadingCallback(object : NetImageViewPagerAdapter.LoadingListener{
                        override fun showLoading() {
                            showLoadingDialog()
                        }

                        override fun disLoading() {
                            dismissLoadingDialog()
                        }
                    })
                }
            }

        }
    }

    override fun initEvent() {

    }



}
