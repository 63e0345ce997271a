/*
 * Requests announcements for a view: a paged list, one announcement's details, and deleting one.
 * Each method passes a BusinessProcess to executeRequest, and its startNetRequest awaits a
 * Deferred from WorkStationApiService. A null service call or null response goes to dataIsEmpty.
 * Otherwise the code switches to the Main dispatcher and calls the view only when preFilter
 * accepts the result.
 */
package com.ixlalor.oa.presenter.publish

import com.ixlalor.oa.net.remoteapi.WorkStationApiService
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 描述 通告发布表示层
 */
class PublishPresenter(val iView: IPublishView?) : BasePresenter(iView) {

    /**
     * 获取公告列表
     */
    fun getAnnounceList(pageNo: Int? = null, pageSize: Int? = null) {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                // When pageNo and pageSize are left out, they pass through as null.
                val result = WorkStationApiService.getAnnounceListAsync(pageNo, pageSize)?.await()
                if (result == null) {
                    dataIsEmpty()
                    return
                }
                // If preFilter accepts the result but data is null, the view gets no callback and
                // dataIsEmpty is not called.
                withContext(Dispatchers.Main) {
                    if (preFilter(result)) {
                        result.data?.let {
                            iView?.onPublishList(it)
                        }
                    }
                }

            }
        })
    }

    /**
     * 公告详情
     */
    fun getAnnounceDetails(id: String) {
        executeRequest(object : BasePresenter.BusinessProcess {
            override suspend fun startNetRequest() {
                val result = WorkStationApiService.getAnnounceDetailsAsync(id)?.await()
                if (result == null) {
                    dataIsEmpty()
                    return
                }
                withContext(Dispatchers.Main) {
                    if (preFilter(result)) {
                        // Only the first element is shown. For example, a two-item list gives
                        // data[0]. A null or empty list goes to dataIsEmpty, the same as a null
                        // result.
                        if (!result.data.isNullOrEmpty()) {
                            iView?.getAnnounceDetails(result.data!![0])
                        } else {
                            dataIsEmpty()
                        }
                    }
                }
            }
        })
    }


    /**
     * 删除公告
     */
    fun deleteAnnounce(recordId: String) {
        executeRequest(object : BasePresenter.BusinessProcess {
            override suspend fun startNetRequest() {
                val result = WorkStationApiService.deleteAnnounceAsync(recordId)?.await()
                if (result == null) {
                    dataIsEmpty()
                    return
                }
                withContext(Dispatchers.Main) {
                    if (preFilter(result)) {
                        // Deletion reports the response's msg rather than any data.
                        iView?.onDeleteSuccess(result.msg)
                    }
                }
            }
        })
    }

}
