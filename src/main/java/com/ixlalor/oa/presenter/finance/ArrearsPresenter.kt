/*
 * Fetches one page of arrears records through ProjectManageApi and converts the JSON rows into
 * FinanceFeeModel objects. It then hands the page, with the server's total count, to the view on
 * the main thread. The request runs inside BasePresenter's executeRequest, and a non-success code
 * goes to onFail instead.
 */
package com.ixlalor.oa.presenter.finance

import com.ixlalor.oa.model.project.FinanceFeeModel
import com.ixlalor.oa.net.remoteapi.ProjectManageApi
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ArrearsPresenter constructor(val iView: IArrearsView?) : BasePresenter(iView){
    fun getArrearsList(pageNo:Int,showLoading:Boolean){
        executeRequest(object : BusinessProcess{
            override suspend fun startNetRequest() {
                // If the API gives no deferred, or the awaited JSON is null, the method returns
                // quietly and the view gets no callback.
                val deferred = ProjectManageApi.getFinanceListAsync(pageNo) ?: return
                val json = deferred.await() ?: return
                val code = json["code"].asInt
                if(code == SUCCESS_CODE){
                    val list = ArrayList<FinanceFeeModel>()
                    // This is the server's overall record count, separate from the number of rows
                    // in this page.
                    val totalSize = json["total"].asInt
                    val array = json["rows"].asJsonArray
                    for(tmpObj in array) {
                        val obj = tmpObj.asJsonObject
                        val id = obj["id"].asString
                        val title = obj["title"].asString
                        val amount = obj["amount"].asString
                        val proName = obj["proName"].asString
                        val debtAmount = obj["debtAmount"].asString
                        list.add(FinanceFeeModel(id,title,amount,proName,debtAmount))
                    }
                    withContext(Dispatchers.Main){
                        iView?.onArrearsList(totalSize, list)
                    }
                }else{
                    withContext(Dispatchers.Main){
                        iView?.onFail("获取数据失败",code)
                    }
                }
            }

        },showLoading)
    }
}
