/*
 * Shows one official document's details. It reads the document id from the "data" extra and asks
 * OfficialDocumentPresenter for that document. The presenter answers through
 * getOfficialDocMsgDetails, which fills the title, publisher line, type and attachment list.
 * Tapping an attachment passes it to AppendixUtils.openAppendix, and the presenter is released in
 * onDestroy.
 */
package com.ixlalor.oa.widgets.activities

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityOfficialDocumentDetailsBinding
import com.ixlalor.oa.model.AppendixResponse
import com.ixlalor.oa.model.OfficialDocMsg
import com.ixlalor.oa.presenter.IOfficialDocumentListView
import com.ixlalor.oa.presenter.OfficialDocumentPresenter
import com.ixlalor.oa.widgets.adapter.RemoteAppendixAdapter
import com.ixlalor.oa.widgets.utils.AppendixUtils

/** 公文详情
 *
 */
class OfficialDocumentDetailsActivity :BaseActivity(),IOfficialDocumentListView{


    private var id:String?=null
    private var mOfficialPresenter:OfficialDocumentPresenter?=null
    private var mBinding:ActivityOfficialDocumentDetailsBinding?=null
    private var mAppendixAdapter: RemoteAppendixAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be bound before initView and initEvent run, because both reach the views
        // and the adapter through mBinding.
        mBinding= bindContentView(R.layout.activity_official_document_details) as ActivityOfficialDocumentDetailsBinding?
        initView()
        initEvent()
    }

    override fun initView() {
        //设置toolbar标题
        val officialDocDetailsTitle = getString(R.string.official_doc_details_title)
        setToolbarTitle(officialDocDetailsTitle)
        // If the extra is missing, id stays null, no request is sent and the screen keeps its
        // empty layout.
        id = intent.getStringExtra("data")
        //初始化附件列表数据适配器
        mAppendixAdapter = RemoteAppendixAdapter()
        mBinding?.lstAppendix?.layoutManager = LinearLayoutManager(this@OfficialDocumentDetailsActivity)
        // The list neither takes focus nor scrolls on its own, so it does not pull focus or scroll
        // gestures away from the content around it.
        mBinding?.lstAppendix?.isFocusable = false
        mBinding?.lstAppendix?.isNestedScrollingEnabled = false
        mBinding?.lstAppendix?.setHasFixedSize(true)
        mBinding?.lstAppendix?.adapter = mAppendixAdapter

        // The presenter is created only after the adapter is attached, so a reply that reaches
        // getOfficialDocMsgDetails finds the adapter ready.
        mOfficialPresenter = OfficialDocumentPresenter(this@OfficialDocumentDetailsActivity)
        if (id != null) {
            // The !! is needed because id is a mutable property, so Kotlin cannot smart-cast it
            // even after the null check.
            mOfficialPresenter?.getOfficialDocMsgDetails(id!!)
        }

    }

    override fun initEvent() {
        //附件列表点击事件
        mAppendixAdapter?.setOnItemClickListener { adapter, _, position ->
            AppendixUtils.openAppendix(
                this@OfficialDocumentDetailsActivity,
                adapter.getItem(position) as? AppendixResponse
            )
        }
    }
    override fun getOfficialDocMsgDetails(data: OfficialDocMsg?) {
        //公文详情对象
        mBinding?.tvTitle?.text=data?.officialDocName
        mBinding?.tvPublisher?.text="发布人："+data?.publishtime
        mBinding?.tvMsgType?.text=data?.officialTypeName
        //附件列表数据
        val attachs =data?.attachs
        // A null attachment list leaves the list's visibility and contents as they were.
        if (attachs != null){
            mAppendixAdapter?.setNewData(attachs)
            mBinding?.lstAppendix?.visibility = View.VISIBLE
        }

    }


    override fun onOfficialDocList(data: List<OfficialDocMsg>?) {

    }

    override fun onDeleteSuccess(msg: String) {

    }

    override fun onDestroy() {
        super.onDestroy()
        mOfficialPresenter?.onDestory()
    }
}
