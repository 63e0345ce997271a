/*
 * View callbacks for message list loading, single and bulk deletion, and refresh.
 */
package com.ixlalor.oa.presenter

import com.ixlalor.oa.model.MessageList

interface IMessageView : IBaseView {
    fun onMessageListSuccess(data: MessageList)
    fun onDeleteSuccess(msg: String)
    fun onDeleteAll(msg: String)
    fun onFreshData()
}
