/*
 * Loads one page of weekly project reports for a year-month. On the main thread it passes the list
 * to the view, or it calls dataIsEmpty when no response comes back.
 */
package com.ixlalor.oa.presenter.project

import com.ixlalor.oa.net.remoteapi.ProjectManageApi
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 项目周报
 *
 */
class ProjectWeeklyPresenter(
        val iView: IWeeklyListView?
) : BasePresenter(iView) {

    /**
     * 获取项目周报列表
     * @param pageNo Int 页码
     * @param yearMonth String 年月
     */
    fun getProjectWeeklyList(pageNo: Int, yearMonth: String){
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                // Both a null Deferred and a null awaited result lead to the dataIsEmpty branch
                // below.
                val response = ProjectManageApi.getProjectWeeklyListAsync(pageNo, yearMonth)?.await()
                if(response != null){
                    withContext(Dispatchers.Main) {
                        // Only responses that pass preFilter reach onWeeklyList, which receives
                        // response.data unchanged.
                        if(preFilter(response)){
                            iView?.onWeeklyList(response.data)
                        }
                    }
                }else {
                    dataIsEmpty()
                }
            }
        })
    }
}
