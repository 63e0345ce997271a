/*
 * Integer codes for each approval kind, kept as constants in a companion object; ApproveInfo hands
 * one back as its list item type.
 */
package com.ixlalor.oa.model.approve

class ApprovalType {

    /**
     * The codes run from 0 to 27 with no gaps or repeats, so each value names exactly one kind.
     */
    companion object {

        const val ATTENDANCE_TYPE = 1

        const val TRANSATION_TYPE = 2

        const val USE_SEAL_TYPE = 3

        const val RESEVE_FUND_TYPE = 4

        /**
         * Zero marks an unclassified approval and is the starting item type of every ApproveInfo.
         */
        const val OTHER_TYPE = 0

        const val FINANCE_LOAN_TYPE = 5

        const val FEE_REIMBURSEMENT_TYPE = 6

        const val PROJECT_PAYMENT_APPLY_TYPE = 7

        const val COST_CONTRACT_TYPE = 8

        const val OWNER_INVOICE_APPLY_TYPE = 9

        const val INVOICE_APPLY_TYPE = 10

        const val FINANCE_PAY_APPLY = 11

        const val TENDER_DEPOSIT_APPLY_TYPE = 12

        const val PROJECT_PREF_BOND_RETURN_TYPE = 13

        const val TENDER_DEPOSIT_RETURN_TYPE = 14

        const val OWNER_LABOR_APPLY_TYPE = 15

        const val LABOR_APPLY_TYPE = 16

        const val MATERIAL_IN_TYPE = 17

        const val MATERIAL_OUT_TYPE = 18

        const val ASSET_OUT_STOCK_TYPE = 19

        const val ASSET_APPLY_TYPE = 20

        const val PROJECT_PREF_BOND_TYPE = 21

        const val TENDER_DOC_BUY_TYPE = 22

        const val TENDER_COST_PROXY_TYPE = 23

        const val TENDER_OUT_FEE_TYPE = 24

        const val PROJECT_REPORT_BUILD_TYPE = 25

        const val MATERIAL_PURCHASE_APPLY_TYPE = 26

        const val TENDER_FILE_AUDIT = 27
    }
}
