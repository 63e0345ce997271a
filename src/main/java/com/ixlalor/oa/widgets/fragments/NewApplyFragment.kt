/*
 * Shows the new-application menu and wires each button to open the matching form screen.
 * setContentView inflates the layout once and attaches one click listener per button id, so every
 * handler is bound before the user can tap anything. Each handler takes its context from the
 * fragment's activity, or from Global.instance.currentActivity when that is null. Project, tender
 * and finance entries first ask AppPermissionManager about one or more permission keys and show a
 * warning toast instead of navigating when none is granted. The expatriate and bidding buttons
 * also pass extras to their screens.
 */
package com.ixlalor.oa.widgets.fragments

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.ixlalor.oa.R
import com.ixlalor.oa.manager.AppPermissionManager
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.activities.BusinessTripActivity
import com.ixlalor.oa.widgets.activities.CostApplyActivity
import com.ixlalor.oa.widgets.activities.FeeApplyActivity
import com.ixlalor.oa.widgets.activities.FeeReimburseActivity
import com.ixlalor.oa.widgets.activities.GoOutActivity
import com.ixlalor.oa.widgets.activities.InvoiceApplyActivity
import com.ixlalor.oa.widgets.activities.LaborServiceFeeActivity
import com.ixlalor.oa.widgets.activities.LeaveActivity
import com.ixlalor.oa.widgets.activities.MaterialPurchaseActivity
import com.ixlalor.oa.widgets.activities.MaterialPurchaseApplyActivity
import com.ixlalor.oa.widgets.activities.MaterialUseActivity
import com.ixlalor.oa.widgets.activities.PAGE_TYPE_EXPATRIATE
import com.ixlalor.oa.widgets.activities.PaymentApplyActivity
import com.ixlalor.oa.widgets.activities.ProjectBuildTypeActivity
import com.ixlalor.oa.widgets.activities.ReserveFundApplyActivity
import com.ixlalor.oa.widgets.activities.SealApplyActivity
import com.ixlalor.oa.widgets.activities.TenderFileActivity
import com.ixlalor.oa.widgets.activities.TenderProjectCheckInActivity
import com.ixlalor.oa.widgets.activities.WorkOvertimeActivity

/**
 * Holds no state other than the inflated root view; all behaviour lives in the click lambdas set
 * up below.
 */
class NewApplyFragment : BaseFragment(){

    /**
     * Stays null until setContentView runs, and every lookup goes through it with safe calls, so
     * nothing is bound before inflation.
     */
    private var mRoot : View? = null

    /**
     * Inflation and listener binding happen in one pass here, so a button added to the layout does
     * nothing until a matching block is added below.
     */
    override fun setContentView(inflater: LayoutInflater) {
        inflater.let {
            // With attachToRoot true and a non-null parent, inflate returns the parent itself
            // rather than the layout's top view, so mRoot is the container; findViewById still
            // reaches the new children through it.
            mRoot = it.inflate(R.layout.fragment_new_apply,getParent(),true)
            // The lookup is typed nullable, so a layout without this id skips the listener instead
            // of throwing.
            mRoot?.findViewById<LinearLayout?>(R.id.btnLeave)?.let{ view ->
                view.setOnClickListener {
                    // activity becomes null once the fragment is detached, and the fallback keeps
                    // a context available for building the Intent.
                    startActivity(Intent(activity ?: Global.instance.currentActivity,LeaveActivity::class.java))
                }
            }
            //出差
            mRoot?.findViewById<LinearLayout?>(R.id.btnEvection)?.let{ view ->
                view.setOnClickListener {
                    // Opens the business-trip form without extras, which sets it apart from the
                    // expatriate button below.
                    startActivity(Intent(activity ?: Global.instance.currentActivity,BusinessTripActivity::class.java))
                }
            }
            //外出
            mRoot?.findViewById<LinearLayout?>(R.id.btnGoOut)?.let{ view ->
                view.setOnClickListener {
                    // Opens with no extras and no permission check, like the other attendance
                    // buttons above it.
                    startActivity(Intent(activity ?: Global.instance.currentActivity,GoOutActivity::class.java))
                }
            }
            //加班
            mRoot?.findViewById<LinearLayout?>(R.id.btnWorkOvertime)?.let{ view ->
                view.setOnClickListener {
                    startActivity(Intent(activity ?: Global.instance.currentActivity,WorkOvertimeActivity::class.java))
                }
            }
            //外派
            mRoot?.findViewById<LinearLayout?>(R.id.btnExpatriate)?.let{ view ->
                view.setOnClickListener {
                    // Targets the same screen as btnEvection; the page_type extra is the only
                    // thing that sets this click apart.
                    val intency=Intent(activity ?: Global.instance.currentActivity,BusinessTripActivity::class.java)
                    intency.putExtra("page_type",PAGE_TYPE_EXPATRIATE)
                    startActivity(intency)
                }
            }
            //物资采购
            mRoot?.findViewById<LinearLayout?>(R.id.btnMaterialPurchase)?.let{ view ->
                view.setOnClickListener {
                    // General material purchase needs no permission key here, unlike the project
                    // purchase button further down.
                    startActivity(Intent(activity ?: Global.instance.currentActivity,MaterialPurchaseActivity::class.java))
                }
            }
            //物资领用
            mRoot?.findViewById<LinearLayout?>(R.id.btnAssetUse)?.let{ view ->
                view.setOnClickListener {
                    startActivity(Intent(activity ?: Global.instance.currentActivity,MaterialUseActivity::class.java))
                }
            }
            //印章申请
            mRoot?.findViewById<LinearLayout?>(R.id.btnSealApply)?.let{ view ->
                view.setOnClickListener {
                    startActivity(Intent(activity ?: Global.instance.currentActivity,SealApplyActivity::class.java))
                }
            }
            //项目申请
            mRoot?.findViewById<LinearLayout?>(R.id.btnProject)?.let{ view ->
                view.setOnClickListener {
                    // Either project-apply key is enough: the toast shows only when both checks
                    // return false.
                    if(!AppPermissionManager.instance.hasPublishAnnoucePermission("project:projectApply:add")&&
                        !AppPermissionManager.instance.hasPublishAnnoucePermission("projectapply:teamproject:teamProjectInfo:add"))
                    {
                        ToastUtils.showToastWithIcon(getString(R.string.no_visit_permission),mWarningDrawable)
                        // Leaves only the click lambda, so startActivity below is skipped for this
                        // tap and the listener stays attached.
                        return@setOnClickListener
                    }

                    startActivity(Intent(activity ?: Global.instance.currentActivity,ProjectBuildTypeActivity::class.java))
                }
            }
            //投标费用申请
            mRoot?.findViewById<LinearLayout?>(R.id.btnBiddingApply)?.let{ view ->
                    view.setOnClickListener {
                        // Any one of the four tender keys unlocks the screen; a user holding only
                        // the document-purchase key gets true, false, true, true from the
                        // negations, so the && chain is false and the form opens.
                        if(!AppPermissionManager.instance.hasPublishAnnoucePermission("item:tenderdeposit:tenderDeposit:add")&&
                            !AppPermissionManager.instance.hasPublishAnnoucePermission("item:tenderoutfee:tenderOutFee:add")&&
                            !AppPermissionManager.instance.hasPublishAnnoucePermission("item:tenderdocbuy:tenderDocBuy:add")&&
                            !AppPermissionManager.instance.hasPublishAnnoucePermission("item:tenderagencyfee:tenderAgencyFee:add"))
                        {
                            ToastUtils.showToastWithIcon(getString(R.string.no_visit_permission),mWarningDrawable)
                            return@setOnClickListener
                        }
                        val intent = Intent(activity ?: Global.instance.currentActivity, CostApplyActivity::class.java)
                        // Sends the integer 1 under the key data; how CostApplyActivity reacts to
                        // it is decided in that activity.
                        intent.putExtra("data", 1)
                        startActivity(intent)
                    }

            }
            //审标文件申请
            mRoot?.findViewById<LinearLayout?>(R.id.btnBiddingAudit)?.let{ view ->
                view.setOnClickListener {
                    // This check uses a single key, so a user without the tender document add
                    // permission always gets the toast.
                    if(!AppPermissionManager.instance.hasPublishAnnoucePermission("item:tenderdoc:tenderDoc:add")) {
                        ToastUtils.showToastWithIcon(getString(R.string.no_visit_permission),mWarningDrawable)
                        return@setOnClickListener
                    }

                    val intent = Intent(activity ?: Global.instance.currentActivity, TenderFileActivity::class.java)
                    startActivity(intent)
                }
            }
            //合同款支付
            mRoot?.findViewById<LinearLayout?>(R.id.btnContractPaymentApply)?.let{ view ->
                view.setOnClickListener {
                    // Same gate written the other way round: the screen opens in the if branch and
                    // the toast is in the else branch.
                    if(AppPermissionManager.instance.hasPublishAnnoucePermission("project:projectprefbond:projectPerfBondTeam:add"))
                    {
                        startActivity(Intent(activity ?: Global.instance.currentActivity,FeeApplyActivity::class.java))
                    }
                    else
                    {
                        ToastUtils.showToastWithIcon(getString(R.string.no_visit_permission),mWarningDrawable)
                        return@setOnClickListener
                    }
                }
            }
            //开票申请和确认
            mRoot?.findViewById<LinearLayout?>(R.id.btnBillingReq)?.let{ view ->
                view.setOnClickListener {
                    // One key covers invoice confirmation and the other covers invoice
                    // application, and both lead to the same InvoiceApplyActivity.
                    if(!AppPermissionManager.instance.hasPublishAnnoucePermission("project:fee:invoice:projectInvoice:add")&&//开票确认
                        !AppPermissionManager.instance.hasPublishAnnoucePermission("project:invoiceapply:invoiceApply:add"))//开票申请
                    {
                        ToastUtils.showToastWithIcon(getString(R.string.no_visit_permission),mWarningDrawable)
                        return@setOnClickListener

                    }

                    startActivity(Intent(activity ?: Global.instance.currentActivity,InvoiceApplyActivity::class.java))
                }
            }
            //劳务工时费
            mRoot?.findViewById<LinearLayout?>(R.id.btnLaborServiceFee)?.let{ view ->
                view.setOnClickListener {
                    // Holding either the service-fee charge key or the service-fee apply key is
                    // enough to open the screen.
                    if(!AppPermissionManager.instance.hasPublishAnnoucePermission("project:charge:servicefee:proServiceFee:add")&&
                        !AppPermissionManager.instance.hasPublishAnnoucePermission("project:servicefeeapply:serviceFeeApply:add"))
                    {
                        ToastUtils.showToastWithIcon(getString(R.string.no_visit_permission),mWarningDrawable)
                        return@setOnClickListener
                    }

                    startActivity(Intent(activity ?: Global.instance.currentActivity,LaborServiceFeeActivity::class.java))
                }
            }

            //付款申请
            mRoot?.findViewById<LinearLayout?>(R.id.btnPaymnet)?.let{ view ->
                view.setOnClickListener {
                    // Only the project pay-apply key is checked, so a general finance permission
                    // does not open this screen.
                    if(AppPermissionManager.instance.hasPublishAnnoucePermission("project:charge:pay:projectPayApply:add"))
                    {
                        startActivity(Intent(activity ?: Global.instance.currentActivity,PaymentApplyActivity::class.java))
                    }
                    else
                    {
                        ToastUtils.showToastWithIcon(getString(R.string.no_visit_permission),mWarningDrawable)
                        return@setOnClickListener
                    }


                }
            }
            //项目物资采购申请
            mRoot?.findViewById<LinearLayout?>(R.id.btnProjectMaterialPurchase)?.let{ view ->
                view.setOnClickListener {
                    // Unlike btnMaterialPurchase above, this project-level purchase requires the
                    // materialPurchaseApply add key.
                    if(AppPermissionManager.instance.hasPublishAnnoucePermission("project:charge:materialpurchase:materialPurchaseApply:add"))
                    {
                        startActivity(Intent(activity ?: Global.instance.currentActivity,MaterialPurchaseApplyActivity::class.java))

                    }
                    else
                    {
                        ToastUtils.showToastWithIcon(getString(R.string.no_visit_permission),mWarningDrawable)
                        return@setOnClickListener
                    }

                }
            }
            //费用报销
            mRoot?.findViewById<LinearLayout?>(R.id.btnReimbursement)?.let{ view ->
                view.setOnClickListener {
                    // Reimbursement is gated on the project expenses claim key alone.
                    if(AppPermissionManager.instance.hasPublishAnnoucePermission("project:charge:expenses:proClaimingExpenses:add"))
                    {
                        startActivity(Intent(activity ?: Global.instance.currentActivity,FeeReimburseActivity::class.java))

                    }
                    else
                    {
                        ToastUtils.showToastWithIcon(getString(R.string.no_visit_permission),mWarningDrawable)
                        return@setOnClickListener
                    }
                }
            }
            //备用金
            mRoot?.findViewById<LinearLayout?>(R.id.btnReserve)?.let{ view ->
                view.setOnClickListener {
                    // The key here is under the finance namespace, while the other fee buttons use
                    // project or item keys.
                    if(AppPermissionManager.instance.hasPublishAnnoucePermission("finance:financeprettycash:financePrettyCash:add"))
                    {
                        startActivity(Intent(activity ?: Global.instance.currentActivity,ReserveFundApplyActivity::class.java))
                    }
                    else
                    {
                        ToastUtils.showToastWithIcon(getString(R.string.no_visit_permission),mWarningDrawable)
                        return@setOnClickListener
                    }

                }
            }
            //投标项目登记
            mRoot?.findViewById<LinearLayout?>(R.id.btnTenderProjectCheckIn)?.let{ view ->
                view.setOnClickListener {
                    // Tender registration needs its own key and does not accept the four tender
                    // fee keys checked for btnBiddingApply.
                    if(AppPermissionManager.instance.hasPublishAnnoucePermission("item:tender:tenReg:add"))
                    {
                        startActivity(Intent(activity ?: Global.instance.currentActivity,TenderProjectCheckInActivity::class.java))
                    }
                    else
                    {
                        ToastUtils.showToastWithIcon(getString(R.string.no_visit_permission),mWarningDrawable)
                        return@setOnClickListener
                    }

                }
            }

        }
    }
}
