/*
 * Sends message-related requests (list, delete, mark as read) to WorkStationApiService and passes
 * the results to an optional IMessageView. Each public method wraps its call in a BusinessProcess
 * and runs it through the inherited executeRequest. Its suspend startNetRequest awaits the
 * deferred result, switches to Dispatchers.Main, and reports to the view only when preFilter
 * accepts the result. When the result is null, list and delete call dataIsEmpty, while
 * updateMsgState does nothing.
 */
package com.ixlalor.oa.presenter

import com.ixlalor.oa.net.remoteapi.WorkStationApiService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessagePresenter(private val iView: IMessageView?) : BasePresenter(iView) {
    /**
     * 获取消息列表
     * @param type String 消息类型
     * @param pageNo String
     * @param isShowDialog Boolean
     */
    fun getMessageList(type: String? = null, pageNo: String? = null, isShowDialog: Boolean = true) {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                WorkStationApiService.getMessageListAsync(type, pageNo)
                    ?.await()?.let { apiResult ->
                        withContext(Dispatchers.Main) {
                            if (preFilter(apiResult)) {
                                // The list is sorted in place only if it is a MutableList, newest
                                // first, because the comparator's arguments are swapped: times 5
                                // and 9 give 9 first.
                                apiResult.data?.let { messageList ->
                                    (messageList.list as? MutableList)?.sortWith(Comparator { msg, msg2 -> compareValues(msg2.times, msg.times) })
                                    iView?.onMessageListSuccess(messageList)
                                }
                            }
                        }
                    } ?: dataIsEmpty()
            }
        }, isShowDialog)
    }

    /**
     * 删除消息
     * @param msgId String 单条消息序号
     * @param readFlag Int? 批量删除标记
     */
    fun deleteMsg(msgId: String?, readFlag: Int? = null) {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                WorkStationApiService.deleteMessageAsync(msgId, readFlag)
                    ?.await()?.let { apiResult ->
                        withContext(Dispatchers.Main) {
                            if (preFilter(apiResult)) {
                                // A non-null readFlag marks a batch delete. Both branches pass the
                                // server's msg text on.
                                if (readFlag != null)
                                //批量删除消息
                                    iView?.onDeleteAll(apiResult.msg)
                                else iView?.onDeleteSuccess(apiResult.msg)
                            }
                        }
                    } ?: dataIsEmpty()
            }
        })
    }

    /**
     * 更新消息状态-->已读
     * @param msgId String
     */
    fun updateMsgState(msgId: String) {
        // Runs with the show-dialog flag false. A successful result asks the view to refresh.
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                WorkStationApiService.updateMsgStateAsync(msgId)
                    ?.await()?.let { apiResult ->
                        withContext(Dispatchers.Main) {
                            if (preFilter(apiResult)) iView?.onFreshData()
                        }
                    }
            }
        }, false)
    }

}
