/*
 * Lets the user pick one project from a paged, searchable list and returns it to the caller as a
 * Serializable "data" extra with RESULT_OK. onCreate reads the status, tender flag, type and mode
 * filters from the intent before initView and initEvent run. initView creates the presenter and
 * adapter that initEvent then wires up and uses for the first load. Every load path sets mPageNo
 * and then calls loadData, which picks the tender or the ordinary presenter query. Results come
 * back through onProjectQueryResult, which replaces or appends the list and rolls the page number
 * back when a later page is empty.
 */
package com.ixlalor.oa.widgets.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.SearchView
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityProjectSelectBinding
import com.ixlalor.oa.model.project.ProjectModel
import com.ixlalor.oa.presenter.finance.IProjectView
import com.ixlalor.oa.presenter.finance.ProjectPresenter
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.adapter.ProjectListAdapter
import com.ixlalor.oa.widgets.commons.PageUtil

import java.io.Serializable
import java.util.Calendar

/**
 * Implements IProjectView, so the presenter created in initView delivers query results to
 * onProjectQueryResult.
 */
class ProjectSelectActivity : BaseActivity(), IProjectView {

    private var mBinding: ActivityProjectSelectBinding? = null
    //当前选择的年份
    private var mCurrentYear = Calendar.getInstance().get(Calendar.YEAR)
    //是否是招投标过来，如果是招投标则不需要筛选年份
    private var mIsTenderProject: Boolean = false
    //当前的项目状态
    private var mCurrentStatus = 30
    private var mPresenter : ProjectPresenter? = null
    // 当前页码
    private var mPageNo : Int = 1
    /**
     * Holds the loaded ProjectModel rows; their selected flags are rewritten on each item click.
     */
    private var mAdapter : ProjectListAdapter? = null
    //是否可以执行LoadMore操作
    private var mAllowLoadMore = false
    //当前选中项目
    private var mCurrentSelectProject : ProjectModel? = null
    //当前使用的项目名称筛选
    private var mCurrentProjectName : String? = null

    //项目类型，招投标且未指定时为"2"
    private var projectType: String?= null

    // 建设方式：110、130对应"1"，120、140对应"2"，其他值为空
    private var projectMode: String? = null


    override fun showChildViewPageState(): Boolean {
        return true
    }

    override fun showStateLayout(): Boolean {
        return true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = bindContentView(R.layout.activity_project_select) as ActivityProjectSelectBinding?

        this.intent?.let {
            //获取项目的状态
            mCurrentStatus = it.getIntExtra("data", 30)
            //是否是招投标过来，如果是招投标则不需要筛选年份
            mIsTenderProject = it.getBooleanExtra("is_tender_project", false)

            //项目类型："0"保持为"0"，其他值均为"1"
            val tempProjectType = it.getStringExtra("projectType")
            // Maps any supplied type other than "0" to "1", e.g. "5" becomes "1"; when the extra
            // is absent, projectType stays null.
            tempProjectType?.let {
                projectType = if (it == "0") "0" else "1"
            }

            // 建设方式：110、130对应"1"，120、140对应"2"，其他值为空
            val tempProjectMode = it.getStringExtra("projectMode")
            tempProjectMode?.let {
                // Example: "130" gives "1" and "150" gives null, the same as when the extra is
                // missing.
                projectMode = when(tempProjectMode){
                    "110" -> "1"
                    "120" -> "2"
                    "130" -> "1"
                    "140" -> "2"
                    else -> null
                }
            }

            // Runs after the mapping, so an explicit "0" or "1" from the intent is kept and only a
            // missing type becomes "2" for tender use.
            if(mIsTenderProject && projectType == null) {
                projectType = "2"
            }
        }

        initView()
        initEvent()
    }

    override fun initView() {

        setToolbarTitle(getString(R.string.select_project_title))
        setToolbarRightTxtColor(R.color.clickable_txt_color)
        // The confirm button returns only when a row has been clicked; with nothing selected it
        // shows a toast and the screen stays open.
        setToolbarRightTxt(getString(R.string.global_ok), View.OnClickListener {
            mCurrentSelectProject?.let {
                setResult(Activity.RESULT_OK, Intent().putExtra("data", it as Serializable))
                finish()
            }?:run {
                ToastUtils.showToast("你未选择任何项目")
            }
        })

        // The year starts at the current calendar year, so the next-year button starts disabled.
        if(!mIsTenderProject) {
            //非招投标的项目需要加载年份-筛选
            mBinding?.layoutDateSelector?.visibility = View.VISIBLE
            mBinding?.tvYear?.text = "${mCurrentYear}年"
            //默认是不可以点击后一年的
            mBinding?.imgNextYear?.isEnabled = false
        } else {
            // 招投标过来不加载年份-筛选
            mBinding?.layoutDateSelector?.visibility = View.GONE
        }

        //初始化Presenter
        mPresenter = ProjectPresenter(this)
        // Must exist before initEvent runs, because initEvent registers the item click listener on
        // it.
        mAdapter = ProjectListAdapter(this)

        mBinding?.lstProjects?.layoutManager = LinearLayoutManager(Global.instance.mApp)
        mBinding?.lstProjects?.adapter = mAdapter
        mAdapter?.setOnLoadMoreListener(loadMoreListener, mBinding?.lstProjects)
        mAdapter?.openLoadAnimation()
        // Stops the adapter from requesting more pages when the first page does not fill the
        // screen.
        mAdapter?.disableLoadMoreIfNotFullPage()

        //设置刷新控件属性
        mBinding?.swipeLayout?.setProgressBackgroundColorSchemeResource(R.color.app_block_bg_color)
        mBinding?.swipeLayout?.setColorSchemeResources(R.color.app_primary_color5)
        mBinding?.swipeLayout?.setDistanceToTriggerSync(300)
        mBinding?.swipeLayout?.setOnRefreshListener(object:SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                // Pull-to-refresh reloads page 1 with a null project name, so an active search
                // term is dropped. It passes showLoading false because the swipe spinner already
                // shows progress.
                mBinding?.swipeLayout?.isRefreshing = true
                mPageNo = 1

                loadData(null, false)
            }
        })

        // Reload from the page state layout also restarts at page 1 without a name filter.
        setReloadListener(object : PageUtil.ReloadInterface{
            override fun reloadClickListener() {
                mPageNo = 1

                loadData(null, false)
            }
        })

    }


    override fun initEvent() {

        if(!mIsTenderProject) {
            //非招投标的项目需要添加年份的前一年与后一年
            //前一年
            mBinding?.imgPreYear?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // There is no lower limit on the year. Going back always re-enables the
                    // next-year button.
                    mCurrentYear--
                    mBinding?.imgNextYear?.isEnabled = true
                    mBinding?.tvYear?.text = "${mCurrentYear}年"

                    mPageNo = 1
                    loadData()
                }
            })

            //后一年
            mBinding?.imgNextYear?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    //如果当前年份 < 今年才可以点击下一年增加按钮
                    if(mCurrentYear < Calendar.getInstance().get(Calendar.YEAR)) {
                        mCurrentYear++
                        mBinding?.tvYear?.text = "${mCurrentYear}年"

                        mPageNo = 1
                        loadData()
                    } else {
                        mBinding?.imgNextYear?.isEnabled = false
                    }
                }
            })
        }


        //点击选择项目
        mAdapter?.setOnItemClickListener(lstOnClickListener)


        mBinding?.searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A null query is ignored, but focus is still cleared.
                query?.let {
                    mPageNo = 1

                    loadData(it)
                }

                mBinding?.searchView?.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
               // Returning false keeps the default behaviour, so typing alone never triggers a
               // load; only submit does.
               return false
            }

        })


        // The first load uses the default arguments: no name filter and the loading indicator
        // shown.
        loadData()
    }


    /**
     * Stores the name filter so load-more pages keep the same search. The tender query sends
     * isRegister 0 and ignores year, status and mode.
     */
    private fun loadData(projectName : String? = null, showLoading: Boolean = true) {
        mCurrentProjectName = projectName

        if(mIsTenderProject) {
            mPresenter?.getTenderProjectList(pageNo = mPageNo, isRegister = 0,
                projectName = projectName, type = projectType, showLoading = showLoading)

        } else {
            mPresenter?.getProjectList(pageNo = mPageNo, projectStatus = mCurrentStatus, year = mCurrentYear,
                    proName = projectName,
                    type = projectType, mode = projectMode,
                    showLoading = showLoading
            )
        }

    }

    /**
     * 上拉加载更多
     */
    private val loadMoreListener = object : BaseQuickAdapter.RequestLoadMoreListener{
        // mAllowLoadMore reflects whether the previous response had rows, so an empty or null page
        // ends paging until a reload sets it again.
        override fun onLoadMoreRequested() {
            if (mAllowLoadMore) {
                mPageNo++
                loadData(mCurrentProjectName, false)
            } else {
                mAdapter?.loadMoreEnd()
            }
        }

    }

    /**
     * 点击选择项目
     */
    private val lstOnClickListener =  object  : BaseQuickAdapter.OnItemClickListener{
        override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
            // Selection goes by position in the adapter's current data. Every item's flag is then
            // recomputed, leaving at most the clicked item marked.
            mCurrentSelectProject = mAdapter?.getItem(position)

            mCurrentSelectProject?.let {
                //选中状态切换
                mAdapter?.data?.let {
                    it.forEach {
                        it.selected = it == mCurrentSelectProject
                    }
                }

                mAdapter?.notifyDataSetChanged()
            }

        }

    }

    /**
     * Page 1 replaces the list and clears the refresh spinner; later pages are appended and finish
     * the load-more footer.
     */
    override fun onProjectQueryResult(data: List<ProjectModel>?) {

        data?.let {
            if(it.isNotEmpty()) {
                mAllowLoadMore = true

                if(mPageNo == 1) {
                    mBinding?.swipeLayout?.isRefreshing = false
                    // 显示内容
                    changePageState(PageUtil.NORMAL)
                    mAdapter?.setNewData(it)

                } else {
                    mAdapter?.addData(it)
                    mAdapter?.loadMoreComplete()
                }

                mAdapter?.notifyDataSetChanged()

            } else {
                mAllowLoadMore = false

                // An empty first page shows the empty state, while an empty later page keeps the
                // loaded rows visible and ends load-more.
                if(mPageNo == 1) {
                    // 显示空数据
                    mBinding?.swipeLayout?.isRefreshing = false
                    changePageState(PageUtil.EMPTY)

                } else {
                    changePageState(PageUtil.NORMAL)
                    mAdapter?.loadMoreEnd()

                    // Example: page 3 comes back empty, so mPageNo returns to 2, matching the last
                    // page actually shown.
                    mPageNo--
                }
            }

        }?:run {
            // Null data is handled the same way as an empty list.
            mAllowLoadMore = false

            if(mPageNo == 1) {
                mBinding?.swipeLayout?.isRefreshing = false
                changePageState(PageUtil.EMPTY)

            } else {
                changePageState(PageUtil.NORMAL)
                mAdapter?.loadMoreEnd()

                mPageNo--
            }
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter's cleanup runs after the base activity's onDestroy.
        mPresenter?.onDestory()
    }
}
