/*
 * Builds request payloads for project-management operations and hands them to a Retrofit service
 * held in one shared field. Each method returns the service's Deferred result without awaiting it.
 * Read-only calls pass their arguments straight through. Save and apply calls copy values from a
 * model object into an OkHttp form body or a HashMap: required fields are added unconditionally,
 * and optional ones only when non-null and non-empty. Several methods pick field names, included
 * groups or the target endpoint from flags or codes on the model, so one model type can yield
 * different payloads. No state is kept apart from the service reference and two path constants,
 * and no method has to be called before another.
 */
package com.ixlalor.oa.net.remoteapi

import com.google.gson.JsonObject
import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.finance.BankAccountModel
import com.ixlalor.oa.model.project.ContractInfo
import com.ixlalor.oa.model.project.ContractNoModel
import com.ixlalor.oa.model.project.FeeBudgetModel
import com.ixlalor.oa.model.project.FeeReimbusementModel
import com.ixlalor.oa.model.project.InvoiceModel
import com.ixlalor.oa.model.project.LaborFeeModel
import com.ixlalor.oa.model.project.LaborFeePaidModel
import com.ixlalor.oa.model.project.MaterialPurchaseApplyModel
import com.ixlalor.oa.model.project.OutsideCardIdModel
import com.ixlalor.oa.model.project.OwnerInvoiceInfo
import com.ixlalor.oa.model.project.PaymentApplyModel
import com.ixlalor.oa.model.project.ProjectBuildInfo
import com.ixlalor.oa.model.project.ProjectDataModel
import com.ixlalor.oa.model.project.ProjectPerBondModel
import com.ixlalor.oa.model.project.ProjectPlanOfWeek
import com.ixlalor.oa.model.project.ProjectWeeklyDetail
import com.ixlalor.oa.model.project.TenderDepositModel
import com.ixlalor.oa.model.project.TenderProjectModel
import com.ixlalor.oa.net.RetrofitHelper
import kotlinx.coroutines.Deferred
import okhttp3.FormBody

/**
 *
 * 项目管理相关
 */
object ProjectManageApi {

    /**
     * Every wrapper in this object reads this field at call time, so assigning a different
     * IProjectManageService implementation redirects all later requests. Its initial value comes
     * from RetrofitHelper.getApiService.
     */
    var instance: IProjectManageService = RetrofitHelper.getApiService(IProjectManageService::class.java)

    /**
     * 执行项目流程
     * @param projectId 项目编号
     * @param step 流程步骤
     */
    fun executeFlowAsync(projectId: String, step: String): Deferred<ApiResult<Any>>? = instance.executeFlowAsync(mapOf("proId" to projectId, "step" to step))

    /**
     * 保存项目业主开票信息
     * @param data 开票信息
     */
    fun saveOwnerInvoiceInfoAsync(data: OwnerInvoiceInfo): Deferred<ApiResult<Any>>? {
        // Required fields use plain add, which in OkHttp takes a non-null String. Optional fields
        // below are guarded, so a null or empty value leaves the key out of the form entirely
        // instead of sending an empty parameter.
        val postBody = FormBody.Builder().apply {
            add("projectId", data.projectId)
            add("reason", data.reason)
            add("content", data.content)
            add("type", data.type)
            add("amount", data.amount)
            add("accountId", data.accountId)
            add("rate", data.taxRate)

            // outsideCardId is sent under the key enocCertId. Like remarks, it is skipped when
            // null or empty, so the body then carries only the seven fields above.
            data.outsideCardId?.let { if (it.isNotEmpty()) add("enocCertId", it) }
            data.remarks?.let { if (it.isNotEmpty()) add("remarks", it) }
        }.build()

        return instance.saveOwnerInvoiceInfoAsync(postBody)
    }

    /**
     * 保存费用报销申请


     * @param data 费用报销申请信息
     */
    fun saveFeeReimbursementAsync(data: FeeReimbusementModel): Deferred<ApiResult<Any>>? {
        val postBody = FormBody.Builder().apply {
            // type is sent as is and also decides, at the check further down, whether the three
            // loan-related amounts are included.
            add("type", data.type)
            // project.id is omitted when the reimbursement has no project, or when projectId is an
            // empty string.
            data.projectId?.let { if (it.isNotEmpty()) add("project.id", it) }
            add("feeType", data.feeType)
            // When feeType is exactly "10", all six trip fields are sent and each null is replaced
            // by an empty string, so the keys are present even when blank. For example, a null
            // travelReason yields busiReason with an empty value.
            if (data.feeType == "10") {
                add("startDate", data.startDate ?: "")
                add("endDate", data.endDate ?: "")
                add("busiReason", data.travelReason ?: "")
                add("busiPlace", data.travelAddress ?: "")
                add("num", data.travelNum ?: "")
                add("fyxm", data.travelFeeType ?: "")
            }else{
                add("fyxm2",data.travelFeeType?:"")
                add("company",data.companyName?:"")
                add("remarks",data.remarks?:"")
            }

            // jkje, ytje and ybje are added only when type equals "20". Each defaults to "0"
            // rather than an empty string when the model value is null. For any other type, none
            // of the three keys appear.
            if (data.type == "20") {
                add("jkje", data.borrowAmount ?: "0")
                add("ytje", data.returnAmount ?: "0")
                add("ybje", data.supplementAmount ?: "0")
            }
            // debts is added only when overdraftId is neither null nor empty.
            data.overdraftId.let { if (!it.isNullOrEmpty()) add("debts", it!!) }
            // hj and hjCh are always sent. money is also always present, as an empty string when
            // travelAmount is null, whichever feeType branch ran.
            add("hj", data.totalAmount)
            add("hjCh", data.rmb)
            add("money", data.travelAmount ?: "")   // 出差金费额
            // Attachment ids go under files and are left out when null or empty.
            data.appendixsId?.let { if (it.isNotEmpty()) add("files", it!!) }
        }.build()

        return instance.saveFeeReimbursementAsync(postBody)
    }

    /**
     * 保存费用请款信息
     * @param data 请款信息
     * @return 提交结果
     */
    fun commitPaymentApplyAsync(data: PaymentApplyModel): Deferred<ApiResult<Any>>? {
        // The seven fields above the optional block are always added. The remaining nine are added
        // only when non-null and non-empty.
        val postBody = FormBody.Builder().apply {
            add("name", data.name)
            add("applyPayType", data.applyPayType)
            add("payType", data.payType)
            add("recvPerson", data.receivePerson)
            add("bank", data.bank)
            add("cardId", data.cardId)
            add("payAmount", data.payAmount)
            // project.id is written only for a non-empty projectId, which matches the endpoint
            // choice at the end of the method.
            data.projectId?.let { if (it.isNotEmpty()) add("project.id", it) }
            data.handlePersonId?.let { if (it.isNotEmpty()) add("handlePerson.id", it) }
            data.paidAmount?.let { if (it.isNotEmpty()) add("paidAmount", it) }
            data.unPayAmount?.let { if (it.isNotEmpty()) add("unpayAmount", it) }
            data.contractId?.let { if (it.isNotEmpty()) add("contract.id", it) }
            data.reason?.let { if (it.isNotEmpty()) add("reason", it) }
            // laborFeeType from the model is sent under the key feeType.
            data.laborFeeType?.let { if (it.isNotEmpty()) add("feeType", it) }
            data.remarks?.let { if (it.isNotEmpty()) add("remarks", it) }
            data.appendix?.let { if (it.isNotEmpty()) add("files", it) }
        }.build()

        // The endpoint depends on projectId alone. Null or empty goes to
        // commitPaymentWithoutProjectApplyAsync; anything else goes to commitPaymentApplyAsync.
        // For example, projectId "" produces a body without project.id, posted to the first
        // endpoint. Both endpoints receive the same body.
        return if (data.projectId.isNullOrEmpty())
            instance.commitPaymentWithoutProjectApplyAsync(postBody)
        else
            instance.commitPaymentApplyAsync(postBody)
    }

    /**
     * 采购原材料申请
     * @param data 采购原材料信息
     * @return 提交结果
     */
    fun saveMaterialPurchaseApplyAsync(data: MaterialPurchaseApplyModel): Deferred<ApiResult<Any>>? {
        // Fourteen material fields are required and added as given. Model names map to shorter
        // server keys; for example, nextPurchaseDate goes to yjxccgrq and taxNo goes to ssbm.
        val postBody = FormBody.Builder().apply {
            add("projectId", data.projectId)
            add("demandDate", data.demandDate)
            add("yjxccgrq", data.nextPurchaseDate)
            add("purchaseUse", data.purchaseUse)
            // Mind the mapping of the two money fields: applyAmount goes to univalence, while
            // price further down goes to amount.
            add("univalence", data.applyAmount)
            add("materialPlan", data.materialPlan)
            add("ssbm", data.taxNo)
            add("wzmc", data.materialName)
            add("cglx", data.purchaseType)
            add("ggxh", data.specificationModel)
            add("xxcs", data.detailsParams)
            add("unit", data.unit)
            add("count", data.quantity)
            add("amount", data.price)
            // Six optional fields follow, each omitted when null or empty.
            data.partAContractId?.let { if (it.isNotEmpty()) add("jfhtbh", it) }
            data.companyContractId?.let { if (it.isNotEmpty()) add("gshtglh", it) }
            data.reason?.let { if (it.isNotEmpty()) add("reason", it) }
            data.deliveryAddress?.let { if (it.isNotEmpty()) add("yqfhdz", it) }
            data.deliveryContact?.let { if (it.isNotEmpty()) add("fhlxr", it) }
            data.remark?.let { if (it.isNotEmpty()) add("remarks", it) }
        }.build()

        return instance.saveMaterialPurchaseApplyAsync(postBody)
    }

    /**
     * 获取劳务辅助服务费情况
     * @param contractId 合同Id
     */
    fun getLaborFeeInfoByContractIdAsync(contractId: String): Deferred<ApiResult<LaborFeePaidModel>>? = instance.getLaborFeeInfoByContractIdAsync(contractId)

    /**
     * 获取当前项目劳务剩余预算
     * @param projectId 项目Id
     * @return 当前项目劳务剩余预算
     */
    fun getLaborRemainingBudgetByIdAsync(projectId: String): Deferred<ApiResult<Map<String, String>>>? = instance.getLaborRemainingBudgetByIdAsync(projectId)

    /**
     * 劳务服务费申请信息
     * @param data 劳务服务费申请信息
     */
    fun laborServiceFeeApplyAsync(data: LaborFeeModel): Deferred<ApiResult<Any>>? {
        // Ten required fields come first. projectId is sent as projectId.id, and payWay and
        // thisTimeAmount go under acountType and acountAmount.
        val postBody = FormBody.Builder().apply {
            add("payName", data.payName)
            add("projectId.id", data.projectId)
            add("worksProjectType", data.projectType)
            add("acountType", data.payWay)
            add("acountAmount", data.thisTimeAmount)
            add("progressAmount", data.schedulePayment)
            add("bcsflwf", data.thisTimeLaborFee)
            add("bcsflwfCh", data.thisTimeLaborFeeRMB)
            add("serviceFeeNature", data.laborNature)
            add("feeType", data.laborType)
            // Fourteen optional fields follow, each omitted on null or empty. This method and
            // ownerLaborServiceApplyAsync read the same LaborFeeModel but write many properties
            // under different keys. For example, contractId is contractId.id here and contract.id
            // there, and deductionForBreachOfContract is penalSum here and wykk there.
            data.unitName?.let { if (it.isNotEmpty()) add("deptName", it) }
            data.contractId?.let { if (it.isNotEmpty()) add("contractId.id", it) }
            data.workPlace?.let { if (it.isNotEmpty()) add("workPlace", it) }
            data.settlementTimes?.let { if (it.isNotEmpty()) add("amountTimes", it) }
            data.settlementRate?.let { if (it.isNotEmpty()) add("acountRate", it) }
            // taxRate is sent as rate here. ownerLaborServiceApplyAsync never reads taxRate.
            data.taxRate?.let { if (it.isNotEmpty()) add("rate", it) }
            data.deductionForBreachOfContract?.let { if (it.isNotEmpty()) add("penalSum", it) }
            data.deductionForConstruction?.let { if (it.isNotEmpty()) add("sgaqjqwjxwkk", it) }
            data.deductionForMaterial?.let { if (it.isNotEmpty()) add("clkk", it) }
            data.deductionForOther?.let { if (it.isNotEmpty()) add("qtkk", it) }
            data.laborFeeBalance?.let { if (it.isNotEmpty()) add("lwfyk", it) }
            data.otherFee?.let { if (it.isNotEmpty()) add("qtfy", it) }
            data.remarks?.let { if (it.isNotEmpty()) add("remarks", it) }
            data.appendix?.let { if (it.isNotEmpty()) add("files", it) }
        }.build()

        return instance.LaborServiceFeeApplyAsync(postBody)
    }

    /**
     * 业主方劳务费申请
     * @param data 业主方劳务费申请信息
     */
    fun ownerLaborServiceApplyAsync(data: LaborFeeModel): Deferred<ApiResult<Any>>? {
        // This is the owner-side variant of the same LaborFeeModel. The first four keys and three
        // optional identity fields are followed by eleven required amount and day fields, then the
        // optional settlement and deduction fields. otherFee, remarks and taxRate, which
        // laborServiceFeeApplyAsync uses, are not read here.
        val postBody = FormBody.Builder().apply {
            add("payName", data.payName)
            add("project.id", data.projectId)
            add("proType", data.projectType)
            add("collectType", data.payWay)
            data.unitName?.let { if (it.isNotEmpty()) add("deptName", it) }
            data.contractId?.let { if (it.isNotEmpty()) add("contract.id", it) }
            data.workPlace?.let { if (it.isNotEmpty()) add("workPlace", it) }
            add("lwfhtdj", data.contractPrice)
            add("lwfyjzj", data.contractTotal)
            add("lwfjszgr", data.workTotalDays)
            add("lwfjszj", data.laborFeePaidTotal)
            add("bsqlwfxz", data.laborNature)
            add("bcjsgr", data.workDays)
            add("bcjdk", data.schedulePayment)
            add("yzfjdk", data.paidAmount)
            add("bcsflwf", data.thisTimeLaborFee)
            add("jedx", data.thisTimeLaborFeeRMB)
            add("feeType", data.laborType)
            data.settlementTimes?.let { if (it.isNotEmpty()) add("jscs", it) }
            // Here the key rate carries settlementRate, whereas laborServiceFeeApplyAsync sends
            // settlementRate as acountRate and uses rate for taxRate.
            data.settlementRate?.let { if (it.isNotEmpty()) add("rate", it) }
            data.deductionForBreachOfContract?.let { if (it.isNotEmpty()) add("wykk", it) }
            data.deductionForConstruction?.let { if (it.isNotEmpty()) add("sgaqjqwjxwkk", it) }
            data.deductionForMaterial?.let { if (it.isNotEmpty()) add("clkk", it) }
            data.deductionForOther?.let { if (it.isNotEmpty()) add("qtkk", it) }
            data.laborFeeBalance?.let { if (it.isNotEmpty()) add("lwfyk", it) }
            data.appendix?.let { if (it.isNotEmpty()) add("files", it) }
        }.build()

        return instance.OwnerLaborServiceApplyAsync(postBody)
    }

    /**
     * 保存业主方项目立项信息
     * @param data 立项信息
     */
    fun saveOwnerProjectCreateInfoAsync(data: ProjectBuildInfo): Deferred<ApiResult<Any>>? {
        // The six identity fields use !!, so a null in any of them throws NullPointerException
        // while the form is being built, and no request is made. Empty strings pass and are sent
        // as empty values.
        val postBody = FormBody.Builder().apply {
            add("projectName", data.projectName!!)
            add("clientName", data.buildUnit!!)
            add("clientNature", data.clientLabel!!)
            add("capitalSource", data.clientFundsSource!!)
            add("projectPlace", data.projectAddress!!)
            add("ownerDept", data.partyA!!)

            // Schedule and classification fields are optional and left out when null or empty.
            data.managementMode?.let { if (it.isNotEmpty()) add("manageType", it) }
            data.departmentUser?.let { if (it.isNotEmpty()) add("businessDept", it) }
            data.seller?.let { if (it.isNotEmpty()) add("salesman", it) }
            data.projectMainCategory?.let { if (it.isNotEmpty()) add("projectLargeClass", it) }
            data.projectSubcategory?.let { if (it.isNotEmpty()) add("projectSmallClass", it) }
            data.contractSignedDate?.let { if (it.isNotEmpty()) add("signDate", it) }
            data.expectedTakeAmountDate?.let { if (it.isNotEmpty()) add("collectionDate", it) }
            data.projectCreateDate?.let { if (it.isNotEmpty()) add("startDate", it) }
            data.projectCompleteDate?.let { if (it.isNotEmpty()) add("endDate", it) }

            // The whole first analysis block, including runMode, is added only when
            // freeProjectAnalysisOne is non-null. Without it, the body has no runMode key at all.
            data.freeProjectAnalysisOne?.let {
                // The three boolean flags are encoded as "1" for true and "0" for false. All three
                // are always sent whenever the block exists.
                add("jszc", if (it.isNeedTechnologyHelp) "1" else "0")
                add("sggl", if (it.isConstrucationManagement) "1" else "0")
                add("scbzjl", if (it.marketManagerCommission) "1" else "0")
                it.sellDevPurchaseContract?.let { if (it.isNotEmpty()) add("sbcglhtje", it) }
                it.sellServiceContract?.let { if (it.isNotEmpty()) add("cbwhwxfwlhtje", it) }
                it.sellProjectContract?.let { if (it.isNotEmpty()) add("gclhtje", it) }
                // Subtotals such as srxj, wlcgzcxj and rgcgzcxj are written through string
                // templates. They are therefore sent whatever their value, including zero, unlike
                // the guarded line items around them.
                add("srxj", "${it.sellTotalAmount}")
                it.purchasePrimaryDev?.let { if (it.isNotEmpty()) add("zsblcgje", it) }
                it.purchaseSoftware?.let { if (it.isNotEmpty()) add("rjlcgje", it) }
                it.purchaseAuxiliary?.let { if (it.isNotEmpty()) add("fclcgje", it) }
                it.purchaseWithoutInvoice?.let { if (it.isNotEmpty()) add("wpcgje", it) }
                add("wlcgzcxj", "${it.purchaseMaterialTotalAmount}")
                it.laborCosts?.let { if (it.isNotEmpty()) add("sgcrglje", it) }
                it.laborService?.let { if (it.isNotEmpty()) add("fwlje", it) }
                it.construcation?.let { if (it.isNotEmpty()) add("sghcllje", it) }
                it.warrantyMaintain?.let { if (it.isNotEmpty()) add("zbwhwxje", it) }
                add("rgcgzcxj", "${it.laborCostTotalAmount}")    // 人工材料小计
                // 滚动模式相关
                if (data.pageType == "110") {
                    add("investorAge", "${it.subProjectMonths}")    // 垫资月数
                    add("rollBackAge", "${it.costRecoveryMonths}")  // 回款月数
                    add("rollBackMoney", "${it.everyTimeCostRecovery}")  // 每次回款额度
                    add("rollBackPeriod", "${it.periodOfPayment}")  // 回款周期
                    add("runMode", "1")
                } else {
                    add("runMode", "2")
                }
            }
            // The second analysis block is added only when freeProjectAnalysisTwo is non-null, and
            // each entry is dropped when null or empty.
            data.freeProjectAnalysisTwo?.let {
                it.sellTeamCommission?.let { if (it.isNotEmpty()) add("scxstdtc1", it) }
                it.sellTeamCommission2?.let { if (it.isNotEmpty()) add("scxstdtc3", it) }
                // The two commission rates are sent only when the first block exists and its
                // marketManagerCommission is true. Comparing with == true turns a missing first
                // block into false. The commission amounts just above are sent regardless of that
                // flag.
                if (data.freeProjectAnalysisOne?.marketManagerCommission == true) {
                    it.sellTeamCommissionRate?.let { if (it.isNotEmpty()) add("scxstdtc1lv", it) }
                    it.sellTeamCommissionRate2?.let { if (it.isNotEmpty()) add("scxstdtc3lv", it) }
                }
                it.incomeYearsRate?.let { if (it.isNotEmpty()) add("nhl", it) }

                it.businessExpenses?.let { if (it.isNotEmpty()) add("swfzcje", it) }    // 商务费支出金额
                it.marketFeeExpense?.let { if (it.isNotEmpty()) add("scfzcje", it) }    // 市场费支出金额：市场部支出
                it.managementConstrucationFee?.let { if (it.isNotEmpty()) add("sgglfje", it) }  // 施工管理费金额
                it.managementExpenseTotal?.let { if (it.isNotEmpty()) add("glfxj", it) }    // 管理费小计
                it.loanInterest?.let { if (it.isNotEmpty()) add("lxzcje", it) }     // 利息支出金额
                it.sellTax?.let { if (it.isNotEmpty()) add("sczcje", it) }      // 销售税金金额
                it.technologyCommission?.let { if (it.isNotEmpty()) add("yzbje", it) }  // 研制部金额
                it.projectManagerCommission?.let { if (it.isNotEmpty()) add("xmsybje", it) }    // 项目部金额(项目所有部)
                it.riskCtrl?.let { if (it.isNotEmpty()) add("fxkzje", it) }     // 风险控制金额(受险部)
                it.mustFeeExpense?.let { if (it.isNotEmpty()) add("yxcbzcje", it) }  // 营销成本支出金额(受险部)
                it.projectBasicProfit?.let { if (it.isNotEmpty()) add("xmjclrje", it) }  // 项目基础利润金额
                it.projectBasicProfitRate?.let { if (it.isNotEmpty()) add("xmjclrl", it) }  // 项目基础利润率
                it.companyProfit?.let { if (it.isNotEmpty()) add("gskfpje", it) }       // 公司可分配金额
                it.companyProfitRate?.let { if (it.isNotEmpty()) add("gskfplrl", it) }   // 公司可分配利润率
            }
            // appedixId is read from the top-level model, so attachments are sent even when both
            // analysis blocks are null.
            data.appedixId?.let { if (it.isNotEmpty()) add("files", it) }
        }.build()

        return instance.saveOwnerProjectCreateInfoAsync(postBody)
    }

    /**
     * 保存发包、总承包、劳务项目信息
     * @param data 立项信息
     */
    fun saveProjectCreateInfoAsync(data: ProjectBuildInfo): Deferred<ApiResult<Any>>? {
        // Only projectName, projectType and projectAddress go through !! here. buildUnit,
        // clientLabel, clientFundsSource and partyA, which the owner variant requires, are
        // optional in this method and use different keys.
        val postBody = FormBody.Builder().apply {
            add("projectName", data.projectName!!)
            add("projectType", data.projectType!!)
            add("projectPlace", data.projectAddress!!)

            data.managementMode?.let { if (it.isNotEmpty()) add("manageWay", it) }
            data.buildUnit?.let { if (it.isNotEmpty()) add("clientDept", it) }
            data.clientLabel?.let { if (it.isNotEmpty()) add("clientNature", it) }
            data.clientFundsSource?.let { if (it.isNotEmpty()) add("sourceOfFund", it) }
            data.partyA?.let { if (it.isNotEmpty()) add("proprietorDept", it) }
            // cooperationCommissioner is sent as hzbzgy, while saveCooperationProjectInfoAsync
            // sends departmentUser under that same key.
            data.cooperationCommissioner?.let { if (it.isNotEmpty()) add("hzbzgy", it) }
            data.seller?.let { if (it.isNotEmpty()) add("salesman", it) }
            data.contractSignedDate?.let { if (it.isNotEmpty()) add("signDate", it) }
            data.reportBuildDate?.let { if (it.isNotEmpty()) add("applyDate", it) }
            data.projectCreateDate?.let { if (it.isNotEmpty()) add("startDate", it) }
            data.projectCompleteDate?.let { if (it.isNotEmpty()) add("endDate", it) }

            // This method reads cooperationProjectAnalysisOne rather than freeProjectAnalysisOne.
            // Its totals are sent through string templates whenever the block exists.
            data.cooperationProjectAnalysisOne?.let { ftpa ->
                add("sbcglhtje", "${ftpa.sellDevIncome}")
                add("gclhtje", "${ftpa.sellProjectIncome}")
                add("cbwhwxfwlhtje", "${ftpa.sellServiceIncome}")
                add("srxj", "${ftpa.sellIncomeTotal}")
                // glfsl takes managementMaterialIncomeRate when that rate is non-null. add returns
                // the builder, so let never yields null, and the elvis branch runs only when the
                // material rate is null; it then falls back to managementLaborIncomeRate. For
                // example, a null material rate with a labor rate of "6" sends glfsl=6. If both
                // rates are null, glfsl is omitted.
                ftpa.managementMaterialIncomeRate?.let { add("glfsl", "$it") } ?: ftpa.managementLaborIncomeRate?.let { add("glfsl", "$it") }
                add("glfxj", "${ftpa.managementFeeTotal}")
                ftpa.purchasePrimaryDev?.let { if (it.isNotEmpty()) add("zsblcgje", it) }
                ftpa.purchaseLaborCost?.let { if (it.isNotEmpty()) add("sgcrglje", it) }
                add("cgsgcbxj", "${ftpa.purchaseTotalAmount}")
                // xstcsl is added only when sellerCommissionTaxRate is non-null; it is not checked
                // for emptiness like the string line items.
                ftpa.sellerCommissionTaxRate?.let { add("xstcsl", "${ftpa.sellerCommissionTaxRate}") }
                add("xstcje", "${ftpa.sellerCommissionAmount}")
                add("yxcbzcjine", "${ftpa.expensesAndCommission}")
                add("yxcbzcje", "${ftpa.mustExpenseWithManagementTax}")
                add("fxjje", "${ftpa.riskAmount}")
                add("cbzcxj", "${ftpa.costTotal}")
                ftpa.profitCostTotal?.let { if (it.isNotEmpty()) add("xmlrje", it) }
                ftpa.companyProfit?.let { if (it.isNotEmpty()) add("gskzpje", it) }
                ftpa.companyProfitRate?.let { if (it.isNotEmpty()) add("gskfplrl", it) }
            }
            // partnerType is always "2" here. It is set outside the analysis block, so it is
            // present even when cooperationProjectAnalysisOne is null.
            add("partnerType", "2")
            data.appedixId?.let { if (it.isNotEmpty()) add("files", it) }
        }.build()

        // This body goes to the service method saveCooperationProjectInfoAsync. The wrapper of
        // that name below posts to saveCooperationToCoopProjectInfoAsync instead.
        return instance.saveCooperationProjectInfoAsync(postBody)
    }

    /**
     * 保存发包、总承包、劳务合作伙伴项目立项信息
     * @param data 立项信息
     */
    fun saveCooperationProjectInfoAsync(data: ProjectBuildInfo): Deferred<ApiResult<Any>>? {
        // These are the same six !!-guarded identity fields as in the owner variant, sent under
        // the cooperation keys clientDept, sourceOfFund and proprietorDept.
        val postBody = FormBody.Builder().apply {
            add("projectName", data.projectName!!)
            add("clientDept", data.buildUnit!!)
            add("clientNature", data.clientLabel!!)
            add("sourceOfFund", data.clientFundsSource!!)
            add("projectPlace", data.projectAddress!!)
            add("proprietorDept", data.partyA!!)

            data.managementMode?.let { if (it.isNotEmpty()) add("manageWay", it) }
            // departmentUser is sent as hzbzgy, and projectMainCategory is sent as projectType.
            data.departmentUser?.let { if (it.isNotEmpty()) add("hzbzgy", it) }
            data.seller?.let { if (it.isNotEmpty()) add("salesman", it) }
            data.projectMainCategory?.let { if (it.isNotEmpty()) add("projectType", it) }
            data.projectSubcategory?.let { if (it.isNotEmpty()) add("projectSmallClass", it) }
            data.contractSignedDate?.let { if (it.isNotEmpty()) add("signDate", it) }
            data.expectedTakeAmountDate?.let { if (it.isNotEmpty()) add("collectionDate", it) }
            data.projectCreateDate?.let { if (it.isNotEmpty()) add("startDate", it) }
            data.projectCompleteDate?.let { if (it.isNotEmpty()) add("endDate", it) }

            // Every key in this block carries a partner prefix. Whenever the block exists, the
            // four rolling-payment fields are sent without any pageType check. None of the three
            // boolean flags from the owner variant are sent.
            data.freeProjectAnalysisOne?.let {
                it.sellDevPurchaseContract?.let { if (it.isNotEmpty()) add("partnersbcglhtje", it) }
                it.sellServiceContract?.let { if (it.isNotEmpty()) add("partnercbwhwxfwlhtje", it) }
                it.sellProjectContract?.let { if (it.isNotEmpty()) add("partnergclhtje", it) }
                add("partnersrxj", "${it.sellTotalAmount}")
                it.purchasePrimaryDev?.let { if (it.isNotEmpty()) add("partnerzsblcgje", it) }
                it.purchaseSoftware?.let { if (it.isNotEmpty()) add("partnerrjlcgje", it) }
                it.purchaseAuxiliary?.let { if (it.isNotEmpty()) add("partnerfclcgje", it) }
                it.purchaseWithoutInvoice?.let { if (it.isNotEmpty()) add("partnerwpcgje", it) }
                add("partnerwlcgzcxj", "${it.purchaseMaterialTotalAmount}")
                it.laborCosts?.let { if (it.isNotEmpty()) add("partnersgcrglje", it) }
                it.laborService?.let { if (it.isNotEmpty()) add("partnerfwlje", it) }
                it.construcation?.let { if (it.isNotEmpty()) add("partnersghcllje", it) }
                it.warrantyMaintain?.let { if (it.isNotEmpty()) add("partnerzbwhwxje", it) }
                add("partnerrgcgzcxj", "${it.laborCostTotalAmount}")    // 人工材料小计

                add("investorAge", "${it.subProjectMonths}")    // 垫资月数
                add("rollBackAge", "${it.costRecoveryMonths}")  // 回款月数
                add("rollBackMoney", "${it.everyTimeCostRecovery}")  // 每次回款额度
                add("rollBackPeriod", "${it.periodOfPayment}")  // 回款周期
                // partnerType is set only inside this block, so a null freeProjectAnalysisOne
                // leaves it out, unlike the fixed "2" in saveProjectCreateInfoAsync.
                add("partnerType", "1")
            }
            // Unlike the owner variant, the commission amounts here are sent without consulting
            // marketManagerCommission, and the commission rates are never sent.
            data.freeProjectAnalysisTwo?.let {
                it.businessExpenses?.let { if (it.isNotEmpty()) add("partnerswfzcje", it) }    // 商务费支出金额
                it.marketFeeExpense?.let { if (it.isNotEmpty()) add("partnerscfzcje", it) }    // 市场费支出金额：市场部支出
                it.managementConstrucationFee?.let { if (it.isNotEmpty()) add("partnersgglfje", it) }  // 施工管理费金额
                it.managementExpenseTotal?.let { if (it.isNotEmpty()) add("partnerglfxj", it) }    // 管理费小计
                it.loanInterest?.let { if (it.isNotEmpty()) add("partnerlxzcje", it) }     // 利息支出金额
                it.sellTax?.let { if (it.isNotEmpty()) add("partnersczcje", it) }      // 销售税金金额
                it.technologyCommission?.let { if (it.isNotEmpty()) add("partneryzbje", it) }  // 研制部金额
                it.projectManagerCommission?.let { if (it.isNotEmpty()) add("partnerxmsybje", it) }    // 项目部金额(项目所有部)
                it.riskCtrl?.let { if (it.isNotEmpty()) add("partnerfxkzje", it) }     // 风险控制金额(受险部)
                it.mustFeeExpense?.let { if (it.isNotEmpty()) add("partneryxcbzcje", it) }  // 营销成本支出金额(受险部)
                it.projectBasicProfit?.let { if (it.isNotEmpty()) add("partnerxmjclrje", it) }  // 项目基础利润金额
                it.projectBasicProfitRate?.let { if (it.isNotEmpty()) add("partnerxmjclrl", it) }  // 项目基础利润率
                it.sellTeamCommission?.let { if (it.isNotEmpty()) add("partnerscxstdtc1", it) }
                it.sellTeamCommission2?.let { if (it.isNotEmpty()) add("partnerscxstdtc3", it) }
                it.companyProfit?.let { if (it.isNotEmpty()) add("partnergskfpje", it) }       // 公司可分配金额
                it.companyProfitRate?.let { if (it.isNotEmpty()) add("partnergskfplrl", it) }   // 公司可分配利润率
                it.incomeYearsRate?.let { if (it.isNotEmpty()) add("partnernhl", it) }
            }
            data.appedixId?.let { if (it.isNotEmpty()) add("files", it) }
        }.build()

        return instance.saveCooperationToCoopProjectInfoAsync(postBody)
    }

    /**
     * This returns the raw JsonObject rather than an ApiResult, so the caller reads the page
     * structure itself.
     */
    fun getFinanceListAsync(pageNo: Int): Deferred<JsonObject>? = instance.getFinanceListAsync(pageNo)

    /**
     * 请款信息保存(资金类)
     * @param reason 事由
     * @param amount 金额
     * @param projectId 项目编号
     * @param feeType 请款类型
     */
    fun saveReserveFundApplyAsync(reason: String, amount: String, projectId: String? = null, feeType: String? = null): Deferred<ApiResult<Any>>? {
        // projectId and feeType are put only when non-empty, so a call with just reason and amount
        // produces a two-entry map. The map is handed to the service without further conversion.
        val map = HashMap<String, Any?>().apply {
            put("reason", reason)
            put("amount", amount)
            if (!projectId.isNullOrEmpty()) put("projectId", projectId)
            if (!feeType.isNullOrEmpty()) put("feeType", feeType)
        }

        return instance.saveReserveFundApplyAsync(map)
    }

    /**
     * 获取逾期信息
     */
    fun getArrearsInfoAsync(): Deferred<ApiResult<String>>? = instance.getArrearsInfoAsync()

    /**
     * 获取项目费用预算详情
     * @param projectId 项目id
     */
    fun getFeeBudgetAsync(projectId: String): Deferred<ApiResult<FeeBudgetModel>>? = instance.getFeeBudgetAsync(projectId)

    /**
     * 保存费用报销信息
     */
    fun saveFeeApplyInfoAsync(data: TenderDepositModel): Deferred<ApiResult<Any>>? {
        // Four fields are required. chargeUnit is sent as recvDept, amountStatus as capitalStatus
        // and returnDate as backTime; each of these is omitted on null or empty.
        val postBody = FormBody.Builder().apply {
            add("projectId", data.projectId)
            add("amount", data.amount)
            add("payWay", data.payWay)
            add("payDate", data.payDate)
            data.bank?.let { if (it.isNotEmpty()) add("bank", it) }
            data.cardId?.let { if (it.isNotEmpty()) add("cardId", it) }
            data.chargeUnit?.let { if (it.isNotEmpty()) add("recvDept", it) }
            data.amountStatus?.let { if (it.isNotEmpty()) add("capitalStatus", it) }
            data.remarks?.let { if (it.isNotEmpty()) add("remarks", it) }
            data.appendix?.let { if (it.isNotEmpty()) add("files", it) }
            data.returnDate?.let { if (it.isNotEmpty()) add("backTime", it) }
        }.build()

        return instance.saveFeeApplyInfoAsync(postBody)
    }

    /**
     * 保存外包费用申请
     */
    fun saveOutsourcingFeeApplyAsync(data: TenderDepositModel): Deferred<ApiResult<Any>>? {
        // Here the card number is sent as bankId, whereas saveFeeApplyInfoAsync sends the same
        // cardId property as cardId. payWay and payDate are not sent by this method.
        val postBody = FormBody.Builder().apply {
            add("projectId", data.projectId)
            add("amount", data.amount)
            data.bank?.let { if (it.isNotEmpty()) add("bank", it) }
            data.cardId?.let { if (it.isNotEmpty()) add("bankId", it) }
            data.chargeUnit?.let { if (it.isNotEmpty()) add("recvDept", it) }
            data.remarks?.let { if (it.isNotEmpty()) add("remarks", it) }
            data.appendix?.let { if (it.isNotEmpty()) add("files", it) }
        }.build()

        return instance.saveOutsourcingFeeApplyAsync(postBody)
    }

    /**
     * 保存标书费申请
     */
    fun saveTenderFileFeeApplyAsync(data: TenderDepositModel): Deferred<ApiResult<Any>>? {
        val postBody = FormBody.Builder().apply {
            add("projectId", data.projectId)
            add("amount", data.amount)
            add("buyWay", data.buyWay)
            // Bank, card and payee are included only when isCompanyBuy is true; otherwise they are
            // dropped even if the model holds values. buyWay is always sent.
            if (data.isCompanyBuy) {
                data.bank?.let { if (it.isNotEmpty()) add("bank", it) }
                data.cardId?.let { if (it.isNotEmpty()) add("bankId", it) }
                data.chargeUnit?.let { if (it.isNotEmpty()) add("recvDept", it) }
            }
            data.tenderUnit?.let { if (it.isNotEmpty()) add("tenderDept", it) }
            data.remarks?.let { if (it.isNotEmpty()) add("remarks", it) }
            data.appendix?.let { if (it.isNotEmpty()) add("files", it) }
        }.build()

        return instance.saveTenderFileFeeApplyAsync(postBody)
    }

    /**
     * 保存招标分公司代招费申请
     */
    fun saveTenderProxyFeeApplyAsync(data: TenderDepositModel): Deferred<ApiResult<Any>>? {
        val postBody = FormBody.Builder().apply {
            add("projectId", data.projectId)
            add("amount", data.amount)
            add("buyWay", data.buyWay)
            // takeFromDeposit is always sent, as "1" or "0". When it is "1", the bank, card and
            // payee fields are left out even if the model holds values.
            add("takeFromDeposit", if (data.isDeductionDeposit) "1" else "0")
            if (!data.isDeductionDeposit) {
                data.bank?.let { if (it.isNotEmpty()) add("bank", it) }
                data.cardId?.let { if (it.isNotEmpty()) add("bankId", it) }
                data.chargeUnit?.let { if (it.isNotEmpty()) add("recvDept", it) }
            }

            data.tenderUnit?.let { if (it.isNotEmpty()) add("tenderDept", it) }
            data.remarks?.let { if (it.isNotEmpty()) add("remarks", it) }
            data.appendix?.let { if (it.isNotEmpty()) add("files", it) }
        }.build()

        return instance.saveTenderproxyFeeApplyAsync(postBody)
    }

    /**
     * 保存履约保证金申请信息
     */
    fun commitFeeApplyAsync(data: ProjectPerBondModel): Deferred<ApiResult<Any>>? {
        // The seven fields above are put unconditionally, so their keys are in the map even when a
        // value is null. The four below are left out on null or empty. chargeUnit goes under
        // takeDept here, not recvDept as in the TenderDepositModel forms.
        val map = HashMap<String, Any?>().apply {
            put("projectId", data.projectId)
            put("takeDept", data.chargeUnit)
            put("bank", data.bank)
            put("cardId", data.cardId)
            put("amount", data.amount)
            put("payWay", data.payWay)
            put("payDate", data.payDate)
            data.returnDate?.let { if (it.isNotEmpty()) put("backTime", it) }
            data.remark?.let { if (it.isNotEmpty()) put("remarks", it) }
            data.capitalStatus?.let { if (it.isNotEmpty()) put("capitalStatus", it) }
            data.appendix?.let { if (it.isNotEmpty()) put("files", it) }
        }

        return instance.commitFeeApplyAsync(map)
    }

    /**
     * 保存项目数据信息
     */
    fun addProjectDataAsync(projectId: String, dataName: String, dataType: String, appendixIds: String?): Deferred<ApiResult<Any>>? {
        val map = HashMap<String, Any?>().apply {
            put("projectId", projectId)
            put("docName", dataName)
            put("type", dataType)
            // files is set only when appendixIds is non-null and non-empty.
            appendixIds?.let { if (it.isNotEmpty()) put("files", appendixIds) }
        }
        return instance.addProjectDataAsync(map)
    }

    /**
     * 获取项目数据列表
     */
    fun getProjectDataListAsync(projectId: String): Deferred<ApiResult<List<ProjectDataModel>>>? = instance.getProjectDataListAsync(projectId)

    /**
     * 项报周计划相关
     */
    private const val SAVE_PROJECT_WEEKLY_PATH = "add"
    /**
     * These values are passed to saveOrUpdateProjectWeeklyAsync as the path, choosing between
     * creating and updating a weekly plan.
     */
    private const val UPDATE_PROJECT_WEEKLY_PATH = "update"

    /**
     * 获取项目周计划列表
     * @param pageNo 页码
     * @param date 日期
     */
    fun getProjectWeeklyListAsync(pageNo: Int, date: String): Deferred<ApiResult<List<ProjectPlanOfWeek>>>? = instance.getProjectWeeklyListAsync(pageNo, date)

    /**
     * 获取项目周计划明细
     * @param id 项目周计划ID
     */
    fun getProjectWeeklyDetailsAsync(id: String): Deferred<ApiResult<ProjectWeeklyDetail>>? = instance.getProjectWeeklyDetailsAsync(id)

    /**
     * 添加或修改项报周计划
     */
    fun addOrUpdateProjectWeeklyAsync(
            weeklyId: String?,
            projectId: String, planOfWeek: String, doneOfWeek: String,
            undone: String?, planOfNextWeek: String, remarks: String? = null, appendixId: String? = null
    ): Deferred<ApiResult<Any>>? {
        // The four other text fields are always put; undone, remarks and appendixId are left out
        // when null or empty.
        val data = HashMap<String, Any?>().apply {
            put("projectId", projectId)
            put("bzjh", planOfWeek)
            put("bzwcqk", doneOfWeek)
            undone?.let { if (it.isNotEmpty()) put("bzyl", it) }
            put("xzjh", planOfNextWeek)
            remarks?.let { if (it.isNotEmpty()) put("remarks", it) }
            appendixId?.let { if (it.isNotEmpty()) put("files", it) }
        }

        // A non-empty weeklyId selects the update path and adds id to the already built map;
        // otherwise the add path is used with no id. For example, weeklyId null or "" posts a new
        // plan, while "42" updates plan 42 with the same fields.
        val path = if (!weeklyId.isNullOrEmpty()) {
            data["id"] = weeklyId
            UPDATE_PROJECT_WEEKLY_PATH
        } else {
            SAVE_PROJECT_WEEKLY_PATH
        }
        return instance.saveOrUpdateProjectWeeklyAsync(path, data)
    }

    /**
     * 删除项照周计划
     */
    fun deleteProjectWeeklyAsync(id: String): Deferred<ApiResult<Any>>? = instance.deleteProjectWeeklyAsync(id)

    /**
     * 保存招标项目立项信息
     * @param data 招标项目立项信息
     */
    fun saveTenderProjectInfoAsync(data: TenderProjectModel): Deferred<ApiResult<Any>>? {
        // Seventeen fields are sent unconditionally. tenRegUserId is converted with toString, and
        // tenderAddress is sent under the key lcoal.
        val postBody = FormBody.Builder().apply {
            add("proCode", data.proCode)
            add("proName", data.proName)
            add("proType", data.proType)
            add("lcoal", data.tenderAddress)
            add("dutyBy", data.tenderPerson)
            add("tenderDate", data.tenderDate)
            add("conUnit", data.buildUnit)
            add("contractAmou", data.contractAmount)
            add("contacts", data.contact)
            add("mobile", data.phone)
            add("proStatus", data.proStatus)
            add("budAmou", data.tenderCost)
            add("tenderUnit", data.tenderUnit)
            add("designUnit", data.designUnit)
            add("proId", data.projectId)
            add("type", data.type)
            add("tenRegUserId", data.tenRegUserId.toString())
            // projectProfile and remarks are read without ?., so they are treated as non-null and
            // dropped only when empty. appendixIds may also be null.
            data.projectProfile.let { if (it.isNotEmpty()) add("introduce", it) }     // 项目简介
            data.appendixIds?.let { if (it.isNotEmpty()) add("files", it) }     // 附件
            data.remarks.let { if (it.isNotEmpty()) add("remarks", it) }     // 备注
        }.build()

        return instance.saveTenderProjectInfoAsync(postBody)
    }

    /**
     * 保存招标文件信息
     * @param projectId 项目编号
     * @param amount 标书费用（可选参数）
     * @param projectProperty 项目性质（可选参数）
     * @param tenderContent 招标内容（可选参数）
     * @param manager 招标项目负责人（可选参数）
     * @param appendix 附件（可选参数）
     * @return 保存结果
     */
    fun tenderFileInfoCommitAsync(
            projectId: String,
            amount: String? = null,
            projectProperty: String? = null,
            tenderContent: String? = null,
            manager: String? = null,
            appendix: String? = null
    ): Deferred<ApiResult<Any>>? {
        // Only projectId is required. Each optional argument is put only when non-null and
        // non-empty, so calling with just a projectId sends a one-entry map.
        val data = HashMap<String, Any?>().apply {
            put("projectId", projectId)
            if (!amount.isNullOrEmpty()) put("tenderAmount", amount)
            if (!projectProperty.isNullOrEmpty()) put("projectNature", projectProperty)// 项目性质
            if (!tenderContent.isNullOrEmpty()) put("tenderContent", tenderContent) // 招标内容
            if (!manager.isNullOrEmpty()) put("specificManager", manager)// 招标项目负责人
            if (!appendix.isNullOrEmpty()) put("files", appendix) // 附件
        }

        return instance.tenderFileInfoCommitAsync(data)
    }

    /**
     * 获取合同相关信息
     * @param contractId 合同编号
     */
    fun getContractRelatedInfoAsync(contractId: String): Deferred<ApiResult<ContractInfo>>? = instance.getContractRelatedInfoAsync(contractId)

    /**
     * 获取合同编号
     * @param projectId 项目编号
     * @param pageNo 页码
     * @return 合同编号列表
     */
    fun getContractNoByProjectIdAsync(projectId: String, pageNo: Int): Deferred<ApiResult<List<ContractNoModel>>>? = instance.getContractNoByProjectIdAsync(projectId, pageNo)

    /**
     * 获取开户银行列表
     * @return 开户银行列表
     */
    fun getBankAccountListAsync(): Deferred<ApiResult<List<BankAccountModel>>>? = instance.getBankAccountListAsync()

    /**
     * 获取外部领用证章列表
     * @param projectId 项目编号
     * @param type 类型
     * @return 外部领用证章列表
     */
    fun getOutsideCardIdListAsync(projectId: String, type: String): Deferred<ApiResult<List<OutsideCardIdModel>>>? = instance.getOutsideCardIdListAsync(projectId, type)

    /**
     * 保存开票信息
     * @param data 开票信息
     * @return 保存结果
     */
    fun saveInvoiceInfoAsync(data: InvoiceModel): Deferred<ApiResult<Any>>? {
        // Eleven fields are required: the payer unit, applicant, reason, content, project, type,
        // amount, amountRMB, collectType, isSubcontract and taxRate.
        val postBody = FormBody.Builder().apply {
            add("kpfkdw", data.invoicePayUnit)
            add("applyDeptUser", data.applyUnit)
            add("applyReason", data.reason)
            add("invoiceContent", data.content)
            add("projectId", data.projectId)
            add("invoiceType", data.type)
            add("amount", data.amount)
            add("amountCh", data.amountRMB)
            add("collectType", data.collectType)
            add("sflwfb", data.isSubcontract)
            add("rate", data.taxRate)

            // Optional tax estimates and cost-ticket details follow, each omitted when null or
            // empty. Attachments go under attach here, not files as in the other forms.
            data.outsideCardId?.let { if (it.isNotEmpty()) add("enocCertId", it) }
            data.nonLocalPay?.let { if (it.isNotEmpty()) add("stydyj", it) }
            data.otherNonLocalPay?.let { if (it.isNotEmpty()) add("gkydyj", it) }
            data.localPayTax?.let { if (it.isNotEmpty()) add("bdzzs", it) }
            data.attachTax?.let { if (it.isNotEmpty()) add("fjyj", it) }
            data.corporateIncomeTax?.let { if (it.isNotEmpty()) add("qysdsyj", it) }
            data.stampDuty?.let { if (it.isNotEmpty()) add("yhsyj", it) }
            data.totalPay?.let { if (it.isNotEmpty()) add("total", it) }
            data.isProvide?.let { if (it.isNotEmpty()) add("sfyj", it) }
            data.isProvideCostTicket?.let { if (it.isNotEmpty()) add("cbpsftg", it) }
            data.costTicketRate?.let { if (it.isNotEmpty()) add("cbpbl", it) }
            data.costTicketType?.let { if (it.isNotEmpty()) add("cbplb", it) }
            data.costTaxRate?.let { if (it.isNotEmpty()) add("cbpsl", it) }
            data.costTicketAmount?.let { if (it.isNotEmpty()) add("cbpje", it) }
            data.factDesc?.let { if (it.isNotEmpty()) add("qksm", it) }
            data.receiverId?.let { if (it.isNotEmpty()) add("zljsr", it) }
            data.appedix?.let { if (it.isNotEmpty()) add("attach", it) }
            data.remarks?.let { if (it.isNotEmpty()) add("remarks", it) }
        }.build()

        return instance.saveInvoiceInfoAsync(postBody)
    }
}
