/*
 * Shows the archived data items of one chosen project in a pull-to-refresh list. It loads them
 * through ProjectDataPresenter, which reports back through the IProjectDataView callbacks. Nothing
 * loads until a project is picked: the project button opens ProjectSelectActivity, and its OK
 * result stores the id, clears the list, requests that project's data and shows the upload button.
 * Pull-to-refresh, the page reload action and OK results from the add and details screens all
 * re-request the list for the stored id. onProjectDatas stops the spinner and switches between the
 * filled list and the empty page state.
 */
package com.ixlalor.oa.widgets.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityProjectDataBinding
import com.ixlalor.oa.model.project.ProjectDataModel
import com.ixlalor.oa.model.project.ProjectModel
import com.ixlalor.oa.presenter.project.IProjectDataView
import com.ixlalor.oa.presenter.project.ProjectDataPresenter
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.widgets.adapter.ProjectDataAdapter
import com.ixlalor.oa.widgets.commons.PageUtil
import java.io.Serializable

/**
 * @Title: ProjectDataActivity
 * @Package com.ixlalor.oa.widgets.activities
 * @Description: 项目资料归档
 */
class ProjectDataActivity : BaseActivity(), IProjectDataView {
    private var mBinding: ActivityProjectDataBinding? = null
    /**
     * Id of the selected project; it stays null until onActivityResult sets it, and every reload
     * path does nothing while it is null.
     */
    private var mProjectId: String? = null
    private var mPresenter: ProjectDataPresenter? = null
    private var mAdapter: ProjectDataAdapter? = null

    companion object {
        /**
         * PROJECT_DATA_CODE is shared by the add and details screens, so an OK result from either
         * one reloads the list.
         */
        const val PROJECT_REQ_CODE = 0x0030
        const val PROJECT_DATA_CODE = 0x0020
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView and initEvent, which reach every view through mBinding.
        mBinding = bindContentView(R.layout.activity_project_data) as ActivityProjectDataBinding?
        initView()
        initEvent()
    }

    override fun initView() {
        val toolTitle = getString(R.string.project_data_archive_txt)
        setToolbarTitle(toolTitle)

        mBinding?.lstData?.layoutManager = LinearLayoutManager(Global.instance.mApp)
        // If the global application object is null, no adapter is created, and the later adapter
        // calls are skipped by the safe calls.
        Global.instance.mApp?.let {
            mAdapter = ProjectDataAdapter(it)
        }
        mBinding?.lstData?.adapter = mAdapter
        mAdapter?.openLoadAnimation()
        // lstItemClick is a property initialised when the object is constructed, so it is already
        // set when onCreate reaches this line.
        mAdapter?.setOnItemClickListener(lstItemClick)

        mBinding?.apply {
            swipeLayout?.setProgressBackgroundColorSchemeResource(R.color.app_block_bg_color)
            swipeLayout?.setColorSchemeResources(R.color.app_primary_color3)
            swipeLayout?.setDistanceToTriggerSync(300)// 滑动下拉的距离后才触发刷新操作
            swipeLayout?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // The spinner stays on only when a request is actually sent; with no project
                    // it is switched off at once, because no callback would end it.
                    mBinding?.swipeLayout?.isRefreshing = mProjectId != null
                    mProjectId?.let {
                        mPresenter?.getProjectDataList(it)
                    }
                }
            })
        }

        // Same reload rule as the swipe: only a chosen project is reloaded.
        setReloadListener(object : PageUtil.ReloadInterface {
            override fun reloadClickListener() {
                mProjectId?.let {
                    mPresenter?.getProjectDataList(it)
                }
            }
        })

        //初始化完成之后调用presenter
        mPresenter = ProjectDataPresenter(this)
    }

    override fun initEvent() {

        mBinding?.btnProjectName?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val mIntent = Intent(this@ProjectDataActivity, ProjectSelectActivity::class.java)
                startActivityForResult(mIntent, PROJECT_REQ_CODE)
            }

        })

        mBinding?.tvUploadData?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val mIntent =
                    Intent(this@ProjectDataActivity, ProjectDataAddActivity::class.java)
                // Passes the current project id, which is null if no project has been chosen yet.
                mIntent.putExtra("data", mProjectId)
                startActivityForResult(mIntent, PROJECT_DATA_CODE)
            }
        })

    }

    private val lstItemClick: BaseQuickAdapter.OnItemClickListener =
        object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                view: View?,
                position: Int
            ) {
                val mItem = adapter?.getItem(position)
                // The type check keeps the cast to Serializable below from meeting an item of
                // another type.
                if (mItem is ProjectDataModel) {
                    val mIntent = Intent(
                        this@ProjectDataActivity,
                        ProjectDataDetailsActivity::class.java
                    )
                    mIntent.putExtra("data", mItem as Serializable)
                    startActivityForResult(mIntent, PROJECT_DATA_CODE)
                }
            }
        }

    /*************************************** 视图实现 ******************************************/
    override fun addProjectDataSuccess(msg: String) {
    }

    override fun onProjectDatas(data: List<ProjectDataModel>?) {
        // A null list and an empty list are treated the same and both lead to the EMPTY page
        // state.
        if (data != null && data.size > 0) {
            changePageState(PageUtil.NORMAL)
            mBinding?.swipeLayout?.isRefreshing = false
            mAdapter?.setNewData(data)
            mAdapter?.notifyDataSetChanged()
        } else {
            mBinding?.swipeLayout?.isRefreshing = false
            changePageState(PageUtil.EMPTY)
        }
    }

    /******************************** Activity 生命周期处理 *************************************/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are ignored, so the current project and list stay as they
        // were.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PROJECT_REQ_CODE -> {
                    // The safe cast yields null when the extra is missing or of another type, and
                    // then nothing changes.
                    val mSelProj: ProjectModel? = data?.getSerializableExtra("data") as? ProjectModel
                    if (mSelProj != null) {
                        mBinding?.btnProjectName?.btnContent = mSelProj.proName
                        mBinding?.btnProjectName?.tag = mSelProj.id
                        mProjectId = mSelProj.id
                        // Old rows are cleared before the new request so that items of the
                        // previous project are not shown while loading.
                        mAdapter?.getData()?.clear()
                        mAdapter?.notifyDataSetChanged()
                        mPresenter?.getProjectDataList(mSelProj.id)
                        mBinding?.tvUploadData?.visibility = View.VISIBLE
                    }

                }

                PROJECT_DATA_CODE -> {
                    mProjectId?.let { mPresenter?.getProjectDataList(it) }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter release its work once the activity is gone.
        mPresenter?.onDestory()
    }
}
