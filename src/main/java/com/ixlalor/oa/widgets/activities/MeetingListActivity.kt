/*
 * Shows a paged list of meetings and lets the user open, add or swipe-delete one, with all network
 * work done by MeetingPresenter, which answers through the IMeetingView callbacks onMeetingList,
 * onFail and onDeleteSuccess. onCreate runs initView before initEvent and the first request,
 * because the presenter only exists after initView. mCurrentPageData keeps the last non-empty page
 * and drives load-more and error display. isDeleteing and mDeleteItem track one pending delete at
 * a time, from the swipe menu through the confirm dialog to the success or failure callback.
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

import com.daltavio.vlibrary.swipeview.SwipeMenuItem
import com.daltavio.vlibrary.swipeview.SwipeRecyclerView
import com.daltavio.vlibrary.swipeview.widget.DefaultItemDecoration
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityAnnouceListBinding
import com.ixlalor.oa.manager.AppPermissionManager
import com.ixlalor.oa.model.meeting.MeetingList
import com.ixlalor.oa.presenter.NET_ERROR
import com.ixlalor.oa.presenter.REQ_DATA_IS_EMPTY
import com.ixlalor.oa.presenter.REQ_EXCEPTION
import com.ixlalor.oa.presenter.meeting.IMeetingView
import com.ixlalor.oa.presenter.meeting.MeetingPresenter
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.adapter.MeetingAdapter
import com.ixlalor.oa.widgets.commons.PageUtil
import com.ixlalor.oa.widgets.views.CustomDialog

class MeetingListActivity :BaseActivity(),IMeetingView{
    override fun onMeetingDetails(data: MeetingList.MeetingInfo) {
    }

    private var mBinding: ActivityAnnouceListBinding? = null
    /**
     * Created in initView; until then every call through ?. is silently skipped.
     */
    private var mMeetingPresenter: MeetingPresenter? = null
    /**
     * 删除item
     */
    private var mDeleteItem: MeetingList.MeetingInfo? = null
    /**
     * 是否正在删除
     */
    private var isDeleteing = false
    /**
     * item view adapter
     */
    private var mAdapter: MeetingAdapter? = null
    /**
     * 当前page data
     */
    private var mCurrentPageData: MeetingList? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = bindContentView(R.layout.activity_annouce_list)

        initView()
        initEvent()

        // The first load passes no page arguments, as do the reload button and the return from the
        // add screen.
        mMeetingPresenter?.getMeetingList()

    }

    override fun showStateLayout(): Boolean {
        return true
    }

    override fun initView() {
        setToolbarTitle(getString(R.string.meeting_title))
        mMeetingPresenter = MeetingPresenter(this)
    }

    override fun initEvent() {
        // The add icon is shown only when the permission check passes for this key; a successful
        // add returns through onActivityResult with ADD_MEETING_REQ_CODE.
        if(AppPermissionManager.instance.hasPublishAnnoucePermission("official:meeting:meetsummary:add")) {
            setToolbarRightIcon(R.drawable.add, View.OnClickListener { startActivityForResult(Intent(this@MeetingListActivity, PublishMeetingActivity::class.java), ADD_MEETING_REQ_CODE) })
        }
        mAdapter = MeetingAdapter(this)

        setReloadListener(object : PageUtil.ReloadInterface {
            override fun reloadClickListener() {
                mMeetingPresenter?.getMeetingList()
            }
        })

        // The delete entry is added for every position except the one equal to the data size, one
        // past the last meeting; with 5 meetings, positions 0 to 4 get it and position 5 does not.
        mBinding?.lstView?.let {
            lis ->
            lis.setSwipeMenuCreator { _, swipeRightMenu, pos ->
                if (pos != mAdapter?.data?.size) {
                    val deleteItem = SwipeMenuItem(Global.instance.mApp)
                            .setBackground(R.drawable.selector_red)
                            .setText("删除")
                            .setTextColor(Color.WHITE)
                            .setWidth(resources.getDimensionPixelSize(R.dimen.dp_100))
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    swipeRightMenu.addMenuItem(deleteItem)
                }
            }
        }
        mBinding?.lstView?.addItemDecoration(DefaultItemDecoration(resources.getColor(R.color.global_separator_color),-1,resources.getDimensionPixelSize(R.dimen.global_separator_size)))
        // The size check ignores taps past the loaded data; only the meeting id is passed, under
        // the key "data".
        mBinding?.lstView?.setOnItemClickListener {
            _, pos ->
            if (mAdapter?.data!!.size > pos) {
                startActivity(Intent(this@MeetingListActivity,MeetingDetailsActivity::class.java).putExtra("data",mAdapter?.data!![pos].id))
            }
        }
        // isDeleteing is set before the dialog opens, so a second swipe shows the warning toast.
        // Cancelling clears it. Confirming keeps it set and stores the item for onDeleteSuccess,
        // until onDeleteSuccess or onFail clears it.
        mBinding?.lstView?.setOnItemMenuClickListener { bridge, position ->
            bridge?.closeMenu()
            if (!isDeleteing) {
                var item = mAdapter?.data?.get(position)
                if(item!=null) {
                    isDeleteing = true
                    CustomDialog.Builder(this@MeetingListActivity)
                                .setMsg(getString(R.string.announce_delete_confirm))
                                .setCancel(null, DialogInterface.OnDismissListener {
                                    isDeleteing = false
                                    it.dismiss()
                                })
                                .setConfirmButton(null,DialogInterface.OnClickListener { p0, p1 ->
                                    p0?.dismiss()
                                    mDeleteItem = item
                                    mMeetingPresenter?.deleteMeetingRecord(item!!.id!!)
                                })
                                .create().show()
                }
            } else {
                ToastUtils.showToastWithIcon("正在进行删除操作...", mWarningDrawable)
            }
        }

        mBinding?.lstView?.useDefaultLoadMore()
        mBinding?.lstView?.setLoadMoreListener(object : SwipeRecyclerView.LoadMoreListener {
            override fun onLoadMore() {
                if (mCurrentPageData != null) {
                    // number of pages, counting a last partial page
                    val ret = (mCurrentPageData?.count!! + mCurrentPageData?.pageSize!! - 1) / mCurrentPageData?.pageSize!!
                    // With count 23 and pageSize 10, ret is 3; on pageNo 2 page 3 is requested,
                    // and on pageNo 3 nothing is.
                    if (ret > mCurrentPageData?.pageNo!!) {
                        // Holds pageNo + 1, the page number to request.
                        val hasNextPage = mCurrentPageData?.pageNo!!.plus(1)
                        mMeetingPresenter?.getMeetingList(hasNextPage, mCurrentPageData?.pageSize!!)
                    }
                }
            }

        })

        mBinding?.lstView?.layoutManager = LinearLayoutManager(this)
        mBinding?.lstView?.isFocusable = false
        mBinding?.lstView?.isNestedScrollingEnabled = false
        mBinding?.lstView?.setHasFixedSize(true)
        mBinding?.lstView?.adapter = mAdapter
    }

    override fun onMeetingList(data: MeetingList) {
        // Only a page with items replaces mCurrentPageData, so an empty reply leaves the previous
        // page as the load-more base.
        if (data.list != null && data.list!!.isNotEmpty()) {
            mCurrentPageData = data
            // Page 1 replaces the adapter data, so a reload or post-add refresh starts over; later
            // pages are appended.
            if (data.pageNo == 1) {
                mAdapter?.setNewData(data.list)
            } else {
                mAdapter?.addData(data.list)
            }

            mAdapter?.notifyDataSetChanged()

            // With pageSize 10 and count 23, page 3 gives 30 >= 23 and ends loading; page 2 gives
            // 20 < 23 and keeps load-more open.
            if (data.pageNo!! * data.pageSize!! >= data.count!!) {
                mAdapter?.loadMoreEnd()
                mBinding?.lstView?.loadMoreFinish(false, false)
            } else {
                mAdapter?.loadMoreComplete()
                mBinding?.lstView?.loadMoreFinish(false, true)
            }
        } else {
            // An empty first page shows the empty state; an empty later page just restores the
            // normal view over the rows already shown.
            if (data.pageNo == 1) {
                changePageState(PageUtil.EMPTY)
            } else {
                changePageState(PageUtil.NORMAL)
            }
        }
    }

    /**
     * While a delete is pending, any failure counts as a delete failure: the raw message goes to
     * the base handler and the flag is cleared so the user can try again. Otherwise known codes
     * are replaced by localized text.
     */
    override fun onFail(msg: String?, code: Int) {
        if (!isDeleteing) {
            var m = msg
            when (code) {
                REQ_EXCEPTION -> m = this.getString(R.string.req_error)
                REQ_DATA_IS_EMPTY -> m = this.getString(R.string.req_data_is_empty)
                NET_ERROR -> m = this.getString(R.string.net_error)
            }

            // Once a page has loaded, the error is shown at the list bottom; the base handler is
            // used only when the binding or list is null.
            if (mCurrentPageData != null) {
                /*如果是分页加载错误 则展示加载指示图标在底部*/
                mBinding?.lstView?.loadMoreError(code, m) ?: super.onFail(m, code)
            } else {
                super.onFail(m, code)
            }
        } else {
            super.onFail(msg, code)
            isDeleteing = false
        }
    }

    /**
     * The stored item is removed from the adapter data by equality; if nothing is left, the empty
     * state is shown.
     */
    override fun onDeleteSuccess(msg: String) {
        ToastUtils.showToastWithIcon(msg, mSuccessDrawable)
        /*移除删除的item 并刷新列表*/
        mAdapter?.data?.let {
            data->
            mDeleteItem?.let { data.remove(it)}
        }

        mAdapter?.notifyDataSetChanged()

        isDeleteing = false

        if (mAdapter?.data == null || mAdapter?.data!!.isEmpty()) {
            changePageState(PageUtil.EMPTY)
        } else {
            changePageState(PageUtil.NORMAL)
        }
    }

    /**
     * Only a RESULT_OK from the add screen triggers a full reload from the first request.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                ADD_MEETING_REQ_CODE -> mMeetingPresenter?.getMeetingList()
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter release its work after the activity's own teardown.
        mMeetingPresenter?.onDestory()
    }

    companion object {
        /*请求码*/
        private const val ADD_MEETING_REQ_CODE = 0x101
    }
}
