/*
 * Binds each approval record in a list to one shared row layout. It first blanks the six text
 * fields, then fills the status label and creation time from the common base data, then branches
 * on the numeric approval type to a helper that writes the title and three detail lines for that
 * kind of record. Each helper reaches its data by a safe cast of the record's content to a
 * concrete approval class, so mismatched or null content leaves those fields blank. Titles compare
 * the creator id in the content's createBy map with the logged-in user's id to choose between a
 * "我的…" wording and one naming the assignee.
 */
package com.ixlalor.oa.widgets.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlalor.oa.R
import com.ixlalor.oa.manager.LoginManager
import com.ixlalor.oa.model.approve.ApprovalBase
import com.ixlalor.oa.model.approve.ApproveInfo
import com.ixlalor.oa.model.approve.AssetsApplyApproval
import com.ixlalor.oa.model.approve.AttendanceApproval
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
import com.ixlalor.oa.utils.CalenderUtils
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.LogUtil

import java.util.Calendar

/**
 * 审批列表Adapter
 * 封装了审批列表各类审批的显示
 * 在item_approval_layout中控制
 */
class MyApplyAdapter(private val context: Context) : BaseQuickAdapter<ApproveInfo, BaseViewHolder>(R.layout.item_approval_layout, arrayListOf()) {

    // 格式化日期输出上下午带时间
    private val mDateFormatA = Global.DATETIME_FORMAT_A
    // 格式化日期
    private val mDateFormat = Global.DATETIME_FORMAT

    /**
     * Called by the adapter for every bound row. Rows are recycled, so all text fields are reset
     * before any branch writes; otherwise a row could keep text from the item it showed earlier.
     * Only text is reset here, and the status colour is set later by baseDataProcess.
     */
    override fun convert(helper: BaseViewHolder?, item: ApproveInfo?) {
        // With a null holder nothing happens. With a null item the row is only cleared, so it
        // shows as an empty row.
        helper?.apply {
            // 初始化控件数据
            setText(R.id.tvTitle, "")
            setText(R.id.tvReason, "")
            setText(R.id.tvTime, "")
            setText(R.id.tvStartDT, "")
            setText(R.id.tvEndDT, "")
            setText(R.id.tvStateValue, "")

            // Read once per row and passed to every helper. Each helper compares it with
            // createBy["id"] of the content to decide whether the current user created the record.
            val userId = LoginManager.userInfo?.user?.id ?: ""

            // The base step runs before the type branch. Status and creation time are therefore
            // filled for every type, including the types with no helper and unrecognised ones.
            item?.also {
                // 基类数据解析
                baseDataProcess(this, it)
                // 不同审批类型展示不同的UI
                when (it.approveType) {
                    // 人员考勤相关审批（出差、加班、外出、驻外、请假）
                    1 -> {
                        // Type 1 covers several processes that share AttendanceApproval; the
                        // helper tells them apart by proDefKey, not by this type code.
                        showAttendanceApproval(this, it, userId)
                    }

                    // 用印申请
                    3 -> {
                        showUseSealApproval(this, it, userId)
                    }

                    // 备用金申请
                    4 -> {
                        // Type 4 reads FinanceFundsApproval and shows project, purpose and amount.
                        showReserveFund(this, it, userId)
                    }

                    // 费用报销
                    6 -> {
                        showFeeReimbursement(this, it, userId)
                    }

                    // 付款申请
                    7 -> {
                        showPaymentApply(this, it, userId)
                    }

                    // 开票申请
                    9 -> {
                        showInvoiceApply(this, it, userId)
                    }

                    // 投标保证金申请
                    12 -> {
                        showTenderDepositApply(this, it, userId)
                    }

                    // 支付劳务费申请
                    15 -> {
                        showLaborFeeApply(this, it, userId)
                    }
                    // 物资设备采购申请
                    20 -> {
                        // Type 20 uses AssetsApplyApproval. Type 26 below uses a different class,
                        // MaterialPurchaseApplyApproval, even though the helper names look alike.
                        showAssetsUseApply(this, it, userId)
                    }

                    // 预请款申请
                    21 -> {
                        showPrefBondApply(this, it, userId)
                    }

                    // 购买标书申请
                    22 -> {
                        // Types 22, 23, 24 and 27 all cast content to TenderFileAuditApproval and
                        // differ only in which of its fields they print.
                        showTenderFileBuy(this, it, userId)
                    }

                    // 不单独展示详情的审批类型
                    2, 5, 8, 13, 14, 17, 18 -> {

                    }

                    // 委托投标申请
                    23 -> {
                        showTenderProxyFee(this, it, userId)
                    }

                    // 收取外部款申请
                    24 -> {
                        showTenderOutFee(this, it, userId)
                    }

                    // 项目批量申请
                    25 -> {
                        showProjectCreateApply(this, it, userId)
                    }

                    // 采购申请
                    26 -> {
                        showMaterialPurchaseApply(this, it, userId)
                    }

                    // 投标文件审核申请
                    27 -> {
                        showTenderFileAudit(this, it, userId)
                    }
                    else->{
                        // Unrecognised types are only logged. The row still shows the status and
                        // time from the base step, while the title and detail fields stay blank.
                        LogUtil.d("审批","无法识别的审批类型")
                    }

                }
            }

        }
    }

    /**
     * 考勤类审批
     */
    private fun showAttendanceApproval(helper: BaseViewHolder, data: ApproveInfo, userId: String) {
        // Starts empty, so tvReason is written as empty when the content is not an
        // AttendanceApproval or the process key is not one of the five below.
        var content = ""
        data.content?.also { c ->
            (c as? AttendanceApproval)?.apply {
                // 事由
                val reason = this.reason
                // Each branch sets the title as a side effect and then yields the text for
                // tvReason. For example, key "overtimeProcess" with reason R yields "加班事由：R", and
                // the title becomes "我的加班" or "<assignee>的加班".
                content = when (data.proDefKey) {
                    // 出差审批
                    "evectionProcess" -> {
                        // The creator test decides the wording: a match gives "我的出差"; otherwise
                        // the assignee's name is prefixed, so assignee A gives "A的出差".
                        helper.setText(R.id.tvTitle, if (userId == this.createBy?.get("id")) "我的出差" else data.assignee + "的出差")
                        "出差事由：" + reason
                    }
                    // 加班审批
                    "overtimeProcess" -> {
                        helper.setText(R.id.tvTitle, if (userId == this.createBy?.get("id")) "我的加班" else data.assignee + "的加班")
                        "加班事由：" + reason
                    }
                    // 外出申请
                    "outProcess" -> {
                        helper.setText(R.id.tvTitle, if (userId == this.createBy?.get("id")) "我的外出" else data.assignee + "的外出")
                        "外出事由：" + reason
                    }
                    // 驻外申请
                    "expatriateProcess" -> {
                        helper.setText(R.id.tvTitle, if (userId == this.createBy?.get("id")) "我的驻外" else data.assignee + "的驻外")
                        "驻外事由：" + reason
                    }
                    // 请假申请
                    "leaveProcess" -> {
                        helper.setText(R.id.tvTitle, if (userId == this.createBy?.get("id")) "我的请假" else data.assignee + "的请假")
                        // The default "调休" is kept for any leaveType not listed below. Codes 1 to
                        // 6, 8 and 9 map to named leave kinds, and every other value, 7 included,
                        // shows as 调休.
                        var type = "调休"
                        when (this.leaveType) {
                            1 -> {
                                type = "事假"
                            }
                            2 -> {
                                type = "病假"
                            }
                            3 -> {
                                type = "年假"
                            }
                            4 -> {
                                type = "婚假"
                            }
                            5 -> {
                                type = "产假"
                            }
                            6 -> {
                                type = "陪产假"
                            }
                            8 -> {
                                type = "丧假"
                            }
                            9 -> {
                                type = "哺乳假"
                            }
                        }
                        "请假类型：" + type
                    }
                    // 其他
                    else -> {
                        ""
                    }
                }
            }
        }


        // 事由或请假类型
        helper.setText(R.id.tvReason, content)

        // Date display branches on the same process key. Only leave records get their times
        // reformatted; the other attendance processes print the stored strings as they are.
        when (data.proDefKey) {
            // 请假特殊展示日期方式
            "leaveProcess" -> {
                (data.content as? AttendanceApproval)?.apply {
                    // 开始时间
                    this.startTime?.also {
                        // The start time is parsed with mDateFormat and then re-formatted with
                        // mDateFormatA. The AM and PM markers are upper-cased and replaced with
                        // Chinese text, which only happens when the formatter writes those English
                        // markers. A start time that mDateFormat cannot parse is shown as
                        // received.
                        try {
                            // The Calendar wrapper only carries the parsed Date back out through
                            // .time, so the instant formatted is exactly the parsed one.
                            // toUpperCase applies to the whole formatted text, so a result ending
                            // in "pm" becomes "PM" and then "下午".
                            helper.setText(R.id.tvStartDT, "开始时间：" + mDateFormatA.format(mDateFormat.parse(it).let {
                                Calendar.getInstance().apply {
                                    time = it
                                }
                            }.time).toUpperCase().replace("AM", "上午").replace("PM", "下午"))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // The fallback keeps the same label, so a bad value still appears as
                            // "开始时间：" followed by the stored text.
                            helper.setText(R.id.tvStartDT, "开始时间：" + it)
                        }
                    }
                    // 结束时间
                    this.endTime?.also {
                        try {
                            // The end time goes through the same parse-and-reformat path as the
                            // start time. It has its own try block, so a failure on one value does
                            // not stop the other from being shown.
                            helper.setText(R.id.tvEndDT, "结束时间：" + mDateFormatA.format(mDateFormat.parse(it).let {
                                Calendar.getInstance().apply {
                                    time = it
                                }
                            }.time).toUpperCase().replace("AM", "上午").replace("PM", "下午"))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // The unparsed end time is shown with its label, matching the
                            // start-time fallback.
                            helper.setText(R.id.tvEndDT, "结束时间：" + it)
                        }
                    }
                }
            }
            // 出差、加班、外出、驻外特殊展示日期方式
            else -> {
                (data.content as? AttendanceApproval)?.apply {
                    // 开始时间
                    this.startTime?.also {
                        // For business trip, overtime, outing, posting abroad and unknown keys,
                        // the start time is printed as received. A null value leaves the field
                        // blank from the reset.
                        helper.setText(R.id.tvStartDT, "开始时间：" + it)
                    }
                    // 结束时间
                    this.endTime?.also {
                        helper.setText(R.id.tvEndDT, "结束时间：" + it)
                    }
                }
            }
        }
    }

    /**
     * 基础信息解析
     */
    private fun baseDataProcess(helper: BaseViewHolder, data: ApproveInfo) {
        (data.content as? ApprovalBase)?.also {ab ->
            // 状态
            when (data.status) {
                "审批中" -> {
                    // Reached only when the content is an ApprovalBase; any other content leaves
                    // both status and creation time blank. Status must exactly equal one of the
                    // three Chinese literals to get a string resource and a colour.
                    helper.setText(R.id.tvStateValue, context.getString(R.string.approval_doing))
                    helper.setTextColor(R.id.tvStateValue,context.resources.getColor(R.color.app_aide_color5))
                }
                "已通过" -> {
                    helper.setText(R.id.tvStateValue, context.getString(R.string.approval_pass))
                    helper.setTextColor(R.id.tvStateValue,context.resources.getColor(R.color.app_aide_color6))
                }
                "已驳回" -> {
                    helper.setText(R.id.tvStateValue, context.getString(R.string.approval_reject))
                    helper.setTextColor(R.id.tvStateValue,context.resources.getColor(R.color.propmt_txt_color))
                }
                else -> {
                    // Any other status text is shown as received, and no colour is set for it in
                    // this method.
                    helper.setText(R.id.tvStateValue, data.status)
                }
            }

            // 创建时间
            var time: String? = ab.createDate
            // A null createDate leaves tvTime blank from the reset in convert.
            time?.also {
                var c: Calendar = Calendar.getInstance()
                try {
                    // The string is parsed with the shared format, and its epoch milliseconds are
                    // passed to CalenderUtils.getDatetimeStr, which produces the displayed text.
                    c.time = mDateFormat.parse(it)
                    helper.setText(R.id.tvTime, CalenderUtils.getDatetimeStr(c.time.time))
                } catch (e: Exception) {
                    e.printStackTrace()
                    // When parsing fails, the raw createDate is shown so the row still has a time.
                    helper.setText(R.id.tvTime, it)
                }
            }
        }
    }

    /**
     * 用印审批
     */
    private fun showUseSealApproval(helper: BaseViewHolder, data: ApproveInfo, userId: String) {
        (data.content as? UseSealApproval)?.apply {
            // The seal title uses the same creator test as the attendance titles, giving "我的用印" or
            // "<assignee>的用印".
            helper.setText(R.id.tvTitle, if (userId == this.createBy?.get("id")) "我的用印" else data.assignee + "的用印")
            // 用途
            helper.setText(R.id.tvReason, "用途：" + this.purpose)

            // 开始时间
            this.startTime?.also {
                // Use and return times are printed as received, each only when non-null.
                helper.setText(R.id.tvStartDT, "用印时间：" + it)
            }

            // 结束时间
            this.endTime?.also {
                helper.setText(R.id.tvEndDT, "归还时间：" + it)
            }
        }
    }

    /**
     * 备用金申请
     */
    private fun showReserveFund(helper: BaseViewHolder, data: ApproveInfo, userId: String) {
        (data.content as? FinanceFundsApproval)?.apply {
            // Financial records use the record name instead of a fixed word. The owner sees just
            // data.name; others see "<assignee>提交的<name>", so assignee A with name N gives
            // "A提交的N".
            helper.setText(R.id.tvTitle, if (userId == this.createBy?.get("id")) data.name else (data.assignee + "提交的" + data.name))
            // A null projectName becomes empty, so the line reads just the label.
            helper.setText(R.id.tvReason, "项目名称：" + (this.projectName ?: ""))
            helper.setText(R.id.tvStartDT, "原因用途：" + this.reason)
            helper.setText(R.id.tvEndDT, "付款金额：" + this.amount)
        }
    }

    /**
     * 费用报销
     */
    private fun showFeeReimbursement(helper: BaseViewHolder, data: ApproveInfo, userId: String) {
        (data.content as? FeeReimbursementApproval)?.apply {
            // Reimbursement shows fee type, reimbursement type and amount, each joined to its
            // label without formatting.
            helper.setText(R.id.tvTitle, if (userId == this.createBy?.get("id")) data.name else (data.assignee + "提交的" + data.name))
            helper.setText(R.id.tvReason, "费用类型：" + this.feeTypeName)
            helper.setText(R.id.tvStartDT, "报销类型：" + this.typeName)
            helper.setText(R.id.tvEndDT, "报销金额：" + this.amount)
        }
    }

    /**
     * 物资设备采购
     */
    private fun showMaterialPurchaseApply(helper: BaseViewHolder, data: ApproveInfo, userId: String) {
        (data.content as? MaterialPurchaseApplyApproval)?.apply {
            helper.setText(R.id.tvTitle, if (userId == this.createBy?.get("id")) data.name else (data.assignee + "提交的" + data.name))
            // project is a map. proName is read with a safe cast, so a missing or non-string value
            // shows as an empty name.
            helper.setText(R.id.tvReason, "项目名称：" + (this.project?.get("proName") as? String ?: ""))
            // A null amount is replaced by an empty string, leaving only the label.
            helper.setText(R.id.tvStartDT, "申请合计金额：" + (this.amount ?: ""))
            helper.setText(R.id.tvEndDT, "原因：" + (this.reason ?: ""))
        }
    }

    /**
     * 付款申请
     */
    private fun showPaymentApply(helper: BaseViewHolder, data: ApproveInfo, userId: String) {
        (data.content as? PaymentApplyApproval)?.apply {
            helper.setText(R.id.tvTitle, if (userId == this.createBy?.get("id")) data.name else (data.assignee + "提交的" + data.name))

            // The project name is preferred, then payName is used as a fallback, then an empty
            // string; for example, no project name and payName P gives "项目名称：P".
            helper.setText(R.id.tvReason, "项目名称：" + (this.projectName ?: this.payName ?: ""))
            helper.setText(R.id.tvStartDT, "付款类型：" + (this.payType ?: ""))
            // payAmount is concatenated as it is, with no number formatting.
            helper.setText(R.id.tvEndDT, "付款金额：" + this.payAmount)
        }
    }

    /**
     * 开票申请
     */
    private fun showInvoiceApply(helper: BaseViewHolder, data: ApproveInfo, userId: String) {
        (data.content as? InvoiceApplyApproval)?.apply {
            helper.setText(R.id.tvTitle, if (userId == this.createBy?.get("id")) data.name else (data.assignee + "提交的" + data.name))

            // Invoice rows show project name, invoice category and amount in the three detail
            // fields.
            helper.setText(R.id.tvReason, "项目名称：" + this.projectName)
            helper.setText(R.id.tvStartDT, "开票类别：" + this.invoiceType)
            helper.setText(R.id.tvEndDT, "开票金额：" + this.amount)
        }
    }

    /**
     * 保证金申请
     */
    private fun showPrefBondApply(helper: BaseViewHolder, data: ApproveInfo, userId: String) {
        (data.content as? FeeApplyForContractApproval)?.apply {
            helper.setText(R.id.tvTitle, if (userId == this.createBy?.get("id")) data.name else (data.assignee + "提交的" + data.name))

            // For type 21 the amount comes first, then payment method and payment date, all as
            // stored strings.
            helper.setText(R.id.tvReason, "金额：" + this.amount)
            helper.setText(R.id.tvStartDT, "付款方式：" + this.payWay)
            helper.setText(R.id.tvEndDT, "交款日期：" + this.payDate)
        }
    }

    /**
     * 投标保证金申请
     */
    private fun showTenderDepositApply(helper: BaseViewHolder, data: ApproveInfo, userId: String) {
        (data.content as? TenderDeposityApplyApproval)?.apply {
            helper.setText(R.id.tvTitle, if (userId == this.createBy?.get("id")) data.name else (data.assignee + "提交的" + data.name))

            helper.setText(R.id.tvReason, "金额：" + this.amount)
            // Unlike type 21, this row shows payWayName rather than payWay.
            helper.setText(R.id.tvStartDT, "付款方式：" + this.payWayName)
            helper.setText(R.id.tvEndDT, "交款日期：" + this.payDate)
        }
    }

    /**
     * 支付劳务费申请
     */
    private fun showLaborFeeApply(helper: BaseViewHolder, data: ApproveInfo, userId: String) {
        (data.content as? LaborFeeApproval)?.apply {
            helper.setText(R.id.tvTitle, if (userId == this.createBy?.get("id")) data.name else (data.assignee + "提交的" + data.name))

            // Labour-fee rows show project name, payment name and payAmount.
            helper.setText(R.id.tvReason, "项目名称：" + this.projectName)
            helper.setText(R.id.tvStartDT, "付款名称：" + this.payName)
            helper.setText(R.id.tvEndDT, "本交支付劳务费：" + this.payAmount)
        }
    }

    /**
     * 物资设备采购申请
     */
    private fun showAssetsUseApply(helper: BaseViewHolder, data: ApproveInfo, userId: String) {
        (data.content as? AssetsApplyApproval)?.apply {
            helper.setText(R.id.tvTitle, if (userId == this.createBy?.get("id")) data.name else (data.assignee + "提交的" + data.name))

            // Asset type and applying department are always written; the fourth line depends on
            // whether a reason exists.
            helper.setText(R.id.tvReason, "物资类型：" + this.assetType)
            helper.setText(R.id.tvStartDT, "申请部门：" + this.applyDepart)
            // 有原因时展示原因，否则展示金额
            this.reason?.also {
                helper.setText(R.id.tvEndDT, "原因：" + it)
            }?:run {
                // run executes only when reason is null, because also returns the non-null reason
                // otherwise. In that case the amount is shown, and a null amount leaves just
                // "金额：".
                helper.setText(R.id.tvEndDT, "金额：" + (this.amount ?: ""))
            }

        }
    }

    /**
     * 投标文件审批申请
     */
    private fun showTenderFileAudit(helper: BaseViewHolder, data: ApproveInfo, userId: String) {
        (data.content as? TenderFileAuditApproval)?.apply {
            helper.setText(R.id.tvTitle, if (userId == this.createBy?.get("id")) data.name else (data.assignee + "提交的" + data.name))
            // Type 27 shows project name, bidding unit and project nature.
            helper.setText(R.id.tvReason, "项目名称：" + this.projectName)
            helper.setText(R.id.tvStartDT, "投标单位：" + this.tenderUnit)
            helper.setText(R.id.tvEndDT, "项目性质：" + this.projectNature)
        }
    }

    /**
     * 购买标书申请
     */
    private fun showTenderFileBuy(helper: BaseViewHolder, data: ApproveInfo, userId: String) {
        (data.content as? TenderFileAuditApproval)?.apply {
            helper.setText(R.id.tvTitle,if (userId == this.createBy?.get("id")) data.name else (data.assignee + "提交的" + data.name))
            // Type 22 reads the same class as type 27 but shows amount, bidding unit and
            // buyWayName instead.
            helper.setText(R.id.tvReason, "金额：" + this.amount)
            helper.setText(R.id.tvStartDT, "投标单位：" + this.tenderUnit)
            helper.setText(R.id.tvEndDT, "购买方式：" + this.buyWayName)
        }
    }

    /**
     * 委托投标申请
     */
    private fun showTenderProxyFee(helper: BaseViewHolder, data: ApproveInfo, userId: String) {
        (data.content as? TenderFileAuditApproval)?.apply {
            helper.setText(R.id.tvTitle,if (userId == this.createBy?.get("id")) data.name else (data.assignee + "提交的" + data.name))
            helper.setText(R.id.tvReason, "金额：" + this.amount)
            helper.setText(R.id.tvStartDT, "投标单位：" + this.tenderUnit)
            // The flag chooses the fourth line. When true, a fixed "是" text is shown and takeUnit
            // is not used; when false, the receiving unit is shown.
            if(this.isDeductionFromDeposit){
                // 是否从保证金中扣除
                helper.setText(R.id.tvEndDT, "是否从保证金中扣除：是")
            }else {
                helper.setText(R.id.tvEndDT, "收取单位：" + this.takeUnit)
            }
        }
    }

    /**
     * 收取外部款申请
     */
    private fun showTenderOutFee(helper: BaseViewHolder, data: ApproveInfo, userId: String) {
        (data.content as? TenderFileAuditApproval)?.apply {
            helper.setText(R.id.tvTitle,if (userId == this.createBy?.get("id")) data.name else (data.assignee + "提交的" + data.name))
            // Type 24 shows project name, receiving unit and amount.
            helper.setText(R.id.tvReason, "项目名称：" + this.projectName)
            helper.setText(R.id.tvStartDT, "收取单位：" + this.takeUnit)
            helper.setText(R.id.tvEndDT, "金额：" + this.amount)
        }
    }

    /**
     * 项目审批
     */
    private fun showProjectCreateApply(helper: BaseViewHolder, data: ApproveInfo, userId: String) {
        (data.content as? ProjectCreateApproval)?.apply {
            helper.setText(R.id.tvTitle,if (userId == this.createBy?.get("id")) data.name else (data.assignee + "提交的" + data.name))
            // Project rows show name and type. A null projectType is shown as empty.
            helper.setText(R.id.tvReason, "项目名称：" + this.projectName)
            helper.setText(R.id.tvStartDT, "项目类型：" + (this.projectType ?: ""))
            // 查询是否有工程造价
            this.tableInfo?.also {
                // The cost line is written only when tableInfo holds a non-empty value under
                // "srxj"; otherwise tvEndDT keeps the blank set in convert.
                var budgetVal = it["srxj"]
                if(!budgetVal.isNullOrEmpty()) {
                    helper.setText(R.id.tvEndDT, "工程造价：" + budgetVal)
                }
            }
        }
    }

}
