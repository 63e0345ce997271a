/*
 * Shows the details of one approval workflow instance and lets the logged-in user act on it. The
 * intent supplies a process-definition key and a process-instance id. initView uses the key to
 * pick the toolbar title and sets up the attachment list, then initEvent asks FlowApprovePresenter
 * to load the flow. The presenter answers through the IFlowApproveView callbacks. onFlowDetails
 * dispatches on the runtime type of the content to one create*Detail method, which appends
 * label/value rows to a single container through addTextViewToContainer and addTitleToContainer in
 * display order. It then fills the approver list and the status, and shows either approve/reject
 * or cancel controls. The success callbacks set RESULT_OK and finish, so the calling screen can
 * refresh.
 */
package com.ixlalor.oa.widgets.activities

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.internal.LinkedTreeMap
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityFlowApproveDetailsBinding
import com.ixlalor.oa.manager.LoginManager
import com.ixlalor.oa.model.AppendixResponse
import com.ixlalor.oa.model.approve.ApprovalBase
import com.ixlalor.oa.model.approve.AssetsApplyApproval
import com.ixlalor.oa.model.approve.AttendanceApproval
import com.ixlalor.oa.model.approve.AttendanceFlowDetails
import com.ixlalor.oa.model.approve.FeeApplyForContractApproval
import com.ixlalor.oa.model.approve.FeeReimbursementApproval
import com.ixlalor.oa.model.approve.FinanceFundsApproval
import com.ixlalor.oa.model.approve.InvoiceApplyApproval
import com.ixlalor.oa.model.approve.LaborFeeApproval
import com.ixlalor.oa.model.approve.MaterialPurchaseApplyApproval
import com.ixlalor.oa.model.approve.PaymentApplyApproval
import com.ixlalor.oa.model.approve.ProjectCreateApproval
import com.ixlalor.oa.model.approve.TenderDeposityApplyApproval
import com.ixlalor.oa.model.approve.TenderFileAuditApproval
import com.ixlalor.oa.model.approve.UseSealApproval
import com.ixlalor.oa.model.project.CooperationProjectApproval
import com.ixlalor.oa.net.RetrofitHelper
import com.ixlalor.oa.presenter.approve.FlowApprovePresenter
import com.ixlalor.oa.presenter.approve.IFlowApproveView
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.LogUtil
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.adapter.ApprovalListAdapter
import com.ixlalor.oa.widgets.adapter.RemoteAppendixAdapter
import com.ixlalor.oa.widgets.utils.AppendixUtils
import com.ixlalor.oa.widgets.utils.SpanUtils
import java.util.Calendar

/**
 * Activity acting as the view side of FlowApprovePresenter: the presenter calls onFlowDetails,
 * onExcuteResult and cancelMyApply back on this instance. The only state it keeps is the two
 * intent values, the binding and two adapters. All other content is built into views on the fly.
 */
class FlowApproveDetailsActivity : BaseActivity(), IFlowApproveView {

    /**
     * Process-definition key read from the "data" extra. It selects the toolbar title and the
     * labels in createBackOfficeDetail, and initData refuses to query without it. Other detail
     * builders use the key returned in the response rather than this one.
     */
    private var mProDefKey: String? = null
    /**
     * Process-instance id read from the "procInsId" extra. It is used for the query, the approve
     * call and the cancel listener, and each of those steps is skipped while it is null. Internal
     * visibility lets other code in the same module read and write it.
     */
    internal var mProceId: String? = null
    /**
     * Set in onCreate from bindContentView. Every later access goes through a safe call, so a null
     * binding turns all view updates into silent no-ops instead of crashes.
     */
    internal var mBinding: ActivityFlowApproveDetailsBinding? = null
    /**
     * Created in onCreate with this activity as its view and released in onDestroy. A null value
     * means no query or approve call is ever made.
     */
    internal var mFlowApprovePresenter: FlowApprovePresenter? = null
    /**
     * Adapter for the attachment list. It is attached once in initView and filled in
     * onFlowDetails, only when the content carries a non-null attachs list.
     */
    private var mAppendixAdapter: RemoteAppendixAdapter? = null
    /**
     * Approver-history adapter. A new instance is created each time onFlowDetails receives a
     * non-null flowList.
     */
    private var mApproverAdapter: ApprovalListAdapter? = null
    /**
     * Colour passed to SpanUtils for the value part of every detail row. initView replaces the
     * initial value with the major_txt_color resource, and that always happens before any row is
     * built, because rows are added only from onFlowDetails, which follows the query started after
     * initView.
     */
    private var mDetailsTxtColor = 0x99999
    /**
     * Top padding, in pixels, of every row and group title. onCreate overwrites the default with
     * the gloabl_lr_small_padding dimension before any row can be created.
     */
    private var mTextViewPadding = 10

    /**
     * Order matters here. The binding and the presenter must exist before initView and initEvent
     * run, because initEvent starts the query and its callback writes into the binding through the
     * presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast is nullable. If bindContentView returns something that is not this binding
        // type, the cast throws. If it returns null, mBinding stays null and the screen never
        // shows data.
        mBinding = bindContentView(R.layout.activity_flow_approve_details) as ActivityFlowApproveDetailsBinding?
        mFlowApprovePresenter = FlowApprovePresenter(this)
        // The padding is read here so that every row added later uses the same value.
        mTextViewPadding = resources.getDimensionPixelSize(R.dimen.gloabl_lr_small_padding)

        // initView must run first: it copies the intent extras into mProDefKey and mProceId, and
        // initData, called from initEvent, needs both of them.
        initView()
        initEvent()
    }

    /**
     * Reads the two extras, sets the toolbar title from the key, wires the attachment list and
     * loads the value colour. A key not listed in the when, for example expatriateProcess, which
     * createBackOfficeDetail does handle, leaves the title unchanged.
     */
    override fun initView() {
        val intent = this.intent
        // Without an intent both fields stay null, so initData later skips the query and the
        // screen shows only its static layout.
        if (intent != null) {
            mProDefKey = intent.getStringExtra("data")
            mProceId = intent.getStringExtra("procInsId")
        }
        if (mProDefKey != null) {
            // Several keys share one title: project_apply and TeamProjectInfo, project_invoice and
            // invoiceApply, proPayApply and financePayApply, and proServiceFeeApply and
            // serviceFeeApply. The keys are matched by exact, case-sensitive text.
            when (mProDefKey) {
                "evectionProcess" //--出差申请
                -> setToolbarTitle(R.string.business_trip_detail_title)
                "leaveProcess" //--请假申请
                -> setToolbarTitle(R.string.leave_details_title)
                "outProcess" //--外出申请
                -> setToolbarTitle(R.string.go_out_details_title)
                "overtimeProcess" //--加班申请
                -> setToolbarTitle(R.string.workovertime_detail_title)
                "assetApply" //--资产申请
                -> setToolbarTitle(R.string.assets_apply_details)
                "assetReceive" //--资产归领
                -> setToolbarTitle(R.string.assets_use_details)
                "sealapplication" //--用印申请
                -> setToolbarTitle(R.string.use_seal_apply_details)

                "tenderDocAudit" //--招标文件审核
                -> setToolbarTitle(R.string.tender_file_details)
                "tenderOutFeeApply" //--投标外部费用申请
                -> setToolbarTitle(R.string.tender_out_fee_details)
                "tenderDocBuyProcess" //--招标文件购买
                -> setToolbarTitle(R.string.tender_file_buy_details)
                "projectPrefBondApply"//--工程预保证金申请
                -> setToolbarTitle(R.string.contract_pref_bond_details)
                "tenderAgencyFeeProcess" //--招标代理费申请
                -> setToolbarTitle(R.string.tender_proxy_fee_details)
                "tenderDepositApply" //--投标保证金申请
                -> setToolbarTitle(R.string.tender_deposit_details)

                "materialPurchaseApply" //--物资采购申请
                -> setToolbarTitle(R.string.material_purchase_details)
                "financePrettyCash" //--财务备用金申请
                -> setToolbarTitle(R.string.finance_reseve_fund_details)

                "project_apply" //--项目新建申请
                -> setToolbarTitle(R.string.project_create_details)
                "project_invoice" //--发票申请
                -> setToolbarTitle(R.string.invoice_apply_details)
                "invoiceApply" //--发票申请
                -> setToolbarTitle(R.string.invoice_apply_details)
                "TeamProjectInfo" //--合作项目新建申请
                -> setToolbarTitle(R.string.project_create_details)
                "proPayApply" //--项目付款申请
                -> setToolbarTitle(R.string.payment_apply_details)
                "financePayApply" //--财务付款申请
                -> setToolbarTitle(R.string.payment_apply_details)
                "proServiceFeeApply" //--项目劳务费申请
                -> setToolbarTitle(R.string.labor_fee_apply_details)
                "serviceFeeApply" //--劳务费申请
                -> setToolbarTitle(R.string.labor_fee_apply_details)
                "proClaimingExpenses" //--费用报销申请
                -> setToolbarTitle(R.string.fee_reimbursement_details)
            }
        }
        // A fresh adapter with no data. The list shows nothing until onFlowDetails calls
        // setNewData.
        this.mAppendixAdapter = RemoteAppendixAdapter()
        // The list neither takes focus nor runs its own nested scrolling, so it behaves as a plain
        // block inside the surrounding details layout. setHasFixedSize tells RecyclerView that
        // item changes do not alter the list's own size.
        mBinding?.lstAnnexs?.isFocusable = false
        mBinding?.lstAnnexs?.isNestedScrollingEnabled = false
        mBinding?.lstAnnexs?.setHasFixedSize(true)
        mBinding?.lstAnnexs?.layoutManager = LinearLayoutManager(this)
        mBinding?.lstAnnexs?.adapter = mAppendixAdapter
        // The clicked item is cast with as?, so an item that is not an AppendixResponse is passed
        // on as null. AppendixUtils.openAppendix receives this activity as its context together
        // with that item.
        mAppendixAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                val appen = adapter.getItem(i) as? AppendixResponse
                AppendixUtils.openAppendix(this@FlowApproveDetailsActivity, appen)
            }
        })
        // Replaces the field's initial colour before any detail row exists. addTextViewToContainer
        // reads it for every value span.
        mDetailsTxtColor = resources.getColor(R.color.major_txt_color)
    }

    /**
     * The only event setup is the data load, so this screen starts its network request as soon as
     * it is created.
     */
    override fun initEvent() {
        initData()
    }

    /**
     * The query runs only when both the definition key and the instance id are present. If either
     * is missing, nothing is requested and no message is shown.
     */
    private fun initData() {
        val procDefId = this.mProDefKey
        if (procDefId != null) {
            val procInsId = this.mProceId
            if (procInsId != null) {
                // The argument order is instance id first, then definition key. The result arrives
                // later through onFlowDetails.
                mFlowApprovePresenter?.queryFlowProcessAsync(procInsId, procDefId)
            }
        }
    }

    /**
     * Called by the presenter with a message after an approve or reject action completes. It hides
     * the action buttons and the separator, reports RESULT_OK to the caller and closes the screen,
     * so the user cannot act on the same instance twice.
     */
    override fun onExcuteResult(msg: String) {
        // mSuccessDrawable is inherited from BaseActivity, and the toast is shown before finish so
        // it stays visible after the screen closes.
        ToastUtils.showToastWithIcon(msg, mSuccessDrawable)
        mBinding?.layoutButtons?.visibility = View.GONE
        mBinding?.separatorLine?.visibility = View.GONE
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Builds the whole screen from one response, in this order: assignee name and avatar,
     * type-specific detail rows and attachments, approver history, the status text, icon and
     * colour, and finally the action controls. Detail rows are only ever appended, and nothing in
     * this class removes earlier ones.
     */
    override fun onFlowDetails(data: AttendanceFlowDetails) {
        mBinding?.tvUserName?.text = data.assignee
        // The avatar is loaded only when a photo path exists; otherwise the layout's default image
        // stays in place.
        if (data.assigneePhoto != null) {
            val url = "http://" + RetrofitHelper.BASE_URL + data.assigneePhoto
            // LoginManager.mCookieValue is sent as the Cookie header so the image request uses the
            // same session as the API calls.
            val glideHeader = GlideUrl(url, LazyHeaders.Builder().addHeader("Cookie", LoginManager.mCookieValue).build())
            // Glide is started with Global.instance.mApp instead of this activity, and dontAnimate
            // makes the loaded image replace the placeholder without a transition.
            val builder = Glide.with(Global.instance.mApp).load(glideHeader)
                    .placeholder(R.drawable.user_avatar1).dontAnimate()
            builder.into(mBinding?.imgAvatar)
        }

        val commonData = data.content
        // Only ApprovalBase content produces detail rows and attachments. Any other content leaves
        // the detail area and the attachment list untouched.
        if (commonData is ApprovalBase) {
            //基础信息
            mBinding?.tvFlowState?.text = data.status
            // The first matching is-check wins. Attendance and seal approvals get the shared
            // number/department/time rows from createShareDetail before their own rows, while
            // every other builder writes its own number and date. A subclass of ApprovalBase that
            // matches none of these branches adds no rows but still gets its attachments.
            if (commonData is AttendanceApproval) {
                this.createShareDetail(commonData)
                this.createBackOfficeDetail(commonData)
            } else if (commonData is UseSealApproval) {
                this.createShareDetail(commonData)
                this.createUseSealApprovalDetail(commonData)
            } else if (commonData is ProjectCreateApproval) {
                this.createProjectBuildApprovalDetail(commonData)
            } else if (commonData is CooperationProjectApproval) {
                this.createCooperationProjectBuildApprovalDetail(commonData)
            } else if (commonData is TenderFileAuditApproval) {
                // The tender, payment, labour-fee and invoice builders receive the key from the
                // response, not mProDefKey from the intent, so their field choice follows the
                // server's key.
                this.createTenderFileAuditDetail(data.proDefKey, commonData)
            } else if (commonData is FinanceFundsApproval) {
                this.createFinanceFundsDetail(commonData)
            } else if (commonData is FeeReimbursementApproval) {
                this.createFeeReimbursementDetails(commonData)
            } else if (commonData is MaterialPurchaseApplyApproval) {
                this.createMaterialPurchaseDetails(commonData)
            } else if (commonData is PaymentApplyApproval) {
                this.createPaymentApplyDetails(data.proDefKey, commonData)
            } else if (commonData is LaborFeeApproval) {
                this.createLaborFeeApplyDetails(data.proDefKey, commonData)
            } else if (commonData is InvoiceApplyApproval) {
                this.createInvoiceApplyDetails(data.proDefKey, commonData)
            } else if (commonData is FeeApplyForContractApproval) {
                this.createFeeApplyForContractDetails(commonData)
            } else if (commonData is TenderDeposityApplyApproval) {
                this.createTenderDeposityDetails(commonData)
            } else if (commonData is AssetsApplyApproval) {
                this.createAssentDetails(commonData)
            }

            // The attachment list is made visible only here. A non-null but empty list still
            // switches it to visible.
            val annexs = commonData.attachs
            if (annexs != null) {
                mAppendixAdapter?.setNewData(annexs)
                mBinding?.lstAnnexs?.visibility = View.VISIBLE
            }
        }

        // The approver list is configured and given a new adapter on each call, so a repeated
        // onFlowDetails replaces the history rather than appending to it.
        val flows = data.flowList
        if (flows != null) {
            // The same no-focus, no-nested-scroll and fixed-size settings as the attachment list
            // are used, so both lists behave as static blocks.
            mBinding?.lstApprovers?.layoutManager = LinearLayoutManager(this)
            mBinding?.lstApprovers?.isFocusable = false
            mBinding?.lstApprovers?.isNestedScrollingEnabled = false
            mBinding?.lstApprovers?.setHasFixedSize(true)
            mApproverAdapter = ApprovalListAdapter(this)
            mBinding?.lstApprovers?.adapter = mApproverAdapter
            mApproverAdapter?.setNewData(flows)
        }
        //判断审批状态
        when (data.status) {
            "已驳回" -> {
                mBinding?.imgApprovalState?.setImageResource(R.drawable.approval_refuse)
                mBinding?.tvFlowState?.text = getString(R.string.approval_reject)
                mBinding?.tvFlowState?.setTextColor(resources.getColor(R.color.propmt_txt_color))
            }
            "已通过" -> {
                mBinding?.imgApprovalState?.setImageResource(R.drawable.approval_pass)
                mBinding?.tvFlowState?.text = getString(R.string.approval_pass)
                mBinding?.tvFlowState?.setTextColor(resources.getColor(R.color.app_aide_color6))
            }
            "审批中" -> {
                mBinding?.tvFlowState?.text = getString(R.string.approval_doing)
                mBinding?.tvFlowState?.setTextColor(resources.getColor(R.color.app_aide_color5))
            }
            else -> mBinding?.tvFlowState?.text = data.status
        }

        // Action controls appear only when a user is logged in and the status equals the
        // in-progress literal. For example, a passed instance shows no buttons to anyone.
        val currentUser = LoginManager.userInfo?.user
        if (currentUser != null) {
            if (data.status == "审批中") {
                // If the current user's loginName equals currentAuditor, the auto-approve panel
                // and the approve/reject buttons are shown. Matching uses loginName, not the user
                // id used for the cancel check below.
                if (currentUser.loginName == data.currentAuditor) {
                    mBinding?.layoutAutoApprovePanel?.visibility = View.VISIBLE
                    this.showApprovLayout()
                } else {
                    //当前用户不是审批人时，若为自己发出的审批则可撤销
                    if (data.content is ApprovalBase) {
                        val approvalBase = data.content as ApprovalBase
                        val createBy = approvalBase.createBy
                        // createBy is a map, and the comparison uses equals on its "id" entry, so
                        // the stored value must equal currentUser.id in both type and content. The
                        // cancel button also needs a non-null instance id.
                        if (createBy != null && currentUser.id == createBy["id"]) {
                            val procInsId = this.mProceId
                            if (procInsId != null) {
                                mBinding?.btnCancel?.visibility = View.VISIBLE
                                mBinding?.separatorLine?.visibility = View.VISIBLE
                                // The listener gets the instance id, the user, this activity and
                                // the full response, so it can act without reading this activity's
                                // fields.
                                mBinding?.btnCancel?.setOnClickListener(FlowApproveDetailsCancelClickListener(procInsId, currentUser, this, data))
                            }
                        }
                    }
                    // This debug line runs in every non-auditor case, including when the cancel
                    // button has just been shown.
                    LogUtil.d("返回数据不满足条件?;data.currentAuditor=${data.currentAuditor};data.status=${data.status}")
                }
            }
        } else {
            // With no logged-in user, no approve, reject or cancel control is ever shown; the
            // details are still rendered.
            LogUtil.d("用户信息为空：${LoginManager.userInfo?.toString()}")
        }
    }

    /**
     * Makes the approve/reject block visible and wires both buttons. It is called only from
     * onFlowDetails, when the current user is the current auditor.
     */
    private fun showApprovLayout() {
        mBinding?.layoutButtons?.visibility = View.VISIBLE
        mBinding?.separatorLine?.visibility = View.VISIBLE

        mBinding?.btnAgree?.setOnClickListener {
            val procInsId = this@FlowApproveDetailsActivity.mProceId
            if (procInsId != null) {
                // Approve sends true plus the auto-approve checkbox state. That state is a
                // nullable Boolean, null when the binding or checkbox is missing. The click does
                // nothing while mProceId is null.
                mFlowApprovePresenter?.excuteFlowApprove(procInsId, true, autoApprove = mBinding?.chkAutoApprove?.isChecked)
            }
        }

        // Reject is handled by a separate listener that receives this activity, not a bare id.
        mBinding?.btnReject?.setOnClickListener(FlowApproveDetailsRejectClickListener(this))
    }

    /**
     * Called by the presenter after the user's own application has been withdrawn. It mirrors
     * onExcuteResult: it hides the cancel button and separator, sets RESULT_OK and finishes.
     */
    override fun cancelMyApply(msg: String) {
        ToastUtils.showToastWithIcon(msg, mSuccessDrawable)
        mBinding?.btnCancel?.visibility = View.GONE
        mBinding?.separatorLine?.visibility = View.GONE
        setResult(Activity.RESULT_OK)
        finish()

    }

    /**
     * Rows for attendance-type approvals. The key chooses the location and reason labels and, for
     * some keys, the value shown in the location row. For a key that is not matched, both labels
     * stay empty, so those rows show the bare value.
     */
    private fun createBackOfficeDetail(attendanceData: AttendanceApproval) {
        //出差、加班、外出、驻派、请假申请
        val timeTxt = getString(R.string.global_start_time)
        val endTime = getString(R.string.global_end_time)
        var duraTxt = getString(R.string.global_duration)
        var locTxt = ""
        var reasonTxt = ""

        // The location field is the default first-row value. Overtime replaces it with
        // overtimePlaceName, and leave replaces it with the leave-type text.
        var addrText = attendanceData.location ?: ""
        val reasonText = attendanceData.reason ?: ""
        if (mProDefKey != null) {
            when (mProDefKey) {
                "evectionProcess" //--出差申请
                -> {
                    locTxt = "出差地点："
                    reasonTxt = "出差事由："
                }
                "overtimeProcess" //--加班申请
                -> {
                    locTxt = "加班地点："
                    reasonTxt = "加班事由："
                    addrText = attendanceData.overtimePlaceName
                }
                "outProcess" //--外出申请
                -> {
                    locTxt = "外出地点："
                    reasonTxt = "外出事由："
                    // Only the out-of-office key switches the duration label to the hour variant;
                    // every other key keeps the general duration label.
                    duraTxt = getString(R.string.global_duration_hour)
                }
                "expatriateProcess" //--驻派申请
                -> {
                    locTxt = "驻派地址："
                    reasonTxt = "驻派事由："
                }
                "leaveProcess" //--请假申请
                -> {
                    locTxt = "请假类型："
                    reasonTxt = "请假事由："

                    val leaveType = attendanceData.leaveType
                    // The mapping is not one-to-one by index. For example, leaveType 1 shows
                    // holiday_type2, leaveType 7 shows holiday_type1, and 8 and 9 are swapped. Any
                    // value outside 1 to 9 shows an empty type.
                    when (leaveType) {
                        1 -> addrText = getString(R.string.holiday_type2)
                        2 -> addrText = getString(R.string.holiday_type3)
                        3 -> addrText = getString(R.string.holiday_type4)
                        4 -> addrText = getString(R.string.holiday_type5)
                        5 -> addrText = getString(R.string.holiday_type6)
                        6 -> addrText = getString(R.string.holiday_type7)
                        7 -> addrText = getString(R.string.holiday_type1)
                        8 -> addrText = getString(R.string.holiday_type9)
                        9 -> addrText = getString(R.string.holiday_type8)
                        else -> addrText = ""
                    }
                }
            }

        }

        // The row order is: location or type, an optional detailed address, start, end, duration
        // and reason.
        this.addTextViewToContainer(locTxt, addrText)
        // Only overtime with overtimePlace equal to "20" adds a second row showing the raw
        // location field, placed after the overtimePlaceName row.
        if (mProDefKey == "overtimeProcess") {
            val place = attendanceData.overtimePlace
            if (place == "20") {
                this.addTextViewToContainer("详细地址", attendanceData.location ?: "")
            }
        }
        this.addTextViewToContainer(timeTxt + "：", attendanceData.startTime ?: "")
        this.addTextViewToContainer(endTime + "：", attendanceData.endTime ?: "")
        // duration is passed without a fallback, so its declared type must already be a non-null
        // String.
        this.addTextViewToContainer(duraTxt + "：", attendanceData.duration)
        this.addTextViewToContainer(reasonTxt, reasonText)
    }

    /**
     * Seal details in a fixed order. Nullable fields fall back to an empty value, while filename,
     * purpose and fileType are passed directly as non-null strings.
     */
    private fun createUseSealApprovalDetail(sealData: UseSealApproval) {
        val sealCategoryTxt = "用印地点："
        val fileNameTxt = "文件名称："
        val useForTxt = "用途："
        val sealTypeTxt = "用印类型："
        val fileTypeTxt = "文件类型："
        val usePersonTxt = "用印人："
        val sealTimeTxt = "用印时间："
        val predictBackTxt = "预计归还时间："
        //用印地点
        this.addTextViewToContainer(sealCategoryTxt, sealData.usePlaceValue ?: "")
        //文件名称
        this.addTextViewToContainer(fileNameTxt, sealData.filename)

        //用途
        this.addTextViewToContainer(useForTxt, sealData.purpose)
        //用印类型
        this.addTextViewToContainer(sealTypeTxt, sealData.sealtypeValue ?: "")
        //文件类型
        this.addTextViewToContainer(fileTypeTxt, sealData.fileType)
        //用印人
        this.addTextViewToContainer(usePersonTxt, sealData.sealPersonName ?: "")
        //用印时间
        this.addTextViewToContainer(sealTimeTxt, sealData.startTime ?: "")
        //预计归还时间
        this.addTextViewToContainer(predictBackTxt, sealData.endTime ?: "")
    }

    /**
     * Project-creation details. Plain fields come from the model, and most figures come from the
     * tableInfo map under fixed short keys. A missing map or key shows "否" for the yes/no rows and
     * "0" for amounts. Group titles split the figures into income, cost, management, finance,
     * commission and conclusion sections, in this exact order.
     */
    private fun createProjectBuildApprovalDetail(data: ProjectCreateApproval) {
        //审批编号：
        this.addTextViewToContainer("审批编号：", data.number ?: "")
        //申请时间：
        this.addTextViewToContainer("申请时间：", data.createDate ?: "")
        //项目名称：
        this.addTextViewToContainer("项目名称：", data.projectName)
        //项目性质：
        this.addTextViewToContainer("项目性质：", data.projectNature ?: "")
        //建设单位：
        this.addTextViewToContainer("建设单位：", data.buildUnit ?: "")
        //客户性质：
        this.addTextViewToContainer("客户性质：", data.clientNature ?: "")
        //资金来源：
        this.addTextViewToContainer("资金来源：", data.fundsSource ?: "")
        //业主单位：
        this.addTextViewToContainer("业主单位：", data.partAName ?: "")
        //项目属地：
        this.addTextViewToContainer("项目属地：", data.projectAddress ?: "")
        //拟定管理方式：
        this.addTextViewToContainer("拟定管理方式：", data.manageWay ?: "")
        //事业部：
        this.addTextViewToContainer("事业部：", data.businessDeptName ?: "")
        //销售员：
        this.addTextViewToContainer("销售员：", data.seller ?: "")
        //项目类型（大类）：
        this.addTextViewToContainer("项目类型（大类）：", data.projectType ?: "")
        //项目类型（小类）：
        this.addTextViewToContainer("项目类型（小类）：", data.projectSmallClassName ?: "")
        //预计项目开工时间：
        this.addTextViewToContainer("预计项目开工时间：", data.projectBuildDate ?: "")
        //是否需要技术支撑：
        this.addTextViewToContainer("是否需要技术支撑：", data.tableInfo?.get("jszc") ?: "否")
        //是否需要施工管理：
        this.addTextViewToContainer("是否需要施工管理：", data.tableInfo?.get("sggl") ?: "否")
        //市场部总经理是否参与提成：
        this.addTextViewToContainer("市场部总经理是否参与提成：", data.tableInfo?.get("scbzjl") ?: "否")
        //收入部分
        this.addTitleToContainer("收入-销售收入")
        //设备采购合同：
        this.addTextViewToContainer("设备(硬件、软件)采购合同：", data.tableInfo?.get("sbcglhtje") ?: "0")
        //工程类合同：
        this.addTextViewToContainer("工程类合同：", data.tableInfo?.get("gclhtje") ?: "0")
        //成本维护维修服务类合同：
        this.addTextViewToContainer("成本维护维修服务类合同：", data.tableInfo?.get("cbwhwxfwlhtje") ?: "0")
        //合计：
        this.addTextViewToContainer("合计：", data.tableInfo?.get("srxj") ?: "0")

        // Type "1" inserts four investment and recovery rows between the income total and the
        // material-cost section. Any other type value, including null, skips them.
        if (data.type == "1") {
            // 投资年限：
            this.addTextViewToContainer("投资年限(月)：", data.subProjectMonths ?: "0")
            //成本回收年限：
            this.addTextViewToContainer("成本回收年限(月)：", data.costRecoveryMonths ?: "0")
            //回款周期：
            this.addTextViewToContainer("回款周期：", data.recoveryPeriod ?: "0")
            //每期回款金额：
            this.addTextViewToContainer("每期回款金额：", data.everyTimesRecoveryAmount ?: "0")
        }

        this.addTitleToContainer("采购施工成本-物料采购支出")
        //主设备采购（13%）：
        this.addTextViewToContainer("主设备采购（13%）：", data.tableInfo?.get("zsblcgje") ?: "0")
        //软件类采购（6%）：
        this.addTextViewToContainer("软件类采购（6%）：", data.tableInfo?.get("rjlcgje") ?: "0")
        //辅材类采购（13%）：
        this.addTextViewToContainer("辅材类采购（13%）：", data.tableInfo?.get("fclcgje") ?: "0")
        //无票采购：
        this.addTextViewToContainer("无票采购：", data.tableInfo?.get("wpcgje") ?: "0")
        // 合计：
        this.addTextViewToContainer("合计：", data.tableInfo?.get("wlcgzcxj") ?: "0")

        this.addTitleToContainer("采购施工成本-人工采购支出")
        //施工类（纯人工）：
        this.addTextViewToContainer("施工类（纯人工）：", data.tableInfo?.get("sgcrglje") ?: "0")
        //服务类（6%）：
        this.addTextViewToContainer("服务类（6%）：", data.tableInfo?.get("fwlje") ?: "0")
        //施工（含材料）：
        this.addTextViewToContainer("施工（含材料）：", data.tableInfo?.get("sghcllje") ?: "0")
        //合计：
        this.addTextViewToContainer("合计：", data.tableInfo?.get("rgcgzcxj") ?: "0")

        this.addTitleToContainer("维修成本-运维费")
        //质保维修、维修：
        this.addTextViewToContainer("质保维修、维修：", data.tableInfo?.get("zbwhwxje") ?: "0")

        this.addTitleToContainer("管理费-商务费支出")
        //商务费支出：
        this.addTextViewToContainer("商务费支出：", data.tableInfo?.get("swfzcje") ?: "0")

        this.addTitleToContainer("管理费-市场费支出")
        //市场费支出（1.5%）：
        this.addTextViewToContainer("市场费支出（1.5%）：", data.tableInfo?.get("scfzcje") ?: "0")
        this.addTitleToContainer("管理费-管理成本费")
        //施工管理费(1%)：
        this.addTextViewToContainer("施工管理费(1%)：", data.tableInfo?.get("sgglfje") ?: "0")

        this.addTitleToContainer("财务-利息支出")
        //按贷款利息7.5%计算：
        this.addTextViewToContainer("按贷款利息7.5%计算：", data.tableInfo?.get("lxzcje") ?: "0")
        //销项税-进项税：
        this.addTextViewToContainer("销项税-进项税：", data.tableInfo?.get("sczcje") ?: "0")

        this.addTitleToContainer("提成-运作部")
        //技术支撑团队提成（1%)：
        this.addTextViewToContainer("技术支撑团队提成（1%)：", data.tableInfo?.get("yzbje") ?: "0")
        //项目管理团提成（1%)：
        this.addTextViewToContainer("项目管理团提成（1%)：", data.tableInfo?.get("xmsybje") ?: "0")
        //风险控制(2%)：
        this.addTextViewToContainer("风险控制(2%)：", data.tableInfo?.get("fxkzje") ?: "0")
        //成本支出小计-硬性成本支出小计：
        this.addTextViewToContainer("成本支出小计-硬性成本支出小计：", data.tableInfo?.get("yxcbzcje") ?: "0")
        //项目基础利润：
        this.addTextViewToContainer("项目基础利润：", data.tableInfo?.get("xmjclrje") ?: "0")
        //项目基础利润率：
        this.addTextViewToContainer("项目基础利润率：", data.tableInfo?.get("xmjclrl") ?: "0")

        // The annualised-rate row exists only for type "1", matching the investment rows above.
        if (data.type == "1") {
            //年化率：
            this.addTextViewToContainer("年化率：", data.tableInfo?.get("nhl") ?: "0")
        }

        this.addTitleToContainer("提成-市场部提成")
        //市场部总经理提成：
        this.addTextViewToContainer("市场部总经理提成：", data.tableInfo?.get("scxstdtc1") ?: "0")
        //市场部副总提成：
        this.addTextViewToContainer("市场部副总提成：", data.tableInfo?.get("scxstdtc3") ?: "0")

        this.addTitleToContainer("结论-公司可分配金额")
        //公司可分配利润：
        this.addTextViewToContainer("公司可分配利润：", data.tableInfo?.get("gskfpje") ?: "0")
        //公司可分配利润率：
        this.addTextViewToContainer("公司可分配利润率：", data.tableInfo?.get("gskfplrl") ?: "0")
    }

    /**
     * Cooperation-project details. The type value decides the labels and the data source. Type "2"
     * marks the nature with a suffix and shows the partner field as the cooperation specialist.
     * Every other type shows the same partner field as the business department. Type "1" shows the
     * full cost breakdown from the partner-prefixed fields, and all other types show a short
     * summary.
     */
    private fun createCooperationProjectBuildApprovalDetail(data: CooperationProjectApproval) {
        //审批编号：
        this.addTextViewToContainer("审批编号：", data.number ?: "")
        //申请时间：
        this.addTextViewToContainer("申请时间：", data.createDate ?: "")
        //项目名称：
        this.addTextViewToContainer("项目名称：", data.projectName ?: "")
        //项目性质：
        this.addTextViewToContainer("项目性质：", "${data.projectNatureName ?: ""}${(if (data.type == "2") "(挂靠)" else "")}")
        //建设单位：
        this.addTextViewToContainer("建设单位：", data.clientDept ?: "")
        //客户性质：
        this.addTextViewToContainer("客户性质：", data.clientNature ?: "")
        //资金来源：
        this.addTextViewToContainer("资金来源：", data.sourceOfFundName ?: "")
        //业主单位：
        this.addTextViewToContainer("业主单位：", data.proprietorDept ?: "")
        //项目属地：
        this.addTextViewToContainer("项目属地：", data.projectPlace ?: "")
        //拟定管理方式：
        this.addTextViewToContainer("拟定管理方式：", data.manageWay ?: "")
        //销售员：
        this.addTextViewToContainer("销售员：", data.salesmanName ?: "")
        // Type "2" shows the specialist, the project type and the filing date. Any other type,
        // type "1" included, shows the department, both type levels and the collection date.
        if (data.type == "2") {
            //合作部专员：
            this.addTextViewToContainer("合作部专员：", data.partner ?: "")
            //项目类型：
            this.addTextViewToContainer("项目类型：", data.projectTypeName ?: "")
            //报建时间：applyDate
            this.addTextViewToContainer("报建时间：", data.applyDate ?: "")
        } else {
            //事业部：
            this.addTextViewToContainer("事业部：", data.partner ?: "")
            //项目类型（大类）：
            this.addTextViewToContainer("项目类型（大类）：", data.projectTypeName ?: "")
            //项目类型（小类）：
            this.addTextViewToContainer("项目类型（小类）：", data.projectSmallClassName ?: "")
            //预计收款时间：
            this.addTextViewToContainer("预计收款时间：", data.collectionDate ?: "")
        }
        //合同签订时间：
        this.addTextViewToContainer("合同签订时间：", data.signDate ?: "")
        //预计项目开工时间：
        this.addTextViewToContainer("预计项目开工时间：", data.startDate ?: "")
        //预计完工时间：
        this.addTextViewToContainer("预计完工时间：", data.endDate ?: "")


        //收入部分
        this.addTitleToContainer("收入-销售收入")
        // Type "1" reads the income figures from the partner-prefixed fields and adds the four
        // investment rows. Other types read the income from the plain contract fields and show no
        // investment rows.
        if (data.type == "1") {
            //设备(软硬件)采购合同：
            this.addTextViewToContainer("设备(软硬件)采购合同：", data.partnersbcglhtje ?: "0")
            //成本维护维修服务类合同：
            this.addTextViewToContainer("成本维护维修服务类合同：", data.partnercbwhwxfwlhtje ?: "0")
            //工程类合同：
            this.addTextViewToContainer("工程类合同：", data.partnergclhtje ?: "0")
            //合计：
            this.addTextViewToContainer("合计：", data.partnersrxj ?: "0")
            // 投资年限：
            this.addTextViewToContainer("投资年限(月)：", data.subProjectMonths ?: "0")
            //成本回收年限：
            this.addTextViewToContainer("成本回收年限(月)：", data.costRecoveryMonths ?: "0")
            //回款周期：
            this.addTextViewToContainer("回款周期：", data.recoveryPeriod ?: "0")
            //每期回款金额：
            this.addTextViewToContainer("每期回款金额：", data.everyTimesRecoveryAmount ?: "0")
        } else {
            //设备(软硬件)采购合同：
            this.addTextViewToContainer("设备(软硬件)采购合同：", data.devPurchaseContract ?: "0")
            //成本维护维修服务类合同：
            this.addTextViewToContainer("成本维护维修服务类合同：", data.cost ?: "0")
            //工程类合同：
            this.addTextViewToContainer("工程类合同：", data.projectContract ?: "0")
            //合计：
            this.addTextViewToContainer("合计：", data.TotalSales ?: "0")
        }

        this.addTitleToContainer("采购施工成本-物料采购支出")
        // Only type "1" gets every cost subsection, from materials through to the
        // market-department commission. The else branch replaces all of them with seven summary
        // rows under a single management-fee title.
        if (data.type == "1") {
            //主设备采购（13%）：
            this.addTextViewToContainer("主设备采购（13%）：", data.partnerzsblcgje ?: "0")
            //软件类采购（6%）：
            this.addTextViewToContainer("软件类采购（6%）：", data.softPurchase ?: "0")
            //辅材类采购（13%）：
            this.addTextViewToContainer("辅材类采购（13%）：", data.assistPurchase ?: "0")
            //无票采购：
            this.addTextViewToContainer("无票采购：", data.withoutTicketPurchase ?: "0")
            // 合计：
            this.addTextViewToContainer("合计：", data.purchaseMaterialTotal ?: "0")

            this.addTitleToContainer("采购施工成本-人工采购支出")
            //施工类(3%)：
            this.addTextViewToContainer("施工类(3%)：", data.partnersgcrglje ?: "0")
            //服务类（6%）：
            this.addTextViewToContainer("服务类（6%）：", data.partnerfwlje ?: "0")
            //施工-材料类(9%)：
            this.addTextViewToContainer("施工-材料类(9%)：", data.partnersghcllje ?: "0")
            //合计：
            this.addTextViewToContainer("人工采购支出：", data.partnerrgcgzcxj ?: "0")

            this.addTitleToContainer("维修成本-运维费")
            //质保维修、维修：
            this.addTextViewToContainer("质保维修、维修:", data.maintainAmount ?: "0")

            this.addTitleToContainer("管理费-商务费支出")
            //商务费支出：
            this.addTextViewToContainer("商务费支出：", data.manageBusnissCost ?: "0")

            this.addTitleToContainer("管理费-市场费支出")
            //市场费支出（1.5%）：
            this.addTextViewToContainer("市场费支出（1.5%）：", data.manageMarketCost ?: "0")
            this.addTitleToContainer("管理费-管理成本费")

            // These two rows have no comment labels in the model but belong to the management-cost
            // group opened just above.
            this.addTextViewToContainer("施工管理费：", data.manageConstrucationCost ?: "0")
            this.addTextViewToContainer("管理费小计", data.partnerglfxj ?: "0")

            this.addTitleToContainer("财务-利息支出")
            //按贷款利息7.5%计算：
            this.addTextViewToContainer("按贷款利息7.5%计算：", data.interestCost ?: "0")
            //销项税-进项税：
            this.addTextViewToContainer("销项税-进项税：", data.taxDifference ?: "0")

            this.addTitleToContainer("提成-运作部")
            //技术支撑团队提成（1%)：
            this.addTextViewToContainer("技术支撑团队提成（1%)：", data.techTeamCommission ?: "0")
            //项目管理团提成（1%)：
            this.addTextViewToContainer("项目管理团提成（1%)：", data.projectTeamCommission ?: "0")
            //风险金(2%)：
            this.addTextViewToContainer("风险金(2%)：", data.partnerfxkzje ?: "0")
            //成本支出小计-硬性成本支出小计：
            this.addTextViewToContainer("成本支出小计-硬性成本支出小计：", data.partneryxcbzcje ?: "0")
            //项目基础利润：
            this.addTextViewToContainer("项目基础利润-收入-成本支出小计：", data.partnerxmjclrje ?: "0")
            //项目基础利润率：
            this.addTextViewToContainer("项目基础利润率-基础利润/(收入）：", data.projectProfitRate ?: "0")

            //年化利润率：
            this.addTextViewToContainer("年化利润率：", data.yearRate ?: "0")

            this.addTitleToContainer("提成-市场部提成")
            //市场部总经理提成：
            this.addTextViewToContainer("市场部总经理提成：", data.managerCommsission ?: "0")
            //市场部副总提成：
            this.addTextViewToContainer("市场部副总提成：", data.deputyCommission ?: "0")

        } else {
            //主设备采购（13%）：
            this.addTextViewToContainer("主设备采购（13%）：", data.primaryDevPurchase ?: "0")
            //人工采购支出：
            this.addTextViewToContainer("人工采购支出：", data.purchaseTotal ?: "0")
            this.addTitleToContainer("管理费-销售收入")
            //管理费税率：
            this.addTextViewToContainer("管理费税率：", data.manageTaxRate ?: "0")
            //管理费小计：
            this.addTextViewToContainer("管理费小计", data.manageAmountTotal ?: "0")
            //影响成本支出：
            this.addTextViewToContainer("影响成本支出：", data.influencesCostTotal ?: "0")
            //硬性成本支出：
            this.addTextViewToContainer("硬性成本支出：", data.hardCostTotal ?: "0")
            //风险金：
            this.addTextViewToContainer("风险金：", data.riskCost ?: "0")
            //收入-成本支出：
            this.addTextViewToContainer("收入-成本支出：", data.costTotal ?: "0")
        }
        // The conclusion title is always shown. Type "1" reads the partner-prefixed profit fields,
        // and other types read companyProfit and companyProfitRate.
        this.addTitleToContainer("结论-公司可分配金额")
        if (data.type == "1") {
            //公司可分配金额：
            this.addTextViewToContainer("公司可分配金额：", data.partnergskfpje ?: "0")
            //公司可分配金额利润率：
            this.addTextViewToContainer("公司可分配金额利润率：", data.partnergskfplrl ?: "0")
        } else {
            //公司可分配金额：
            this.addTextViewToContainer("公司可分配金额：", data.companyProfit ?: "0")
            //公司可分配金额利润率：
            this.addTextViewToContainer("公司可分配金额利润率：", data.companyProfitRate ?: "0")
        }
    }


    /**
     * Tender-related details for several process keys taken from the response. The common rows
     * come first. tenderDocAudit then adds unit, amount, content and an optional deputy row, and
     * shows no remarks. Every other key adds its own rows followed by a remarks row that is always
     * present.
     */
    private fun createTenderFileAuditDetail(proDefKey: String?, data: TenderFileAuditApproval) {
        //审批编号：
        this.addTextViewToContainer("审批编号：", data.number ?: "")
        //申请时间：
        this.addTextViewToContainer("申请时间：", data.createDate ?: "")
        //项目名称：
        this.addTextViewToContainer("项目名称：", data.projectName)
        // Only the document-purchase key reads the nature from typeName; every other key uses
        // projectNature.
        if (proDefKey == "tenderDocBuyProcess") {
            //项目性质：
            this.addTextViewToContainer("项目性质：", data.typeName ?: "")
        } else {
            //项目性质：
            this.addTextViewToContainer("项目性质：", data.projectNature)
        }
        //项目类型：
        this.addTextViewToContainer("项目类型：", data.projectType ?: "")


        if (proDefKey == "tenderDocAudit") {
            //招标文件审核
            this.addTextViewToContainer("招标单位：", data.tenderUnit)
            //招标金额：
            this.addTextViewToContainer("招标金额：", data.tenderAmount ?: "")
            //内容：
            this.addTextViewToContainer("内容：", data.content ?: "")
            // For type "1", the deputy row appears only when specificManager has a non-empty
            // "name" entry. Its value is taken with toString, so a non-string entry is shown in
            // its string form.
            if (data.type == "1") {
                val name = data.specificManager?.get("name")?.toString()
                if (name != null && name.isNotEmpty()) {
                    //副总：
                    this.addTextViewToContainer("副总：", name)
                }

            }
        } else {
            // A key not listed here falls to the empty else, so it shows only the common rows and
            // remarks.
            when (proDefKey) {
                "tenderAgencyFeeProcess" //--招标代理费申请
                -> {
                    //招标单位：
                    this.addTextViewToContainer("招标单位：", data.tenderUnit)
                    //收取单位：
                    this.addTextViewToContainer("收取单位：", data.takeUnit ?: "")
                    //招标代理费（元）：
                    this.addTextViewToContainer("招标代理费（元）：", data.amount ?: "")
                    //是否从保证金扣除：
                    this.addTextViewToContainer("是否从保证金扣除：", if (data.isDeductionFromDeposit) "是" else "否")
                    //开户行：
                    this.addTextViewToContainer("开户行：", data.bank ?: "")
                    //账户：
                    this.addTextViewToContainer("账户：", data.bankId ?: "")
                }

                "tenderOutFeeApply" //--投标外部费用申请
                -> {
                    //收取单位：
                    this.addTextViewToContainer("收取单位：", data.takeUnit ?: "")
                    //开户行：
                    this.addTextViewToContainer("开户行：", data.bank ?: "")
                    //账户：
                    this.addTextViewToContainer("账户：", data.bankId ?: "")
                    //金额(元)：
                    this.addTextViewToContainer("金额(元)：", data.amount ?: "")
                }
                "tenderDocBuyProcess" //--招标文件购买
                -> {
                    //招标单位：
                    this.addTextViewToContainer("招标单位：", data.tenderUnit)
                    //收取单位：
                    this.addTextViewToContainer("收取单位：", data.takeUnit ?: "")
                    //购买方式：
                    this.addTextViewToContainer("购买方式：", data.buyWayName ?: "")
                    //金额（元）：
                    this.addTextViewToContainer("金额（元）：", data.amount ?: "")
                    // Bank and account rows are added for a document purchase only when buyWay
                    // equals "10"; any other buy-way value omits them.
                    if (data.buyWay == "10") {
                        //开户行：
                        this.addTextViewToContainer("开户行：", data.bank ?: "")
                        //账户：
                        this.addTextViewToContainer("账户：", data.bankId ?: "")
                    }
                }
                else -> {
                }
            }
            //备注：
            this.addTextViewToContainer("备注：", data.remarks ?: "")
        }
    }


    /**
     * Finance-fund details. The fee-type row is left out entirely when the name is null or empty,
     * rather than shown blank.
     */
    private fun createFinanceFundsDetail(data: FinanceFundsApproval) {
        //审批编号：
        this.addTextViewToContainer("审批编号：", data.number ?: "")
        //申请时间：
        this.addTextViewToContainer("申请时间：", data.createDate ?: "")
        //项目名称：
        this.addTextViewToContainer("项目名称：", data.projectName ?: "")
        //费用类型：
        if (!data.feeTypeName.isNullOrEmpty()) {
            // The non-null assertion is safe to reach only because of the isNullOrEmpty check just
            // above it.
            this.addTextViewToContainer("费用类型：", data.feeTypeName!!)
        }
        //付款金额：
        this.addTextViewToContainer("付款金额：", data.amount ?: "")
        //用途：
        this.addTextViewToContainer("用途：", data.reason ?: "")
    }

    /**
     * Reimbursement details. A feeType of "10" adds a date range, a place and a reason, and
     * changes each item's last field from counterparty company to document count. Items are
     * numbered from 1 in list order.
     */
    private fun createFeeReimbursementDetails(data: FeeReimbursementApproval) {
        //审批编号：
        this.addTextViewToContainer("审批编号：", data.number ?: "")
        //申请时间：
        this.addTextViewToContainer("申请时间：", data.createDate ?: "")
        //费用类型：
        this.addTextViewToContainer("费用类型：", data.feeTypeName)
        //项目名称：
        this.addTextViewToContainer("项目名称：", data.projectName ?: "")
        //报销类型：
        this.addTextViewToContainer("报销类型：", data.typeName ?: "")
        if (data.feeType == "10") {
            // One Calendar is shared by both conversions. Each use resets it by setting
            // timeInMillis, so the start value cannot leak into the end value.
            val calendar = Calendar.getInstance()
            //开始时间：
            val startTime = data.startDate?.let {
                // startDate and endDate must be decimal millisecond strings, because toLong throws
                // NumberFormatException on any other text. For example, "86400000" is one day
                // after the epoch and is formatted with Global.DATE_FORMAT.
                calendar.timeInMillis = it.toLong()
                Global.DATE_FORMAT.format(calendar.time) ?: ""
            } ?: ""
            this.addTextViewToContainer("开始时间：", startTime)
            //结束时间：
            val endTime = data.endDate?.let {
                calendar.timeInMillis = it.toLong()
                Global.DATE_FORMAT.format(calendar.time) ?: ""
            } ?: ""
            this.addTextViewToContainer("结束时间：", endTime)
            //出差地点：
            this.addTextViewToContainer("出差地点：", data.place ?: "")
            //出差事由：
            this.addTextViewToContainer("出差事由：", data.reason ?: "")
        }

        // 费用项目：
        data.items?.let { items ->
            var index = 0
            // index is incremented before use, so the first item is labelled (1). An empty items
            // list adds no rows, and a null list adds nothing at all.
            for (detail in items) {
                index++
                //报销清单：
                this.addTextViewToContainer("报销清单：", "(" + index + ")")
                //费用项目：
                this.addTextViewToContainer("费用项目：", detail.feeName)
                //报销金额：
                val amount = detail.amount ?: "";
                this.addTextViewToContainer("报销金额：", amount)
                if (data.feeType != "10") {
                    //对方公司名称：
                    val company = detail.company ?: ""
                    this.addTextViewToContainer("对方公司名称：", company)
                } else {
                    //单据数量：
                    val num = detail.num ?: "1"
                    this.addTextViewToContainer("单据数量：", num)
                }

                //备注：
                val remarks = detail.remarks ?: ""
                this.addTextViewToContainer("备注：", remarks)
            }
        }
    }

    /**
     * Material-purchase details. The header rows come first, then one titled group per material
     * line, then the total. The project name, applicant and department are read from nested maps
     * under proName and name.
     */
    private fun createMaterialPurchaseDetails(data: MaterialPurchaseApplyApproval) {
        //审批编号：
        this.addTextViewToContainer("审批编号：", data.number ?: "")
        //申请时间：
        this.addTextViewToContainer("申请时间：", data.createDate ?: "")
        //项目名称：
        this.addTextViewToContainer("项目名称：", data.project?.get("proName")?.toString() ?: "")
        //需求日期：
        this.addTextViewToContainer("需求日期：", data.demandDate ?: "")
        //预计下次采购日期：
        this.addTextViewToContainer("预计下次采购日期：", data.nextPurchaseDate ?: "")
        //材料计划：
        this.addTextViewToContainer("材料计划：", data.materialPlanName)
        //采购用途：
        this.addTextViewToContainer("采购用途：", data.purchaseUseName ?: "")
        //申请人：
        this.addTextViewToContainer("申请人：", data.applyUser?.get("name") ?: "")
        // The department row is added only when the dept map exists. If the map exists without a
        // name, the row shows empty.
        data.dept?.let { dept ->
            //申请部门：
            this.addTextViewToContainer("申请部门：", dept["name"] ?: "")
        }
        //原因：
        this.addTextViewToContainer("原因：", data.reason ?: "")
        //要求发货地址：
        this.addTextViewToContainer("要求发货地址：", data.deliveryAddress ?: "")
        //发货联系人：
        this.addTextViewToContainer("发货联系人：", data.deliveryContact ?: "")
        //甲方合同编号：
        this.addTextViewToContainer("甲方合同编号：", data.partAContractId ?: "")
        //公司合同管理号：
        this.addTextViewToContainer("公司合同管理号：", data.companyContractId ?: "")

        // Each material line starts with a numbered group title counting from 1. A null list skips
        // straight to the total row.
        val materialLists = data.materialLists
        if (materialLists != null) {
            var index = 0
            for (detail in materialLists) {
                index++
                //材料清单
                this.addTitleToContainer("材料清单：(" + index + ")")

                val taxNo = detail.taxNo ?: ""
                //税收编码
                this.addTextViewToContainer("税收编码：", taxNo)

                //物资名称：
                this.addTextViewToContainer("物资名称：", detail.materialName)
                val purchaseType = detail.purchaseType ?: ""
                //采购类型：
                this.addTextViewToContainer("采购类型：", purchaseType)
                val model = detail.model ?: ""
                //规格型号：
                this.addTextViewToContainer("规格型号：", model)
                val params = detail.params ?: ""
                //详细参数：
                this.addTextViewToContainer("详细参数：", params)
                //单价：
                val price = detail.price  ?: ""
                this.addTextViewToContainer("单价：", price)

                //数量：
                val quantity = detail.quantity ?: ""
                this.addTextViewToContainer("数量：", quantity)
                //单位：
                val unit = detail.unit ?: ""
                this.addTextViewToContainer("单位：", unit)
                //备注：
                val remarks = detail.remarks ?: ""
                this.addTextViewToContainer("备注：", remarks)
            }
        }

        // The total comes last, after all the material groups, so it appears at the bottom of the
        // detail area.
        val amount = data.amount ?: ""
        //总价：
        this.addTextViewToContainer("总价：", amount)
    }

    /**
     * Payment details shared by project and finance payments. The project-name row appears only
     * when the name is non-empty. The three contract rows are added for every key except
     * financePayApply, including a null key.
     */
    private fun createPaymentApplyDetails(proDefKey: String?, data: PaymentApplyApproval) {
        //审批编号 :
        this.addTextViewToContainer("审批编号：", data.number ?: "")
        //申请时间 :
        this.addTextViewToContainer("申请时间：", data.createDate ?: "")
        //项目名称
        if (!data.projectName.isNullOrEmpty()) {
            this.addTextViewToContainer("项目名称：", data.projectName!!)
        }
        //事由：
        this.addTextViewToContainer("事由：", data.reason ?: "")
        //付款名称：
        this.addTextViewToContainer("付款名称：", data.payName ?: "")
        //申请付款类型：
        this.addTextViewToContainer("申请付款类型：", data.applyPayType ?: "")
        //付款类型：
        this.addTextViewToContainer("付款类型：", data.payType ?: "")
        //收款人：
        this.addTextViewToContainer("收款人：", data.collectMoneyPerson ?: "")
        // 开户银行  bankName
        this.addTextViewToContainer("开户银行：", data.bankName ?: "")
        //银行账户  cardId
        this.addTextViewToContainer("银行账户：", data.cardId ?: "")
        //付款金额  payAmount
        this.addTextViewToContainer("付款金额：", data.payAmount)
        //财务付款申请不显示合同相关信息
        val keyPrefix = "financePayApply"
        // The comparison is against the literal "financePayApply", so proPayApply and any unknown
        // key both show the contract number and the paid and unpaid amounts.
        if (keyPrefix != proDefKey) {
            //合同编码
            this.addTextViewToContainer("合同编码：", data.contractId ?: "")
            //未付款金额
            this.addTextViewToContainer("未付款金额：", data.unpayAmount ?: "")
            //已付款金额
            this.addTextViewToContainer("已付款金额：", data.paidAmount ?: "")
        }
    }

    /**
     * Labour-fee details. serviceFeeApply shows received amount, tax rate, settlement rate and
     * other fees, defaulting to "0". Every other key shows the contract price, the work days, the
     * paid progress amount and the settlement count, defaulting to empty. Both paths then share
     * the deduction and payment rows.
     */
    private fun createLaborFeeApplyDetails(proDefKey: String?, data: LaborFeeApproval) {
        //审批编号：
        this.addTextViewToContainer("审批编号：", data.number ?: "")
        //申请时间：
        this.addTextViewToContainer("申请时间：", data.createDate ?: "")
        //付款名称：
        this.addTextViewToContainer("付款名称：", data.payName)
        //项目名称：
        this.addTextViewToContainer("项目名称：", data.projectName)
        //劳务单位名称：
        this.addTextViewToContainer("劳务单位名称：", data.laborUnit ?: "")
        //合同编码：
        this.addTextViewToContainer("合同编码：", data.contractNo?.get("number")?.toString() ?: "")
        //施工地区：
        this.addTextViewToContainer("施工地区：", data.workAddress ?: "")
        //工程类别：
        this.addTextViewToContainer("工程类别：", data.projectType ?: "")
        //劳务结算方式：
        this.addTextViewToContainer("劳务结算方式：", data.laborFeeWay ?: "")
        //本次申请劳务费性质：
        this.addTextViewToContainer("本次申请劳务费性质：", data.laborNature ?: "")
        //劳务费类型：
        this.addTextViewToContainer("劳务费类型：", data.laborType ?: "")
        //劳务费申请与项目劳务费申请显示不同字段
        if (proDefKey == "serviceFeeApply"){
            //本次到账金额（元）：
            this.addTextViewToContainer("本次到账金额（元）：", data.thisTimePayed ?: "0")

            //税率：
            this.addTextViewToContainer("税率：", data.rate ?: "0")
            //结算率：
            this.addTextViewToContainer("结算率：", data.paidRate ?: "0")
            // 其他费用
            this.addTextViewToContainer("其他费用：", data.otherFee ?: "0")

        }else{
            //劳务费合同单价
            this.addTextViewToContainer("劳务费合同单价：", data.contractPrice ?: "")
            //劳务费预计总价
            this.addTextViewToContainer("劳务费预计总价：", data.contractTotal ?: "")
            //劳务费结算总工日
            this.addTextViewToContainer("劳务费结算总工日：", data.workTotalDays ?: "")
            //劳务费结算总价
            this.addTextViewToContainer("劳务费结算总价：", data.laborTotal ?: "")
            //本次结算工日
            this.addTextViewToContainer("本次结算工日：", data.thisWorkDays ?: "")
            //已支付进度款
            this.addTextViewToContainer("已支付进度款：", data.paidScheduleAmount ?: "")
            //结算次数
            this.addTextViewToContainer("结算次数：", data.paidTimes ?: "")
            //结算率
            this.addTextViewToContainer("结算率：", data.rate ?: "")
        }

        //本次进度款：
        this.addTextViewToContainer("本次进度款：", data.thisScheduleAmount ?: "0")
        //违约扣款：
        this.addTextViewToContainer("违约扣款：", data.subAmount ?: "0")
        //施工安全及违纪行为扣款：
        this.addTextViewToContainer("施工安全及违纪行为扣款：", data.constractionSubAmount ?: "0")
        //材料扣款：
        this.addTextViewToContainer("材料扣款：", data.materialSubAmount ?: "0")
        //其他扣款：
        this.addTextViewToContainer("其他扣款：", data.otherSubAmount ?: "0")
        //本次支付劳务费
        this.addTextViewToContainer("本次支付劳务费：", data.payAmount)
        //金额大写：
        this.addTextViewToContainer("金额大写：", data.rmb ?: "无")

        //劳务费余款
        this.addTextViewToContainer("劳务费余款：", data.laborBalance ?: "0")
        //备注：
        if (!data.remarks.isNullOrEmpty()) {
            // Remarks appear only when non-empty; the assertion relies on the isNullOrEmpty check
            // above it.
            this.addTextViewToContainer("备注：", data.remarks!!)
        }

    }

    /**
     * Invoice details. The common rows are followed by an optional tax-rate row. project_invoice
     * then adds only the account and invoice remarks. Every other key, invoiceApply included, adds
     * the long tax and cost-invoice breakdown.
     */
    private fun createInvoiceApplyDetails(proDefKey: String?, data: InvoiceApplyApproval) {
        //审批编号：
        this.addTextViewToContainer("审批编号：", data.number ?: "")
        //申请时间：
        this.addTextViewToContainer("申请时间：", data.createDate ?: "")
        //项目名称：
        this.addTextViewToContainer("项目名称：", data.projectName)
        //原因：
        this.addTextViewToContainer("原因：", data.reason ?: "")
        //开票内容：
        this.addTextViewToContainer("开票内容：", data.invoiceContent ?: "")
        //外经证：
        this.addTextViewToContainer("外经证：", data.outsideId ?: "")
        //开票类别：
        this.addTextViewToContainer("开票类别：", data.invoiceType)
        //开票金额：
        this.addTextViewToContainer("开票金额：", data.amount ?: "")

        // The tax-rate row is left out when rateName is null or empty.
        if (!data.rateName.isNullOrEmpty()) {
            //税率：
            this.addTextViewToContainer("税率：", data.rateName!!)
        }

        if (proDefKey == "project_invoice") {
            //银行账号：
            this.addTextViewToContainer("银行账号：", data.cardId ?: "")
            //发票备注：
            this.addTextViewToContainer("发票备注：", data.remarks ?: "")
        } else {
            //申请单位及名称{applyUnit}
            this.addTextViewToContainer("申请单位及名称：", data.applyUnit ?: "")
            //开票工程编码{projectNumber}
            this.addTextViewToContainer("开票工程编码：", data.projectNumber ?: "")
            //开票付款单位{paidUnit}
            this.addTextViewToContainer("开票付款单位：", data.paidUnit ?: "")

            //征收方式{collectWay}
            this.addTextViewToContainer("征收方式：", data.collectWay ?: "")
            //是否劳务分包
            this.addTextViewToContainer("是否劳务分包：", data.isLaborSubcontract ?: "")
            //公司异地预缴{companyOutsidePay}
            this.addTextViewToContainer("恒达异地预缴：", data.companyOutsidePay ?: "")
            //挂靠异地缴纳{otherPlacePay}
            this.addTextViewToContainer("挂靠异地缴纳：", data.otherPlacePay ?: "")
            //本地增值税{localTax}
            this.addTextViewToContainer("本地增值税：", data.localTax ?: "")
            //附加税应缴{attachTax}
            this.addTextViewToContainer("附加税应缴：", data.attachTax ?: "")
            //企业所得税应缴{companyTax}
            this.addTextViewToContainer("企业所得税应缴：", data.companyTax ?: "")
            //印花税应缴{countryTax}
            this.addTextViewToContainer("印花税应缴：", data.countryTax ?: "")
            //共计金额
            this.addTextViewToContainer("共计金额：", data.total ?: "")
            //成本票是否提供
            this.addTextViewToContainer("成本票是否提供：", data.isProvideCostInvoice ?: "")
            //成本票比率
            this.addTextViewToContainer("成本票比率：", data.costRate ?: "")
            //成本票类别
            this.addTextViewToContainer("成本票类别：", data.costType ?: "")
            //成本票税率
            this.addTextViewToContainer("成本票税率：", data.costTaxRate ?: "")
            //成本票金额
            this.addTextViewToContainer("成本票金额：", data.costAmount ?: "")
            //情况说明
            this.addTextViewToContainer("情况说明：", data.factSheet ?: "")
            //资料接收人
            this.addTextViewToContainer("资料接收人：", data.dataReceiver ?: "")
        }
    }

    /**
     * Contract fee details in a fixed order. Only the capital-status row is optional, shown when
     * its name is non-empty. amount is passed without a fallback, so it must be non-null.
     */
    private fun createFeeApplyForContractDetails(data: FeeApplyForContractApproval) {
        //审批编号
        this.addTextViewToContainer("审批编号：", data.number ?: "")
        //申请时间
        this.addTextViewToContainer("申请时间：", data.createDate ?: "")
        //项目名称
        this.addTextViewToContainer("项目名称：", data.projectName ?: "")
        //项目类型
        this.addTextViewToContainer("项目类型：", data.projectType ?: "")
        //资金到位情况
        if (!data.capitalStatusName.isNullOrEmpty()) {
            this.addTextViewToContainer("资金到位情况：", data.capitalStatusName!!)
        }
        //收取单位
        this.addTextViewToContainer("收取单位：", data.unit ?: "")
        //开户银行
        this.addTextViewToContainer("开户银行：", data.bankName ?: "")
        //银行账户
        this.addTextViewToContainer("银行账户：", data.cardId ?: "")
        //金额(元)
        this.addTextViewToContainer("金额(元)：", data.amount)
        //付款方式
        this.addTextViewToContainer("付款方式：", data.payWayLabel ?: "")
        //交款日期
        this.addTextViewToContainer("交款日期：", data.payDate ?: "")
        //退回日期
        this.addTextViewToContainer("退回日期：", data.returnDate ?: "")
        //备注
        this.addTextViewToContainer("备注：", data.remarks ?: "")
    }

    /**
     * Tender deposit details. Unlike the contract fee builder, the capital-status row is always
     * shown, as empty when its name is null.
     */
    private fun createTenderDeposityDetails(data: TenderDeposityApplyApproval) {
        //审批编号
        this.addTextViewToContainer("审批编号：", data.number ?: "")
        //申请时间
        this.addTextViewToContainer("申请时间：", data.createDate ?: "")
        //项目名称
        this.addTextViewToContainer("项目名称：", data.projectName ?: "")
        //项目类型
        this.addTextViewToContainer("项目类型：", data.projectType ?: "")
        //收取单位
        this.addTextViewToContainer("收取单位：", data.unit ?: "")
        //开户银行
        this.addTextViewToContainer("开户银行：", data.bankName ?: "")
        //银行账户
        this.addTextViewToContainer("银行账户：", data.cardId ?: "")
        //金额
        this.addTextViewToContainer("金额：", data.amount)
        //资金到位情况
        this.addTextViewToContainer("资金到位情况：", data.capitalStatusName ?: "")
        //付款方式
        this.addTextViewToContainer("付款方式：", data.payWayName ?: "")
        //交款日期
        this.addTextViewToContainer("交款日期：", data.payDate ?: "")
        //退回日期
        this.addTextViewToContainer("退回日期：", data.returnDate ?: "")
        //备注
        this.addTextViewToContainer("备注：", data.remarks ?: "")
    }

    /**
     * Shared header rows for attendance and seal approvals: number, department and request time,
     * placed before the type-specific rows.
     */
    private fun createShareDetail(baseData: ApprovalBase) {
        this.addTextViewToContainer("审批编号：", baseData.number?:"")
        val department = baseData.department
        this.addTextViewToContainer("所属部门：", department?:"")
        // The request time is parsed and re-formatted with the same Global.DATETIME_FORMAT, so
        // createDate must match that pattern. The shown text is the re-rendered value, not the raw
        // string.
        val time = Global.DATETIME_FORMAT.parse(baseData.createDate)
        val reqTimeStr = Global.DATETIME_FORMAT.format(time);
        this.addTextViewToContainer("申请时间：", reqTimeStr)
    }

    /**
     * Asset details. The header rows come first, then one numbered group per outDataList entry,
     * then one numbered group per assetDetailList entry. Both counters start at 1, so the two
     * lists can produce titles with the same number.
     */
    private fun createAssentDetails(data: AssetsApplyApproval) {
        //审批编号
        this.addTextViewToContainer("审批编号：", data.number ?: "")
        // applyDepart and assetType are passed without fallbacks, while the reason row appears
        // only when non-empty.
        this.addTextViewToContainer("申请部门：", data.applyDepart)
        this.addTextViewToContainer("物资类型：", data.assetType)
        if (!data.reason.isNullOrEmpty()) {
            this.addTextViewToContainer("申请原因：", data.reason!!)
        }
        //申请时间：
        this.addTextViewToContainer("申请时间：", data.createDate ?: "")
        val applyList = data.outDataList
        if (applyList != null) {
            var index = 0
            for (detail in applyList) {
                index++
                //物资清单
                this.addTitleToContainer("物资清单：(" + index + ")")
                // categoryMa is cast to Gson's LinkedTreeMap with as?, so the type row appears
                // only when that entry is such a map. Its name entry is stringified, or shown
                // empty if absent.
                val workA = detail["categoryMa"] as? LinkedTreeMap<String, Any>
                workA?.let {
                    //类型
                    this.addTextViewToContainer("类型：", workA["name"]?.toString() ?: "")
                }
                //物资名称：
                val assetName = detail["assetName"]?.toString() ?: ""
                this.addTextViewToContainer("物资名称：", assetName)
                //数量：
                val quantity = detail["count"]?.toString() ?: "0"
                this.addTextViewToContainer("数量：", quantity)
                // Remarks are shown only when present and non-empty after toString.
                val remarks = detail["remarks"]?.toString()
                remarks?.let {
                    if (it.isNotEmpty()) {
                        //备注：
                        this.addTextViewToContainer("备注：", it)
                    }
                }
            }
        }
        val assetList = data.assetDetailList

        if (assetList != null) {
            var index = 0
            for (detail in assetList) {
                index++
                //物资清单
                this.addTitleToContainer("物资清单：(" + index + ")")
                //物资名称：
                this.addTextViewToContainer("物资名称：", detail["name"]?.toString() ?: "")
                //规格型号：
                this.addTextViewToContainer("规格型号：", detail["model"]?.toString() ?: "")
                //单价：
                if (detail["price"] != null) {
                    this.addTextViewToContainer("单价：", detail["price"].toString())
                } else {
                    this.addTextViewToContainer("单价：", "0")
                }
                //数量：
                val quantity = detail["count"]?.toString() ?: "0"
                this.addTextViewToContainer("数量：", quantity)
                //单位：
                this.addTextViewToContainer("单位：", detail["unit"]?.toString() ?: "")

                //备注：
                detail["remarks"]?.let {
                    // Remarks that are not a String are dropped by the as? cast, and empty strings
                    // are skipped too.
                    val remarks = it as? String
                    remarks?.let {
                        if (!remarks.isNullOrEmpty()) {
                            this.addTextViewToContainer("备注：", it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends one label/value row to frameContentDetails; a missing container means nothing is
     * added. Rows appear in call order, so the builder methods decide the on-screen order just by
     * the order of their calls.
     */
    private fun addTextViewToContainer(title: String, content: String) {
        val container = mBinding?.frameContentDetails
        if (container != null) {
            val textItem = TextView(this)
            // API 23 and later use the context-free setTextAppearance overload, and older versions
            // use the overload that takes a context. Both apply the same style.
            if (Build.VERSION.SDK_INT >= 23) {
                textItem.setTextAppearance(R.style.txt_flow_details_style)
            } else {
                textItem.setTextAppearance(this, R.style.txt_flow_details_style)
            }
            textItem.setPadding(0, mTextViewPadding, 0, 0)
            //设置部分颜色
            val sourceText = title + content
            val span = SpanUtils.setSpanLastTextColor(sourceText, title.length, mDetailsTxtColor)
            textItem.text = span
            val params = textItem.layoutParams
            container.addView(textItem)
        }
    }

    /**
     * Appends an unstyled-span group title using the group title style. The builders call it to
     * open each section and to number list entries.
     */
    private fun addTitleToContainer(title: String) {
        val container = mBinding?.frameContentDetails
        if (container != null) {
            val textItem = TextView(this)
            if (Build.VERSION.SDK_INT >= 23) {
                textItem.setTextAppearance(R.style.flow_details_group_title_style)
            } else {
                textItem.setTextAppearance(this, R.style.flow_details_group_title_style)
            }
            textItem.setPadding(0, mTextViewPadding, 0, 0)
            textItem.text = title
            container.addView(textItem)
        }
    }


    /**
     * The presenter is told to clean up after the activity's own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        mFlowApprovePresenter?.onDestory()
    }

    /**
     * After the default back handling, Global.instance.launcherMainActivity is called with this
     * activity, so leaving by the back key also goes through that launcher call.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Global.instance.launcherMainActivity(this)
    }
}
