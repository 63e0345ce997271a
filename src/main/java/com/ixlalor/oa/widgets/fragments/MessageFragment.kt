/*
 * Shows a paged list of messages with a type filter, swipe and bulk deletion, and a tap action
 * that opens a detail screen chosen by message type. setContentView inflates the header, list
 * binding, filter list and delete panel, then initView wires presenters, popups, adapters and
 * listeners and issues the first load, so those views must exist before initView runs.
 * MessagePresenter answers through the IMessageView callbacks onMessageListSuccess,
 * onDeleteSuccess and onDeleteAll. Filter changes, refresh, reload, resume, show and onFreshData
 * all reset mCurrentPageNo to 1 before asking for a page; only load-more advances it. isDeleting
 * and mDeleteItem link the delete actions to their callbacks.
 */
package com.ixlalor.oa.widgets.fragments

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.daltavio.vlibrary.swipeview.OnItemMenuClickListener
import com.daltavio.vlibrary.swipeview.SwipeMenuBridge
import com.daltavio.vlibrary.swipeview.SwipeMenuItem
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.FragmentMessageBinding
import com.ixlalor.oa.manager.AppPermissionManager
import com.ixlalor.oa.model.KeyPair
import com.ixlalor.oa.model.MessageInfo
import com.ixlalor.oa.model.MessageList
import com.ixlalor.oa.presenter.IMessageView
import com.ixlalor.oa.presenter.MessagePresenter
import com.ixlalor.oa.presenter.approve.FlowApprovePresenter
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.activities.AnnounceDetailsActivity
import com.ixlalor.oa.widgets.activities.FlowApproveDetailsActivity
import com.ixlalor.oa.widgets.activities.MeetingDetailsActivity
import com.ixlalor.oa.widgets.activities.PerformanceConfirmActivity
import com.ixlalor.oa.widgets.activities.PerformanceScoreActivity
import com.ixlalor.oa.widgets.activities.TrainDetailsActivity
import com.ixlalor.oa.widgets.adapter.MessageAdapter
import com.ixlalor.oa.widgets.adapter.MsgTypeAdapter
import com.ixlalor.oa.widgets.commons.PageUtil
import com.ixlalor.oa.widgets.views.CustomDialog

/**
 * Implements IMessageView so that MessagePresenter, created with this fragment, reports list and
 * delete results back through the override methods below.
 */
class MessageFragment : BaseFragment(), IMessageView {
    /**
     * Holds the loaded messages; its data list is changed in place by onMessageListSuccess and
     * onDeleteSuccess, each followed by notifyDataSetChanged.
     */
    internal var mMsgAdapter: MessageAdapter? = null
    /**
     * Set only by a confirmed swipe delete and set to null by both bulk delete actions, so
     * onDeleteSuccess removes a single row only after a swipe delete.
     */
    internal var mDeleteItem: MessageInfo? = null

    private var mBinding: FragmentMessageBinding? = null
    private var mMsgTypeRecycle: RecyclerView? = null
    private var mPopWindow: PopupWindow? = null
    private var mMsgDelPopWindow: PopupWindow? = null
    private var mMsgDelPanel: LinearLayout? = null
    private var mMsgHeader: RelativeLayout? = null
    private var mMsgTitle: TextView? = null
    private var mImgDelete: ImageView? = null
    private var mArrowDownDrawable: Drawable? = null
    private var mArrowUpDrawable: Drawable? = null
    /**
     * Filter entry currently selected; its key is passed as the type to getMessageList. The first
     * entry, with an empty key, is selected at start.
     */
    private var mCurrentMsgType: KeyPair? = null
    internal var mPresenter: MessagePresenter? = null
    private var mFlowApprovePresenter: FlowApprovePresenter? = null
    /**
     * Last non-empty page response; loadMoreListener reads its pageSize and count, so load-more
     * does nothing until one non-empty page has arrived.
     */
    private var mCurrentData: MessageList? = null

    /**
     * Set after a tap on a message row; onResume uses it to reload page one once and then clears
     * it.
     */
    private var isClickedMsg: Boolean = false
    /**
     * Keeps the delete panel from being shown twice; the panel popup's dismiss listener resets it.
     */
    private var isShowDelPanelPop: Boolean = false
    /**
     * Blocks a second delete while one is pending; cleared in onDeleteSuccess, onDeleteAll or by
     * cancelling the confirm dialog.
     */
    internal var isDeleting: Boolean = false
    /**
     * One-based page number; every refresh path resets it to 1 and only loadMoreListener
     * increments it.
     */
    private var mCurrentPageNo: Int = 1

    override fun showStateLayout(): Boolean = true

    /**
     * Views are inflated without a parent (null root) because the header, popups and list are
     * attached elsewhere. initView is called last because it reads every view set here.
     */
    override fun setContentView(inflater: LayoutInflater) {
        // The cast is unchecked, so the root of the header layout must be a RelativeLayout.
        mMsgHeader = addHeaderLayout(inflater, R.layout.item_message_header) as RelativeLayout
        if (mMsgHeader != null) {
            mMsgTitle = mMsgHeader!!.findViewById<TextView>(R.id.tvMsgTitle)
            mImgDelete = mMsgHeader!!.findViewById<ImageView>(R.id.imgDelete)
        }
        mBinding = inflateLayout(inflater, R.layout.fragment_message) as FragmentMessageBinding?
        mMsgTypeRecycle = inflater.inflate(R.layout.layout_recycleview_without_refresh, null, false) as RecyclerView
        if (mMsgTypeRecycle != null) {
            mMsgTypeRecycle!!.setBackgroundColor(resources.getColor(R.color.app_block_bg_color))
        }
        // The safe cast leaves mMsgDelPanel null if the root is not a LinearLayout; the
        // delete-panel listeners in initView are then skipped.
        mMsgDelPanel = inflater.inflate(R.layout.msg_delete_pop_window, null, false) as? LinearLayout

        initView()
    }

    /**
     * 初始化View
     */
    fun initView() {

        // MessagePresenter gets this fragment as its view; FlowApprovePresenter is built with
        // null, so its results come to no view here.
        mPresenter = MessagePresenter(this)
        mFlowApprovePresenter = FlowApprovePresenter(null)

        // Filter entries take their display names from the string array and their keys from the
        // index mapping below, e.g. the second entry gets key "2" and the fifth gets "0". Entries
        // past index 6 get no key set here.
        val arrKeys = resources.getStringArray(R.array.msg_type)
        val lstMsgTypes = ArrayList<KeyPair>()

        var kp: KeyPair
        for (i in arrKeys.indices) {
            val key = arrKeys[i]
            kp = KeyPair()
            when (i) {
                // The empty key marks the unfiltered entry; refresh and reload test for it and
                // send null as the type instead.
                0 -> // 全部
                    kp.key = ""
                1 ->
                    kp.key = "2"
                2 ->
                    kp.key = "1"
                3 ->
                    kp.key = "3"
                4 ->
                    kp.key = "0"
                5 ->
                    kp.key = "4"
                6 ->
                    kp.key = "5"
            }
            kp.value = key

            lstMsgTypes.add(kp)
        }

        // 默认选中第一个
        mCurrentMsgType = lstMsgTypes[0]
        // Requires a non-empty msg_type array, since index 0 is read without a check.
        lstMsgTypes[0].selected = true
        // 默认显示第一个
        if (mMsgTitle != null) {
            mMsgTitle!!.text = arrKeys[0]
        }

        // Msg Type
        mArrowUpDrawable = resources.getDrawable(R.drawable.arrow_up)
        if (mArrowUpDrawable != null) {
            // Bounds are set by hand because setCompoundDrawables, used on the title below, draws
            // a drawable only within bounds it already has.
            mArrowUpDrawable!!.setBounds(0, 0, mArrowUpDrawable!!.intrinsicWidth, mArrowUpDrawable!!.intrinsicHeight)
        }

        mArrowDownDrawable = resources.getDrawable(R.drawable.arrow_down)
        if (mArrowDownDrawable != null) {
            mArrowDownDrawable!!.setBounds(0, 0, mArrowDownDrawable!!.intrinsicWidth, mArrowDownDrawable!!.intrinsicHeight)
        }

        mPopWindow = PopupWindow()
        if (mPopWindow != null)
            // Filter popup height is 40% of the screen height, e.g. a 1920 px tall screen gives
            // 768 px.
            mPopWindow!!.height = (resources.displayMetrics.heightPixels * 0.4).toInt()
        if (mPopWindow != null)
            mPopWindow!!.width = ViewGroup.LayoutParams.MATCH_PARENT
        if (mPopWindow != null)
            mPopWindow!!.contentView = mMsgTypeRecycle
        if (mPopWindow != null)
            // Touching outside dismisses the popup, which fires its dismiss listener and restores
            // the down arrow.
            mPopWindow!!.isOutsideTouchable = true

        if (mMsgTypeRecycle != null)
            mMsgTypeRecycle!!.layoutManager = LinearLayoutManager(Global.instance.currentActivity)
        if (mMsgTypeRecycle != null) {
            // Needs a non-null application; the `!!` throws otherwise.
            val mMsgTypeAdapter = MsgTypeAdapter(Global.instance.mApp?.applicationContext!!, lstMsgTypes)
            mMsgTypeAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                    // Choosing a type updates the title and selection marks, empties the message
                    // list, resets to page one, fetches the first page of the new type and closes
                    // the popup.
                    mCurrentMsgType = adapter.getItem(position) as KeyPair
                    if (mMsgTitle != null)
                        mMsgTitle!!.text = if (mCurrentMsgType != null) mCurrentMsgType!!.value else null

                    val data = adapter.data as List<KeyPair>
                    for (kp in data) {
                        // Only the clicked entry ends up selected; every other entry is cleared.
                        kp.selected = kp == mCurrentMsgType
                    }

                    adapter.notifyDataSetChanged()

                    if (mMsgAdapter != null)
                        // The old type's rows are removed before the request so they are not shown
                        // while the new type loads.
                        mMsgAdapter!!.data?.clear()
                    mMsgAdapter?.notifyDataSetChanged()
                    mCurrentPageNo = 1
                    setLoadingText(getString(R.string.global_data_loading))
                    if (mPresenter != null) {
                        // Unlike refresh and reload, this passes the key as it is, so the
                        // unfiltered entry sends an empty string rather than null.
                        mPresenter!!.getMessageList(if (mCurrentMsgType != null) mCurrentMsgType!!.key else null, null)
                    }

                    if (mPopWindow != null) {
                        mPopWindow!!.dismiss()
                    }
                }
            })
            mMsgTypeRecycle!!.adapter = mMsgTypeAdapter
        }

        if (mMsgTitle != null) {
            // Flips the arrow up and drops the filter list below the header; the popup's dismiss
            // listener flips it back down.
            mMsgTitle!!.setOnClickListener {
                if (mMsgTitle != null) {
                    mMsgTitle!!.setCompoundDrawables(null, null, mArrowUpDrawable, null)
                }

                if (mPopWindow != null)
                    mPopWindow!!.showAsDropDown(mMsgHeader)
            }
        }

        // Delete Message
        mMsgDelPopWindow = PopupWindow()
        if (mMsgDelPopWindow != null)
            mMsgDelPopWindow!!.contentView = mMsgDelPanel
        if (mMsgDelPopWindow != null)
            mMsgDelPopWindow!!.width = ViewGroup.LayoutParams.WRAP_CONTENT
        if (mMsgDelPopWindow != null)
            mMsgDelPopWindow!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
        if (mMsgDelPopWindow != null)
            mMsgDelPopWindow!!.isOutsideTouchable = true
        if (mMsgDelPopWindow != null) {
            // Runs on every dismissal, whether by an outside touch or by a bulk delete action, so
            // the delete icon can open the panel again.
            mMsgDelPopWindow!!.setOnDismissListener { isShowDelPanelPop = false }
        }

        if (mImgDelete != null) {
            mImgDelete!!.setOnClickListener {
                if (!isShowDelPanelPop) {
                    if (mMsgDelPopWindow != null) {
                        // Placed at fixed pixel offsets of 25 and 165 from the top-end corner of
                        // the window that holds the swipe layout.
                        mMsgDelPopWindow!!.showAtLocation(mBinding?.swipeLayout, Gravity.TOP or Gravity.END, 25, 165)
                    }
                    isShowDelPanelPop = true
                }
            }
        }

        if (mMsgDelPanel != null) {
            // Bulk delete with mode 1 and a null id. It is ignored while another delete is
            // pending, and closes the panel before the request.
            val tvDeleteReadMsg = mMsgDelPanel!!.findViewById<TextView>(R.id.tvDeleteReadMsg)
            if (tvDeleteReadMsg != null) {
                tvDeleteReadMsg.setOnClickListener {
                    if (!isDeleting) {
                        isDeleting = true
                        mDeleteItem = null
                        setLoadingText(getString(R.string.msg_deleteing))
                        if (mMsgDelPopWindow != null) {
                            mMsgDelPopWindow!!.dismiss()
                        }
                        if (mPresenter != null) {
                            mPresenter!!.deleteMsg(null, 1)
                        }
                    }
                }
            }
        }

        if (mMsgDelPanel != null) {
            // Same flow as the action above, but with mode 2.
            val tvDeleteAllMsg = mMsgDelPanel!!.findViewById<TextView>(R.id.tvDeleteAllMsg)
            if (tvDeleteAllMsg != null) {
                tvDeleteAllMsg.setOnClickListener {
                    if (!isDeleting) {
                        isDeleting = true
                        mDeleteItem = null
                        setLoadingText(getString(R.string.msg_deleteing))
                        if (mMsgDelPopWindow != null) {
                            mMsgDelPopWindow!!.dismiss()
                        }
                        if (mPresenter != null) {
                            mPresenter!!.deleteMsg(null, 2)
                        }
                    }
                }
            }
        }

        if (mPopWindow != null) {
            mPopWindow!!.setOnDismissListener {
                if (mMsgTitle != null) {
                    mMsgTitle!!.setCompoundDrawables(null, null, mArrowDownDrawable, null)
                }
            }
        }

        Global.instance.mApp?.let {
            // If the application reference is null, mMsgAdapter stays null and every later adapter
            // call is skipped by its null check.
            mMsgAdapter = MessageAdapter(it)
            mMsgAdapter?.setOnItemClickListener(lstItemClick)
        }

        // swipe layout
        if (mBinding?.lstMsg != null) {
            // Adds the delete swipe item to each position except the one equal to the data size,
            // the slot just past the last message; with 10 messages, position 10 gets no menu.
            mBinding?.lstMsg?.setSwipeMenuCreator { _, rightMenu, i ->
                if (mMsgAdapter == null || mMsgAdapter!!.data == null || i != mMsgAdapter!!.data.size) {
                    rightMenu.addMenuItem(SwipeMenuItem(Global.instance.mApp)
                            .setBackground(R.drawable.selector_red)
                            .setText("删除")
                            .setTextColor(Color.WHITE)
                            .setWidth(resources.getDimensionPixelSize(R.dimen.dp_100))
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT))
                }
            }
        }

        if (mBinding?.lstMsg != null) {
            mBinding?.lstMsg?.setOnItemMenuClickListener(object : OnItemMenuClickListener {
                override fun onItemClick(menuBridge: SwipeMenuBridge?, adapterPosition: Int) {
                    // The menu is closed before anything else, so it also closes when the delete
                    // is refused.
                    menuBridge!!.closeMenu()
                    if (!isDeleting) {
                        // The adapter position is used directly as the index into the data list,
                        // with no offset for a header.
                        val info = if (mMsgAdapter != null && mMsgAdapter!!.data != null) mMsgAdapter!!.data[adapterPosition] else null
                        if (info != null) {
                            // Set before the dialog opens so a second swipe during the dialog
                            // shows the warning toast; the cancel listener clears it again.
                            isDeleting = true
                            val dlg = CustomDialog.Builder(if (activity != null) activity!! else Global.instance.currentActivity!!)
                            dlg.setMsg(getString(R.string.confirm_delete_msg))
                                    .setCancel(null, DialogInterface.OnDismissListener {
                                        isDeleting = false
                                        it.dismiss()
                                    })
                                    .setConfirmButton(null, DialogInterface.OnClickListener { dialog, which ->
                                        dialog.dismiss()
                                        // Recording the row lets onDeleteSuccess remove it locally
                                        // instead of reloading the list.
                                        mDeleteItem = info
                                        isDeleting = true
                                        setLoadingText(getString(R.string.msg_deleteing))
                                        if (mPresenter != null) {
                                            mPresenter!!.deleteMsg(info.id)
                                        }
                                    })
                                    .create().show()
                        }
                    } else {
                        // Shown when a bulk or single delete is still pending.
                        ToastUtils.showToastWithIcon("正在进行删除操作...", mWarningDrawable)
                    }
                }
            })
        }

        if (mBinding?.lstMsg != null) {
            mBinding?.lstMsg?.layoutManager = LinearLayoutManager(Global.instance.mApp)
        }

        // Focus and nested scrolling are turned off on the message list.
        mBinding?.lstMsg?.isFocusable = false
        mBinding?.lstMsg?.isNestedScrollingEnabled = false
        mBinding?.lstMsg?.setHasFixedSize(true)
        mBinding?.lstMsg?.adapter = mMsgAdapter

        //实现上拉加载功能
        mMsgAdapter?.openLoadAnimation()
        //当列表上拉滚动到底部时
        mMsgAdapter?.isEnableLoadMore = true
        // The listener is bound to the message list, which triggers it when scrolled to the
        // bottom.
        mMsgAdapter?.setOnLoadMoreListener(loadMoreListener, mBinding?.lstMsg)
        //当列表内容未铺满时，上拉不会自动触发加载更多时，需要禁用，否则当init列表不满页，也会触发加载更多
        mMsgAdapter?.disableLoadMoreIfNotFullPage()

        if (mBinding?.swipeLayout != null) {
            mBinding?.swipeLayout?.setProgressBackgroundColorSchemeResource(R.color.app_block_bg_color)
        }
        if (mBinding?.swipeLayout != null) {
            mBinding?.swipeLayout?.setColorSchemeResources(R.color.app_primary_color5)
        }
        if (mBinding?.swipeLayout != null) {
            // The pull must travel 300 px before a refresh starts.
            mBinding?.swipeLayout?.setDistanceToTriggerSync(300)
        }
        if (mBinding?.swipeLayout != null) {
            mBinding?.swipeLayout?.setOnRefreshListener {
                if (mBinding != null) {
                    mBinding?.swipeLayout?.isRefreshing = true
                }

                mCurrentPageNo = 1
                // The `!!` relies on mCurrentMsgType and its key being set, which initView does
                // for the first entry. An empty key is sent as a null type, and the third argument
                // is false here, as it is for every page request after the first load.
                if (mCurrentMsgType?.key?.isEmpty()!!) {
                    if (mPresenter != null) {
                        mPresenter!!.getMessageList(null, null, false)
                    }
                } else {
                    if (mPresenter != null) {
                        mPresenter!!.getMessageList(if (mCurrentMsgType != null) mCurrentMsgType!!.key else null, null, false)
                    }
                }
            }
        }

        // Runs from the page-state reload action and repeats the refresh request with the default
        // third argument, after showing the loading text.
        setReloadListener(object : PageUtil.ReloadInterface {
            override fun reloadClickListener() {
                setLoadingText(getString(R.string.global_data_loading))
                if (mCurrentMsgType?.key?.isEmpty()!!) {
                    if (mPresenter != null) {
                        mPresenter!!.getMessageList(null, null)
                    }
                } else {
                    if (mPresenter != null) {
                        mPresenter!!.getMessageList(if (mCurrentMsgType != null) mCurrentMsgType!!.key else null, null)
                    }
                }
            }
        })

        // Registered here and unregistered in onDestroy.
        Global.instance.registerMessageRefreshListener(this)
        if (mPresenter != null) {
            // First load uses the presenter's default arguments.
            mPresenter!!.getMessageList()
        }
    }

    /**
     * 上拉加载
     */
    private val loadMoreListener = BaseQuickAdapter.RequestLoadMoreListener {
        // Asks for the next page only while loaded rows are fewer than the total. Example: page 2
        // with pageSize 10 and count 25 gives 20 < 25, so page 3 is requested; on page 3, 30 ≥ 25
        // calls loadMoreEnd. The page number is sent as a string.
        if (mCurrentData != null) {
            if (mCurrentPageNo * mCurrentData!!.pageSize < mCurrentData!!.count) {
                mCurrentPageNo++
                if (mPresenter != null) {
                    mPresenter!!.getMessageList(if (mCurrentMsgType != null) mCurrentMsgType!!.key else null, mCurrentPageNo.toString() + "", false)
                }
            } else {
                if (mMsgAdapter != null)
                    mMsgAdapter!!.loadMoreEnd()
            }
        }
    }

    /**
     * Routes a tap by the message's type string to a detail screen, marks some types read, and
     * refreshes when the message was unread.
     */
    private val lstItemClick = object : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
            // A row that is not a MessageInfo opens nothing but still sets isClickedMsg.
            val info = adapter.data[position] as? MessageInfo
            if (info != null) {
                when (info.type) {
                    "0" -> {
                        val intent = Intent(activity, TrainDetailsActivity::class.java)
                        // For types "0", "1" and "3" the "data" extra carries msgId.
                        intent.putExtra("data", info.msgId)
                        startActivity(intent)
                    }
                    "1" -> {
                        val intent = Intent(activity, AnnounceDetailsActivity::class.java)
                        intent.putExtra("data", info.msgId)
                        startActivity(intent)
                    }
                    "2" -> {

                        // 以下流程需在PC端查看详情信息
                        when (info.proDefKey) {
                            "financeCashOut", // 备用金-领用
                            "financePrettyCashReturn", // 备用金-归还
                            "evectionProcess", // 出差申请
                            "externalofficial", // 公文发文
                            "internalofficial", // 公文收文
                            "projectContractExpApply",  // 合同费用报销
                            "materialOut",  // 物资出库申请
                            "project_pref_bond_send_bank",  // 银行投标保函申请
                            "depositSendBack",  // 免投标金申请
                            "materialIn" -> {

                                // For the listed process keys only a toast is shown and an async
                                // flow query is sent. The return leaves onItemClick, so neither
                                // the unread refresh nor isClickedMsg is applied.
                                ToastUtils.showToast("请使用PC端软件查看详情信息")
                                mFlowApprovePresenter?.queryFlowProcessAsync(info.procInsId, info.proDefKey)

                                return
                            }
                            else -> {
                                // Any other process opens the approval details with its proDefKey
                                // and procInsId.
                                val intent = Intent(activity, FlowApproveDetailsActivity::class.java)
                                intent.putExtra("data", info.proDefKey)
                                intent.putExtra("procInsId", info.procInsId)
                                startActivity(intent)
                            }

                        }

                    }
                    "3" -> {
                        val meetingIntent = Intent(activity, MeetingDetailsActivity::class.java)
                        meetingIntent.putExtra("data", info.msgId)
                        startActivity(meetingIntent)
                    }
                    "4" -> {
                        if (info.assessment != null) {
                            // For assessment types other than "0" and "-1", the permission check
                            // picks the score screen or the confirm screen.
                            if (info.assessment!!.type != "0" && info.assessment!!.type != "-1") {
                                val performanceAuditPermission = AppPermissionManager.instance.hasPublishAnnoucePermission("achieve:achieveAssessmentScoreConfirm:handle")
                                if (performanceAuditPermission) {
                                    val intent = Intent(activity,
                                            PerformanceScoreActivity::class.java)
                                    intent.putExtra("page_type", info.assessment!!.type)

                                    startActivity(intent)
                                } else {
                                    val confirmIntent = Intent(activity,
                                            PerformanceConfirmActivity::class.java)
                                    confirmIntent.putExtra("page_type",
                                            info.assessment!!.data?.type)
                                    confirmIntent.putExtra("datetime",
                                            info.assessment!!.data?.searchTime)
                                    startActivity(confirmIntent)
                                }
                            } else {
                                // Types "0" and "-1" open the score screen with the type and
                                // state.
                                val intent = Intent(activity,
                                        PerformanceScoreActivity::class.java)

                                intent.putExtra("page_type", info.assessment!!.type)
                                intent.putExtra("state", info.assessment!!.state)
                                startActivity(intent)
                            }
                        }

                        // 更新消息已读状态
                        if (mPresenter != null)
                            // Only types "4" and "5" mark the message read from here, by id.
                            mPresenter!!.updateMsgState(info.id)
                    }
                    "5" -> {
                        // 更新消息已读状态
                        if (mPresenter != null)
                            mPresenter!!.updateMsgState(info.id)
                    }
                    else -> {
                    }
                }

                // An unread message ("0") reloads page one at once; since isClickedMsg is also
                // set, onResume reloads again.
                if ("0" == info.readFlag) {
                    onFreshData()
                }
            }

            // Read by onResume to reload once the opened screen closes.
            isClickedMsg = true
        }
    }

    /**
     * A non-empty page replaces the list on page one and appends on later pages, then ends or
     * completes load-more by count. An empty response shows the empty state on page one or ends
     * load-more on later pages.
     */
    override fun onMessageListSuccess(data: MessageList) {
        if (data.list != null && data.list.isNotEmpty()) {
            changePageState(pageState = PageUtil.NORMAL)
            // Replace or append is chosen by the local page number, while the empty branch below
            // checks the response's own pageNo.
            if (mCurrentPageNo == 1) {
                if (mBinding != null) {
                    mBinding?.swipeLayout?.isRefreshing = false
                }

                if (mMsgAdapter != null && mMsgAdapter!!.data != null) {
                    // A list that already has rows is refilled in place; an empty one gets the new
                    // data through setNewData.
                    if (mMsgAdapter!!.data.size > 0) {
                        mMsgAdapter!!.data.clear()
                        mMsgAdapter!!.data.addAll(data.list)
                    } else if (mMsgAdapter != null) {
                        mMsgAdapter!!.setNewData(data.list)
                    }
                } else if (mMsgAdapter != null) {
                    mMsgAdapter!!.setNewData(data.list)
                }
            } else if (mMsgAdapter != null && mMsgAdapter!!.data != null) {
                mMsgAdapter!!.data.addAll(data.list)
            }

            if (mMsgAdapter != null)
                mMsgAdapter!!.notifyDataSetChanged()

            // Example: page 1 with pageSize 20 and count 15 gives 20 ≥ 15, so load-more ends and
            // no further page is requested.
            if (mCurrentPageNo * data.pageSize >= data.count) {
                if (mMsgAdapter != null) {
                    mMsgAdapter!!.loadMoreEnd()
                }
            } else {
                if (mMsgAdapter != null) {
                    mMsgAdapter!!.loadMoreComplete()
                }
            }

            // Only non-empty responses are kept, so an empty page never changes what
            // loadMoreListener compares against.
            mCurrentData = data
        } else {
            mBinding?.swipeLayout?.isRefreshing = false
            // Rows are cleared only when the response says page one; for later pages the loaded
            // rows stay.
            if (data.pageNo == 1) {
                mMsgAdapter?.data?.clear()
                mMsgAdapter?.notifyDataSetChanged()
                changePageState(pageState = PageUtil.EMPTY)
            } else {
                changePageState(pageState = PageUtil.NORMAL)
                mMsgAdapter?.loadMoreEnd()
            }
        }
    }

    /**
     * Removes mDeleteItem by equality when it is set; after a bulk delete it is null, so only a
     * redraw happens. mDeleteItem is not cleared here. The empty state shows once no rows are
     * left.
     */
    override fun onDeleteSuccess(msg: String) {
        if (mDeleteItem != null) {
            if (mMsgAdapter != null && mMsgAdapter!!.data != null) {
                mMsgAdapter!!.data.remove(mDeleteItem)
            }
        }
        mMsgAdapter?.notifyDataSetChanged()
        isDeleting = false
        ToastUtils.showToast(msg)

        if (mMsgAdapter != null && mMsgAdapter!!.data != null && mMsgAdapter!!.data.size == 0) {
            changePageState(pageState = PageUtil.EMPTY)
        }
    }

    /**
     * Reloads with no arguments, the same call as the first load, instead of passing the current
     * type's key.
     */
    override fun onDeleteAll(msg: String) {
        isDeleting = false
        mCurrentPageNo = 1
        if (mPresenter != null) {
            mPresenter!!.getMessageList()
        }
    }

    /**
     * Each time the fragment is shown again, page one of the current type is requested.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            mCurrentPageNo = 1
            if (mPresenter != null) {
                mPresenter!!.getMessageList(if (mCurrentMsgType != null) mCurrentMsgType!!.key else null, mCurrentPageNo.toString() + "", false)
            }
        }
    }

    /**
     * Reloads only after a message row was tapped, so plain resumes make no request.
     */
    override fun onResume() {
        super.onResume()

        if (isClickedMsg) {
            mCurrentPageNo = 1
            if (mPresenter != null) {
                mPresenter!!.getMessageList(if (mCurrentMsgType != null) mCurrentMsgType!!.key else null, mCurrentPageNo.toString() + "", false)
            }
            isClickedMsg = false
        }
    }

    /**
     * Same page-one request as onHiddenChanged; also called after tapping an unread message.
     */
    override fun onFreshData() {
        mCurrentPageNo = 1
        if (mPresenter != null) {
            mPresenter!!.getMessageList(if (mCurrentMsgType != null) mCurrentMsgType!!.key else null, mCurrentPageNo.toString() + "", false)
        }
    }

    /**
     * Stops the presenter and removes this fragment from the message refresh listeners registered
     * in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mPresenter != null) {
            mPresenter!!.onDestory()
        }
        Global.instance.unRegisterMessageRefreshListener(this)
    }
}
