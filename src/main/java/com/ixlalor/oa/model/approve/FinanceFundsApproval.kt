package com.ixlalor.oa.model.approve

//资金审批单
data class FinanceFundsApproval(
    val projectName: String?,
    val reason: String?,
    val amount: String?,
    val feeTypeName: String?
) : ApprovalBase()
