/*
 * Shows a paged list of announcements that can be swiped to delete, and reloads the list after one
 * is added. PublishPresenter does the network work and reports back through the IPublishView
 * callbacks onPublishList, onFail and onDeleteSuccess. onCreate must bind the layout, then run
 * initView, which creates the presenter, and only then run initEvent and the first list request.
 * Three fields carry state between the callbacks: mCurrentPageData drives load-more paging and
 * error display, isDeleteing allows only one delete at a time and changes how onFail reports
 * errors, and mDeleteItem records which row to remove once a delete succeeds.
 */
package com.ixlalor.oa.widgets.activities

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup

import com.daltavio.vlibrary.swipeview.OnItemClickListener
import com.daltavio.vlibrary.swipeview.OnItemMenuClickListener
import com.daltavio.vlibrary.swipeview.SwipeMenu
import com.daltavio.vlibrary.swipeview.SwipeMenuBridge
import com.daltavio.vlibrary.swipeview.SwipeMenuCreator
import com.daltavio.vlibrary.swipeview.SwipeMenuItem
import com.daltavio.vlibrary.swipeview.widget.DefaultItemDecoration
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityAnnouceListBinding
import com.ixlalor.oa.manager.AppPermissionManager
import com.ixlalor.oa.model.publish.AnnounceInfo
import com.ixlalor.oa.model.publish.AnnounceInfoList
import com.ixlalor.oa.presenter.NET_ERROR
import com.ixlalor.oa.presenter.REQ_DATA_IS_EMPTY
import com.ixlalor.oa.presenter.REQ_EXCEPTION
import com.ixlalor.oa.presenter.publish.IPublishView
import com.ixlalor.oa.presenter.publish.PublishPresenter
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.adapter.AnnouceAdapter
import com.ixlalor.oa.widgets.commons.PageUtil
import com.ixlalor.oa.widgets.views.CustomDialog

/**
 * 通知公告列表
 */
class AnnouceListActivity : BaseActivity(), IPublishView {

    private var mBinding: ActivityAnnouceListBinding? = null
    private var mAdapter: AnnouceAdapter? = null
    private var mAnnoucePresenter: PublishPresenter? = null
    /**
     * Set to true when the delete dialog opens and cleared on cancel, on delete success or on
     * delete failure; while it is true, further delete attempts only show a toast.
     */
    private var isDeleteing: Boolean = false
    /**
     * Holds the last page that arrived with a non-null list; while it is null, failures go to the
     * base class's onFail instead of the load-more footer.
     */
    private var mCurrentPageData: AnnounceInfoList? = null
    /**
     * Assigned only when the user confirms a delete, so onDeleteSuccess knows which row to remove.
     */
    private var mDeleteItem: AnnounceInfo? = null

    companion object {
        /**
         * Request code for AddAnnounceActivity, checked in onActivityResult to trigger a refresh.
         */
        private val ADD_ANNOUCE_REQ_CODE = 0x101
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = bindContentView(R.layout.activity_annouce_list)
        // initView must run before initEvent and the request below, because it creates the
        // presenter that both of them use through safe calls.
        initView()
        initEvent()
        mAnnoucePresenter?.getAnnounceList()
    }

    override fun initView() {
        setToolbarTitle(getString(R.string.announce_title))
        mAnnoucePresenter = PublishPresenter(this)
    }

    override fun initEvent() {
        // The add icon is only installed when the permission check passes for this key.
        if(AppPermissionManager.instance.hasPublishAnnoucePermission("annouce:annouce:add")){
            setToolbarRightIcon(R.drawable.add, View.OnClickListener {
                var intent = Intent(this, AddAnnounceActivity::class.java)
                startActivityForResult(intent, ADD_ANNOUCE_REQ_CODE)
            })
        }

        mAdapter = AnnouceAdapter(this)
        // The reload action on an error or empty page repeats the same argument-free list request
        // as onCreate.
        setReloadListener(object : PageUtil.ReloadInterface {
            override fun reloadClickListener() {
                mAnnoucePresenter?.getAnnounceList()
            }
        })
        mBinding?.lstView?.setSwipeMenuCreator(object : SwipeMenuCreator {
            override fun onCreateMenu(p0: SwipeMenu, rightMenu: SwipeMenu, position: Int) {
                if (null != mAdapter && null != mAdapter?.data) {
                    // A position equal to the item count is one past the last announcement, so
                    // that row gets no delete menu.
                    if (position == mAdapter?.data!!.size) return
                }

                //创建右侧侧滑菜单项
                val deleteItem = SwipeMenuItem(Global.instance.mApp).setBackground(R.drawable.selector_red)
                        .setText("删除").setTextColor(Color.WHITE).setWidth(resources.getDimensionPixelSize(R.dimen.dp_100))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                rightMenu.addMenuItem(deleteItem)// 添加一个按钮到右侧
            }
        })
        mBinding?.lstView?.addItemDecoration(DefaultItemDecoration(resources.getColor(R.color.global_separator_color),
                -1, resources.getDimensionPixelSize(R.dimen.global_separator_size)))
        mBinding?.lstView?.setOnItemClickListener(OnItemClickListener { view, position ->
            if (null != mAdapter && null != mAdapter?.data) {
                // Clicks at or beyond the item count are ignored; with 10 items, a click at
                // position 10 returns here.
                if (mAdapter?.data!!.size <= position) return@OnItemClickListener
            }
            val intent=Intent(this@AnnouceListActivity,AnnounceDetailsActivity::class.java)
            // Only the announcement id is passed to the details screen, under the key "data".
            intent.putExtra("data",mAdapter?.data!![position].id)
            startActivity(intent)
        })

        mBinding?.lstView?.setOnItemMenuClickListener(object : OnItemMenuClickListener {
            override fun onItemClick(bridge: SwipeMenuBridge, position: Int) {
                bridge.closeMenu()
                if (isDeleteing == false) {
                    val deleteItem = if (null != mAdapter && null != mAdapter?.data) {
                        mAdapter?.data!![position]
                    } else {
                        null
                    }
                    if (null == deleteItem) return
                    // Set before the dialog is shown, so a second swipe made while the dialog is
                    // open shows the warning toast.
                    isDeleteing = true
                    val builder = CustomDialog.Builder(this@AnnouceListActivity)
                    builder.setMsg(getString(R.string.announce_delete_confirm)).setCancel(null, DialogInterface.OnDismissListener { dialog ->
                        isDeleteing = false
                        dialog.dismiss()
                    }).setConfirmButton(null, DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()
                        // Stored before the request so that onDeleteSuccess can remove this exact
                        // object from the adapter.
                        mDeleteItem = deleteItem
                        mAnnoucePresenter?.deleteAnnounce(deleteItem.id!!)
                    }).create().show()
                } else {
                    ToastUtils.showToastWithIcon("正在进行删除操作...", mWarningDrawable)
                }
            }
        })
        mBinding?.lstView?.useDefaultLoadMore()
        mBinding?.lstView?.setLoadMoreListener {
            if (null != mCurrentPageData) {
                // The next page is requested only if rows remain: with pageNo 2, pageSize 10 and
                // count 25, 20 < 25 gives a request for page 3; with count 20 nothing is
                // requested.
                if (mCurrentPageData!!.pageNo * mCurrentPageData!!.pageSize < mCurrentPageData!!.count) {
                    var pageNo = mCurrentPageData!!.pageNo + 1
                    mAnnoucePresenter?.getAnnounceList(pageNo, mCurrentPageData!!.pageSize)
                }
            }
        }
        mBinding?.lstView?.layoutManager = LinearLayoutManager(this)
        mBinding?.lstView?.setFocusable(false)
        mBinding?.lstView?.setNestedScrollingEnabled(false)
        mBinding?.lstView?.setHasFixedSize(true)
        mBinding?.lstView?.adapter = mAdapter
    }

    override fun onPublishList(data: AnnounceInfoList) {
        // A null list on page 1 means there are no announcements at all; on a later page the shown
        // rows are kept, and mCurrentPageData is not advanced.
        if (null == data.list) {
            if (data.pageNo == 1) {
                changePageState(PageUtil.EMPTY)
            } else {
                changePageState(PageUtil.NORMAL)
            }
            return
        }
        mCurrentPageData = data
        // Page 1 replaces the adapter contents, which also covers refreshes after an add; later
        // pages are appended.
        if (data.pageNo == 1) {
            mAdapter?.setNewData(data.list)
        } else {
            mAdapter?.addData(data.list)
        }
        mAdapter?.notifyDataSetChanged()
        // 判断所有的item是否加载完成
        if (data.pageNo * data.pageSize >= data.count) {
            mAdapter?.loadMoreEnd()
            mBinding?.lstView?.loadMoreFinish(false, false)
        } else {
            mAdapter?.loadMoreComplete()
            // The second argument is true here and false in the finished branch above.
            mBinding?.lstView?.loadMoreFinish(false, true)
        }
    }

    override fun onFail(msg: String?, code: Int) {
        if (isDeleteing == false) {
            // Known error codes map to string resources; any other code shows the message as
            // received.
            val errorMsg = when (code) {
                REQ_EXCEPTION -> getString(R.string.req_error)
                REQ_DATA_IS_EMPTY -> getString(R.string.req_data_is_empty)
                NET_ERROR -> getString(R.string.net_error)
                else -> msg
            }

            if (null == mCurrentPageData) {
                // With no page loaded yet, the base class handles the failure instead of the
                // load-more footer.
                super.onFail(msg, code)
            }

            if (null != mCurrentPageData) {
                // When rows are already shown, a failed next-page request only reports the error
                // in the load-more footer.
                mBinding?.lstView?.loadMoreError(code, errorMsg)
            }
        } else {
            // This failure belongs to the delete request; clearing the flag lets the user try
            // again.
            super.onFail(msg, code)
            isDeleteing = false
        }

    }

    override fun onDeleteSuccess(msg: String) {
        ToastUtils.showToastWithIcon(msg, mSuccessDrawable)
        mAdapter?.data?.remove(mDeleteItem)
        mAdapter?.notifyDataSetChanged()
        isDeleteing = false
        // Deleting the last remaining row switches the screen to the empty state.
        if (mAdapter?.data.isNullOrEmpty()) {
            changePageState(PageUtil.EMPTY)
        } else {
            changePageState(PageUtil.NORMAL)
        }
    }

    override fun getAnnounceDetails(data: AnnounceInfo) {

    }

    override fun showStateLayout(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The list reloads only when AddAnnounceActivity returns RESULT_OK for this request code.
        if (resultCode == Activity.RESULT_OK) {
            /**添加通知公告 */
            if (requestCode == ADD_ANNOUCE_REQ_CODE) {
                mAnnoucePresenter?.getAnnounceList()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter release what it holds once the screen is destroyed.
        mAnnoucePresenter?.onDestory()
    }
}
