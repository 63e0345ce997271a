/*
 * View callbacks for a training list screen: loaded list data, message details and deletion
 * results.
 */
package com.ixlalor.oa.presenter.train

import com.ixlalor.oa.model.publish.TrainList
import com.ixlalor.oa.model.publish.TrainMsg
import com.ixlalor.oa.presenter.IBaseView

interface ITrainListView : IBaseView {

    fun onReqDataSuccess(data: TrainList)
    fun getTrainMsgDetails(data: List<TrainMsg>)
    fun onDeleteSuccess(msg: String)
}
