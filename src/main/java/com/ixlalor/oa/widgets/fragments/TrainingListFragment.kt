/*
 * Shows a list of training records for one state type, read from the fragment arguments. Pages
 * come from TrainListOpPresenter and are shown through TrainingListAdapter in a list with swipe
 * menus. Tapping a row opens TrainDetailsActivity with the record id. Swiping shows a delete
 * action that asks for confirmation, then calls the presenter. The presenter answers through the
 * ITrainListView callbacks, which replace or extend the adapter data, remove the deleted record
 * and switch the page between the empty and normal states.
 */
package com.ixlalor.oa.widgets.fragments

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daltavio.vlibrary.swipeview.OnItemMenuClickListener
import com.daltavio.vlibrary.swipeview.SwipeMenu
import com.daltavio.vlibrary.swipeview.SwipeMenuBridge
import com.daltavio.vlibrary.swipeview.SwipeMenuCreator
import com.daltavio.vlibrary.swipeview.SwipeMenuItem
import com.daltavio.vlibrary.swipeview.widget.DefaultItemDecoration
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.FragmentTrainingListBinding
import com.ixlalor.oa.model.publish.TrainList
import com.ixlalor.oa.model.publish.TrainMsg
import com.ixlalor.oa.presenter.train.ITrainListView
import com.ixlalor.oa.presenter.train.TrainListOpPresenter
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.activities.TrainDetailsActivity
import com.ixlalor.oa.widgets.adapter.TrainingListAdapter
import com.ixlalor.oa.widgets.commons.PageUtil
import com.ixlalor.oa.widgets.views.CustomDialog

class TrainingListFragment : BaseFragment(), ITrainListView {

    /**
     * Filter passed to both the presenter and the adapter; it defaults to 1 and is replaced by the
     * "data" argument in initView.
     */
    var stateType = 1
    private var mBinding: FragmentTrainingListBinding? = null
    var mTrainPresenter: TrainListOpPresenter? = null
    /**
     * Set when a delete request is sent. While it is true, menu taps only show a warning toast. It
     * is cleared by onDeleteSuccess or by the dialog's dismiss listener.
     */
    var isDeleteing = false
    var mTrainListAdapter: TrainingListAdapter? = null
    /**
     * Record waiting for deletion; onDeleteSuccess removes this exact object from the adapter, so
     * it is assigned before the presenter call.
     */
    var mDeleteItem: TrainMsg? = null

    /**
     * The presenter is created before initView because initView ends with loadData, which calls
     * it.
     */
    override fun setContentView(inflater: LayoutInflater) {
        mBinding = inflateLayout<FragmentTrainingListBinding>(inflater, R.layout.fragment_training_list)
        mTrainPresenter = TrainListOpPresenter(this)
        initView()
        // The retry action on the page-state layout reuses loadData, so it only fetches while the
        // list is still empty.
        setReloadListener(object : PageUtil.ReloadInterface {
            override fun reloadClickListener() {
                loadData()
            }
        })
    }

    fun initView() {
        arguments?.let {
            stateType = it.getInt("data")
        }
        // The state type is read from the arguments first so the adapter gets the right pageType
        // before it is attached.
        mTrainListAdapter = TrainingListAdapter(activity!!).apply { pageType = stateType }

        mBinding?.lstView?.setSwipeMenuCreator(object : SwipeMenuCreator {
            override fun onCreateMenu(leftMenu: SwipeMenu?, rightMenu: SwipeMenu?, position: Int) {
                // No swipe menu for the position just past the last data item
                if (mTrainListAdapter?.data != null && position == mTrainListAdapter!!.data!!.size) {
                    return
                }
                rightMenu?.addMenuItem(
                        SwipeMenuItem(Global.instance.mApp)
                                .setText("删除")
                                .setTextColor(Color.WHITE)
                                .setBackground(R.drawable.selector_red)
                                .setWidth(resources.getDimensionPixelSize(R.dimen.dp_100))
                                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                )
            }
        })
        mBinding?.lstView?.addItemDecoration(DefaultItemDecoration(
                resources.getColor(R.color.global_separator_color),
                -1,
                resources.getDimensionPixelSize(R.dimen.global_separator_size)
        ))
        mBinding?.lstView?.setOnItemMenuClickListener(object : OnItemMenuClickListener {
            override fun onItemClick(menuBridge: SwipeMenuBridge, position: Int) {
                menuBridge.closeMenu()
                if (isDeleteing.not()) {
                    // The menu position indexes the adapter data directly to find the record to
                    // delete.
                    val msg = mTrainListAdapter?.data?.get(position)
                    if (msg != null) {
                        try {
                            CustomDialog.Builder(activity!!)
                                    .setMsg(getString(R.string.delete_train_msg))
                                    .setCancel(null, DialogInterface.OnDismissListener { di ->
                                        isDeleteing = false
                                        di.dismiss()
                                    })
                                    .setConfirmButton(null, DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                                        dialog.dismiss()
                                        // The record and flag are set before the request so the
                                        // success callback knows what to remove.
                                        mDeleteItem = msg
                                        isDeleteing = true
                                        mTrainPresenter?.delete(msg.id)
                                    })
                                    .create()
                                    .show()

                        } catch (t: Throwable) {
                            // Any exception thrown while building or showing the dialog is caught
                            // and reported with a toast instead of ending the swipe handler.
                            ToastUtils.showToastWithIcon("删除培训记录发生异常", mWarningDrawable)

                            t.printStackTrace()
                        }
                    }
                } else {
                    ToastUtils.showToastWithIcon("正在进行删除操作...", mWarningDrawable)
                }
            }
        })
        mBinding?.lstView?.layoutManager = LinearLayoutManager(activity)
        mBinding?.lstView?.isFocusable = false
        mBinding?.lstView?.isNestedScrollingEnabled = false
        mBinding?.lstView?.setHasFixedSize(true)
        mBinding?.lstView?.adapter = mTrainListAdapter
        mTrainListAdapter?.openLoadAnimation()
        // Row taps are handled by itemClickListener, declared below.
        mTrainListAdapter?.onItemClickListener = itemClickListener
        loadData()
    }

    override fun showStateLayout(): Boolean {
        return true
    }


    private val itemClickListener = object : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
            val context = activity
            if (context != null) {
                val intent = Intent(context, TrainDetailsActivity::class.java)
                // Rows are cast to TrainMsg, and only the record id is passed to the detail
                // screen.
                val data = adapter!!.data[position] as TrainMsg
                intent.putExtra("data", data.id)
                context.startActivity(intent)
            }
        }
    }

    fun loadData() {
        // Requests data only when the adapter holds no items. For example, once page 1 has filled
        // the list, a retry click sends no request.
        if (mTrainListAdapter?.data?.size!! == 0) {
            mTrainPresenter?.getTrainList(stateType)
        }
    }

    override fun onReqDataSuccess(data: TrainList) {
        // An empty page 1 means there are no records, so the empty state is shown. An empty later
        // page only ends paging, so the current rows stay and the state goes back to normal.
        if (data?.list.isNullOrEmpty()) {
            if (data.pageNo == 1) {
                changePageState(PageUtil.EMPTY)
            } else {
                changePageState(PageUtil.NORMAL)
            }
        } else {
            // Page 1 replaces the whole list, while later pages are appended. For example, page
            // 2's records go after page 1's.
            if (data.pageNo == 1) {
                mTrainListAdapter?.setNewData(data?.list)
            } else {
                mTrainListAdapter?.data?.addAll(data.list!!)
            }
            mTrainListAdapter?.notifyDataSetChanged()
        }
    }

    override fun getTrainMsgDetails(data: List<TrainMsg>) {
    }

    override fun onDeleteSuccess(msg: String) {
        mTrainListAdapter?.data?.remove(mDeleteItem)
        mTrainListAdapter?.notifyDataSetChanged()
        isDeleteing = false
        ToastUtils.showToast(msg)
        // Removing the last remaining row switches the page to the empty state.
        if (mTrainListAdapter?.data != null && mTrainListAdapter?.data!!.size == 0) {
            changePageState(PageUtil.EMPTY)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Presenter cleanup is tied to the fragment's destruction.
        mTrainPresenter?.onDestory()
    }
}
