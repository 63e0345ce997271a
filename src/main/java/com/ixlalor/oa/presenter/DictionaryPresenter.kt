/*
 * Loads dictionary entries of a given type from the server and hands them to a view. The companion
 * holds the type keys that callers pass in. queryDictionaryLst runs the request through the base
 * presenter's executeRequest and awaits the response in a suspend step. It then switches to the
 * main dispatcher before calling the view.
 */
package com.ixlalor.oa.presenter

import com.ixlalor.oa.net.remoteapi.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DictionaryPresenter(private val iView: IDictionaryView?) : BasePresenter(iView) {

    /**
     * Each value is a dictType sent to the server. Some names share one value (CLIENT_FUNDS_SOURCE
     * and CLIENT_FUNDS_SOURCE_COOPER, RATE and PURCHASE_TAX, FUNDS_IN_PLACE and AMOUNT_SOURCE), so
     * a view receives the same dictType whichever name was used.
     */
    companion object {
        const val RATE = "rate_type" //费率
        const val RESERVE_FUND_COST_TYPE = "pretty_cash_type" //备用金费用项目
        const val MATERIAL_PLAN_DICT = "material_plan" //物资计划下拉选框数据字典
        const val COST_RECOVERY_PERIOD = "rollback_period"  //费用回收周期



        const val PROJECT_TYPE = "project_type" //项目类型，项目内勤使用
        const val PROJECT_SUBCATEGORY = "not_tradition_project_type" //项目子类
        const val PROJECT_NATURE = "project_nature"  //项目性质
        const val PROJECT_ROLE = "tender_project_role"  //项目角色
        const val BUY_WAY = "tender_doc_buy_way"   //标书购买方式
        const val PAY_WAY = "pay_way"  //付款方式

        //材料采购类型
        const val PURCHASE_TYPE = "cglx"

        //劳务费种类
        const val LABOR_FEE_KINDS = "service_fee_nature"

        //劳务费结算方式
        const val LABOR_FEE_METTLEMENT_TYPE = "service_fee_acount_type"

        //使用印章类
        const val USE_SEAL_TYPE = "seal_type"

        //使用印章地点
        const val USE_SEAL_PLACE = "seal_place"

        //加班地点
        const val WORK_OVERTIME = "overtime_place"

        //付款方式
        const val PAY_TYPE = "pay_type"

        //立项资料类别
        const val PROJECT_DATA_TYPE = "doc_type"

        //费用分摊计提税率
        const val TAX_TYPE = "collect_type"

        //客户资金来源
        const val CLIENT_FUNDS_SOURCE = "czyysk"

        //付款类型
        const val APPLY_PAY_TYPE = "apply_pay_type"

        const val OWNER_PAY_TYPE = "pay_type_part"

        const val OWNER_APPLY_PAY_TYPE = "apply_pay_type_part"

        //发票类型
        const val INVOICE_TYPE = "cbplb"

        //发票税率
        const val INVOICE_RATE = "cbpbl"

        //合作方资金来源
        const val CLIENT_FUNDS_SOURCE_COOPER = "czyysk"

        //到位资金状态
        const val FUNDS_IN_PLACE = "capital_status"

        //金额来源
        const val AMOUNT_SOURCE = "capital_status"

        //需求日期
        const val DEMAND_DATE_DICT = "demand_date"

        //购货用途
        const val PURCHASE_USE_DICT = "purchase_use"

        //采购税率
        const val PURCHASE_TAX = "rate_type"

        //财务其它款项报销类型
        const val FINANCE_OTHER_REIMBURSEMENT_TYPE = "expenses_fee_type2"

        //差旅报销类型
        const val TRAVEL_REIMBURSEMENT_TYPE = "expenses_fee_type"

        //报销类型
        const val REIMBURSEMENT_TYPE = "expenses_type"

        //劳务费类型
        const val LABOR_FEE_TYPE = "lwf_type"

        //文件类型
        const val FILE_TYPE = "file_type"

        //传统项目子类
        const val PROJECT_TRADITION_SUBCATEGORY = "tradition_project_type"

        const val PROJECT_TYPE2 = "works_project_type"

    }

    /**
     * 查询数据字典
     * */
    fun queryDictionaryLst(dictType: String) {

        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {

                // If the call or the response is null, the rest is skipped and the view gets no
                // callback at all.
                val reponse = ApiService.getDictionaryLstAsync(dictType)?.await()


                reponse?.let {

                    // View methods are called inside withContext(Dispatchers.Main), which on
                    // Android is the UI thread.
                    withContext(Dispatchers.Main) {
                        // Data reaches the view only when preFilter accepts the response. The
                        // dictType is passed back so a view with several queries can tell the
                        // results apart. A null iView drops them.
                        if (preFilter(it))
                            iView?.queryDictionaryResult(it.data, dictType)
                    }
                }

            }
        }, true)


    }
}
