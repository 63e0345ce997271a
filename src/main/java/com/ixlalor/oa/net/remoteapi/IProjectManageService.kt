package com.ixlalor.oa.net.remoteapi

import com.google.gson.JsonObject
import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.finance.BankAccountModel
import com.ixlalor.oa.model.project.ContractInfo
import com.ixlalor.oa.model.project.ContractNoModel
import com.ixlalor.oa.model.project.FeeBudgetModel
import com.ixlalor.oa.model.project.LaborFeePaidModel
import com.ixlalor.oa.model.project.OutsideCardIdModel
import com.ixlalor.oa.model.project.ProjectDataModel
import com.ixlalor.oa.model.project.ProjectPlanOfWeek
import com.ixlalor.oa.model.project.ProjectWeeklyDetail
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 *
 * Description : 项目管理页面接口
 */
interface IProjectManageService {

    /**
     * 新建项目信息保存
     */
    @POST("/a/projectapply/projectapply/projectApplyBaseInfo/app/save")
    fun saveOwnerProjectCreateInfoAsync(@Body body : RequestBody) : Deferred<ApiResult<Any>>

    /**
     * 项目新建获取合作项目基本信息保存
     */
    @POST("/a/projectapply/teamproject/teamProjectInfo/app/save")
    fun saveCooperationProjectInfoAsync(@Body body : RequestBody) : Deferred<ApiResult<Any>>

    /**
     * 合作项目新建-附表
     */
    @POST("/a/projectapply/teamproject/teamProjectInfo/app/attached/save")
    fun saveCooperationToCoopProjectInfoAsync(@Body body : RequestBody) : Deferred<ApiResult<Any>>

    /**
     * 招标项目基本信息保存
     */
    @POST("/a/item/tender/tenReg/app/save")
    fun saveTenderProjectInfoAsync(@Body body : RequestBody) : Deferred<ApiResult<Any>>

    /**
     * 获取债务列表
     */
    @FormUrlEncoded
    @POST("/a/finance/financedebt/financeDebt/app/userData")
    fun getFinanceListAsync(@Field("pageNo") pageNo : Int ) : Deferred<JsonObject>

    /**
     * 根据项目id获取合同编号列表
     */
    @FormUrlEncoded
    @POST("/a/app/project/projectContractExp/getProjectContracts")
    fun getContractNoByProjectIdAsync(@Field("projectId") projectId : String , @Field("pageNo") pageNo : Int) : Deferred<ApiResult<List<ContractNoModel>>>

    /**
     * 费用报销申请
     */
    @POST("/a/project/charge/proClaimingExpenses/app/save")
    fun saveFeeReimbursementAsync(@Body body : RequestBody) : Deferred<ApiResult<Any>>

    /**
     * 获取卡信息列表
     */
    @FormUrlEncoded
    @POST("/a/project/foreigneconcert/foreignEconomicCert/app/list")
    fun getOutsideCardIdListAsync(@Field("projectId") projectId:String,@Field("type") type:String) : Deferred<ApiResult<List<OutsideCardIdModel>>>
    /**
     * 获取合同对应的信息
     * contractId 	String	合同ID
     */
    @POST("/a/project/charge/pay/projectPayApply/getContractAmountInfo")
    fun getContractRelatedInfoAsync(@Query("contractId") contractId:String) : Deferred<ApiResult<ContractInfo>>
    /**
     * 获取银行卡列表接口
     */
    @POST("/a/finance/financeaccount/financeAccount/app/list")
    fun getBankAccountListAsync() : Deferred<ApiResult<List<BankAccountModel>>>

    /**
     * 保存项目开发费申请
     */
    @POST("/a/project/charge/pay/projectPayApply/app/save")
    fun commitPaymentApplyAsync(@Body body : RequestBody) : Deferred<ApiResult<Any>>

    /**
     * 非项目开发费申请
     */
    @POST("/a/project/charge/pay/financePayApply/app/save")
    fun commitPaymentWithoutProjectApplyAsync(@Body body: RequestBody): Deferred<ApiResult<Any>>

    /**
     * 标讯文件信息提交接口
     */
    @FormUrlEncoded
    @POST("/a/item/tenderdoc/tenderDoc/app/save")
    fun tenderFileInfoCommitAsync(@FieldMap args:Map<String,@JvmSuppressWildcards Any?>) : Deferred<ApiResult<Any>>

    /**
     * 业主类项目额度 及获取余额
     */
    @GET("/a/project/charge/expenses/proClaimingExpenses/app/getSurplus")
    fun getFeeBudgetAsync(@Query("projectId") projectId : String) : Deferred<ApiResult<FeeBudgetModel>>
    /**
     * 获取劳务类项目申请额度
     */
    @FormUrlEncoded
    @POST("/a/project/charge/servicefee/proServiceFee/app/getSurplus")
    fun getLaborRemainingBudgetByIdAsync(@Field("projectId") projectId : String) : Deferred<ApiResult<Map<String,String>>>

    /**
     * 根据合同id获取劳务费信息
     */
    @FormUrlEncoded
    @POST("/a/project/charge/servicefee/proServiceFee/contractInfo")
    fun getLaborFeeInfoByContractIdAsync(@Field("contractId") contractId : String) : Deferred<ApiResult<LaborFeePaidModel>>

    /**
     * 获取项目资料列表
     */
    @FormUrlEncoded
    @POST("/a/app/project/doc/list")
    fun getProjectDataListAsync(@Field("projectId") projectId:String) : Deferred<ApiResult<List<ProjectDataModel>>>
    /**
     * 新增项目资料
     */
    @FormUrlEncoded
    @POST("/a/app/project/doc/add")
    fun addProjectDataAsync(@FieldMap args:Map<String,@JvmSuppressWildcards Any?>) : Deferred<ApiResult<Any>>

    /**
     * 劳务费申请
     */
    @POST("/a/project/servicefeeapply/serviceFeeApply/app/save")
    fun LaborServiceFeeApplyAsync(@Body body:RequestBody) : Deferred<ApiResult<Any>>

    /**
     * 业主方项目劳务分包申请
     */
    @POST("/a/project/charge/servicefee/proServiceFee/app/save")
    fun OwnerLaborServiceApplyAsync(@Body body:RequestBody) : Deferred<ApiResult<Any>>

    /**
     * 保函业务保函申请
     */
    @FormUrlEncoded
    @POST("/a/project/projectprefbond/projectPerfBond/app/save")
    fun commitFeeApplyAsync(@FieldMap args:Map<String,@JvmSuppressWildcards Any?>) : Deferred<ApiResult<Any>>

    /**
     * 费用申请-招标外包费申请
     */
    @POST("/a/item/tenderoutfee/tenderOutFee/app/save")
    fun saveOutsourcingFeeApplyAsync(@Body body:RequestBody) : Deferred<ApiResult<Any>>

    /**
     * 费用申请-备用金申请
     */
    @FormUrlEncoded
    @POST("/a/finance/financeprettycash/financePrettyCash/app/save")
    fun saveReserveFundApplyAsync(@FieldMap args: Map<String, @JvmSuppressWildcards Any?>): Deferred<ApiResult<Any>>

    /**
     * 费用申请-投标保证金申请/监理费申请
     */
    @POST("/a/item/tenderdeposit/tenderDeposit/app/save")
    fun saveFeeApplyInfoAsync(@Body body:RequestBody) : Deferred<ApiResult<Any>>

    /**
     * 费用申请-招标代理费申请
     */
    @POST("/a/item/tenderagencyfee/tenderAgencyFee/app/save")
    fun saveTenderproxyFeeApplyAsync(@Body body:RequestBody) : Deferred<ApiResult<Any>>

    /**
     * 费用申请-招标文件费申请
     */
    @POST("/a/item/tenderdocbuy/tenderDocBuy/app/save")
    fun saveTenderFileFeeApplyAsync(@Body body:RequestBody) : Deferred<ApiResult<Any>>

    /**
     * 创建流程第一步
     */
    @FormUrlEncoded
    @POST("/a/act/task/app/step")
    fun executeFlowAsync(@FieldMap args: Map<String, String>): Deferred<ApiResult<Any>>

    /**
     * 经营－材料采购申请
     */
    @POST("/a/project/charge/materialpurchase/materialPurchaseApply/app/save")
    fun saveMaterialPurchaseApplyAsync(@Body body : RequestBody) : Deferred<ApiResult<Any>>

    /**
     * 发票申请
     */
    @POST("/a/project/invoiceapply/invoiceApply/app/save")
    fun saveInvoiceInfoAsync(@Body body: RequestBody): Deferred<ApiResult<Any>>

    /**
     * 项目开票申请
     */
    @POST("/a/project/fee/invoice/projectInvoice/app/save")
    fun saveOwnerInvoiceInfoAsync(@Body body: RequestBody) : Deferred<ApiResult<Any>>

    /**
     *  获取欠款信息
     */
    @POST("/a/project/charge/expenses/proClaimingExpenses/getJkje")
    fun getArrearsInfoAsync() : Deferred<ApiResult<String>>


    /**
     * 项目周工作计划列表
     */
    @GET("/a/app/project/projectWeeklyPaper/list")
    fun getProjectWeeklyListAsync(@Query("pageNo") pageNo:Int,@Query("date") date: String): Deferred<ApiResult<List<ProjectPlanOfWeek>>>
    /**
     * 项目周工作计划详情
     */
    @GET("/a/app/project/projectWeeklyPaper/detail")
    fun getProjectWeeklyDetailsAsync(@Query("id") id:String) : Deferred<ApiResult<ProjectWeeklyDetail>>

    /**
     * 新增或更新项目周工作计划
     */
    @FormUrlEncoded
    @POST("/a/app/project/projectWeeklyPaper/{path}")
    fun saveOrUpdateProjectWeeklyAsync(@Path("path") path: String, @FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Deferred<ApiResult<Any>>

    /**
     * 删除项目周工作计划
     */
    @FormUrlEncoded
    @POST("/a/app/project/projectWeeklyPaper/del")
    fun deleteProjectWeeklyAsync(@Field("id") id:String): Deferred<ApiResult<Any>>

}
