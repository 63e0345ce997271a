/*
 * Gathers the string keys that identify each approval process type, so callers compare against or
 * send one shared constant instead of repeating literals.
 */
package com.ixlalor.oa.model.approve

/**
 * Holds no instance state; all members live in the companion object.
 */
class ProDefKey {
    /**
     * Each key is a const val in a companion, so it is a compile-time constant usable as a when
     * branch or an annotation argument.
     */
    companion object {

        // 请假流程
        const val LEAVE = "leaveProcess"

        // 工时流程
        const val WORKTIMEOUT = "overtimeProcess"

        // 外出流程
        const val GOOUT = "outProcess"

        // 用证流程
        const val USE_SERL_TYPE = "sealapplication"

        // 员工外派流程
        const val EXPATRIATE = "expatriateProcess"

        //出差流程
        const val BUSINESS_TRIP = "evectionProcess"

        // 项目立项流程
        const val PROJECT_REPORT_BUILD_KEY = "TeamProjectInfo"

        // 外出开发项目流程
        const val OWNER_PROJECT_REPORT_BUILD_KEY = "project_apply"

        // 采购申请
        const val MATERIAL_PURCHASE_APPLY_KEY = "materialPurchaseApply"

        // 项目成本合同
        const val COST_CONTRACT_KEY = "projectContractExpApply"

        // 项目付款申请
        const val PROJECT_PAYMENT_APPLY_KEY = "proPayApply"

        // 劳务申请 (服务费支付申请单)
        const val LABOR_APPLY_KEY = "serviceFeeApply"

        // 材料采购 - 入库申请
        const val MATERIAL_IN_KEY = "materialIn"

        // 材料采购 - 出库申请
        const val MATERIAL_OUT_KEY = "materialOut"


        // 资产申请
        const val ASSET_APPLY_KEY = "assetApply"

        // 资产出库
        const val ASSET_OUT_STOCK_KEY = "assetReceive"

        /**
         * Values mix camelCase and snake_case, and string equality is case-sensitive, so each must
         * match the incoming key exactly.
         */
        const val PROJECT_PREF_BOND_KEY = "projectPrefBondApply" //优惠保证金申请

        const val PROJECT_PREF_BOND_RETURN_KEY = "project_pref_bond_send_bank" //优惠保证金返款申请

        /**
         * Only the string value is compared, so renaming a constant is harmless, while changing
         * its value changes which key maps here.
         */
        const val TENDER_DEPOSIT_APPLY_KEY = "tenderDepositApply" //投标保证金申请

        const val TENDER_DEPOSIT_RETURN_KEY = "depositSendBack" //投标保证金返款申请

        const val TENDER_DOC_BUY_KEY = "tenderDocBuyProcess" //购买标书流程

        const val TENDER_COST_PROXY_KEY = "tenderAgencyFeeProcess" //招标代理费流程

        const val TENDER_FILE_AUDIT_KEY = "tenderDocAudit" //招标文件审核流程

        const val TENDER_OUT_FEE_KEY = "tenderOutFeeApply" //招投标对外支出费用报销流程

        // 财务请款
        const val FINANCE_LOAN_KEY = "financeCashOut"

        // 备用金请款
        const val RESEVE_FUND_KEY = "financePrettyCash"

        // 项目报销请款
        const val FEE_REIMBURSEMENT_KEY = "proClaimingExpenses"

        /**
         * Every value in this object is distinct, so any incoming key matches at most one
         * constant.
         */
        const val FINANCE_PAY_APPLY = "financePayApply"

        // 外部劳务员支付申请单
        const val OWNER_LABOR_APPLY_KEY = "proServiceFeeApply"

        // 外部发票登记申请单
        const val OWNER_INVOICE_APPLY_KEY = "project_invoice"

        // 发票申请单
        const val INVOICE_APPLY_KEY = "invoiceApply"
    }
}
