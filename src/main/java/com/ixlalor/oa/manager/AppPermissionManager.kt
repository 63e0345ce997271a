/*
 * Holds the signed-in user's permission codes in one shared instance and answers whether a given
 * code is among them. Callers store the list with setPermissions before checking; until then the
 * check returns false. The companion constants are the codes the app passes to that check, and a
 * match needs the exact same string.
 */
package com.ixlalor.oa.manager

import kotlin.LazyThreadSafetyMode

class AppPermissionManager private constructor() {

    /**
     * Stays null until setPermissions is first called, which is how the check knows no list has
     * arrived yet.
     */
    private var mPermissions: List<String>? = null

    /**
     * Replaces any earlier list outright; nothing is merged or deduplicated.
     */
    fun setPermissions(permissions: List<String>) {
        this.mPermissions = permissions
    }

    /**
     * Works for any code, not only announcements: it is an exact, case-sensitive List.contains.
     * With ["app:common:openDoor"], passing OPEN_DOOR_PERMISSION gives true, while
     * "app:common:opendoor" gives false.
     */
    fun hasPublishAnnoucePermission(permissionName: String): Boolean {
        // With no list stored, the answer is false rather than an exception.
        if (mPermissions != null) {
            return mPermissions!!.contains(permissionName)
        }
        return false
    }

    companion object {

        /**
         * Built on first access under a lock, so concurrent first callers get the same object; the
         * private constructor leaves this the only way to get one.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppPermissionManager() }


        /**
         * Each constant must equal the received code character for character, because the check
         * does no normalising.
         */
        const val PROJECT_WEEKLY_REPORT_PERMISSION = "project:doc:projectWeeklyPaper:add"
        const val OPEN_DOOR_PERMISSION = "app:common:openDoor"
        const val INFO_INPUT_PERMISSION = "app:attendance:takeImg"
        const val PAY_APPLY_PERMISSION = "project:charge:pay:projectPayApply:add"
        const val MATERIAL_USE_PERMISSION = "project:material:materialout:projectMaterialOut:add"
        const val INVOICE_APPLY_PERMISSION = "project:invoiceapply:invoiceApply:add"
        const val LABOR_FEE_APPLY_PERMISSION = "project:servicefeeapply:serviceFeeApply:add"
        /**
         * OWNER_PROJECT_SIGNIN_PERMISSION, PROJECT_SIGNIN_PERMISSION and
         * PROJECT_SIGN_IN_PERMISSION have near-identical names but three different codes, so pick
         * by the string, not the name.
         */
        const val OWNER_PROJECT_SIGNIN_PERMISSION = "project:projectApply:add"
        const val OWNER_INVOICE_APPLY_PERMISSION = "project:fee:invoice:projectInvoice:add"
        const val OWNER_LABOR_FEE_APPLY_PERMISSION = "project:charge:servicefee:proServiceFee:add"
        const val MATERIAL_PURCHASE_PERMISSION = "project:charge:materialpurchase:materialPurchaseApply:add"
        const val FEE_REIMBURSE_PERMISSION = "project:charge:expenses:proClaimingExpenses:add"
        const val CONTRACT_FEE_APPLY_PERMISSION = "project:projectprefbond:projectPerfBondTeam:add"
        const val PERFORMANCE_APPEAL_PERMISSION = "achieve:achieveAssessmentScoreConfirm:handle"
        const val PUBLISER_TRAIN_PERMISSION = "personnel:train:train:add"
        const val PUBLISER_MEETING_PERMISSION = "official:meeting:meetsummary:add"

        //投标
        const val PROJECT_SIGN_IN_PERMISSION = "item:tender:tenReg:add"
        /**
         * These constants make up the tender group under the comment above.
         */
        const val PERMISSION_CHECK_PERMISSION = "item:tender:quaCheck:add"
        const val TENDER_FILE_BUY_PERMISSION = "item:tenderdocbuy:tenderDocBuy:add"
        const val TENDER_FEE_APPLY_PERMISSION = "item:tenderdeposit:tenderDeposit:add"
        const val TENDER_PROXY_Fee_PERMISSION = "item:tenderagencyfee:tenderAgencyFee:add"
        const val TENDER_OUT_FEE_PERMISSION = "item:tenderoutfee:tenderOutFee:add"
        const val TENDER_FILE_CHECK_PERMISSION = "item:tenderdoc:tenderDoc:add"
        const val PROJECT_SIGNIN_PERMISSION = "projectapply:teamproject:teamProjectInfo:add"
        const val PUBLISER_ANNOUCE_PERMISSION = "annouce:annouce:add"
        const val  RESOURCE_ARCHIVE_PERMISSION = "project:doc:projectDoc:add"
        const val RESERVE_FUND_PERMISSION = "finance:financeprettycash:financePrettyCash:add"
    }

}
