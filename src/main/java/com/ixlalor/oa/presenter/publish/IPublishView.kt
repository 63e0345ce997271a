package com.ixlalor.oa.presenter.publish

import com.ixlalor.oa.model.publish.AnnounceInfo
import com.ixlalor.oa.model.publish.AnnounceInfoList
import com.ixlalor.oa.presenter.IBaseView

/**
 * 发布内容视图接口
 */
interface IPublishView : IBaseView{
    /**
     * 请求发布列表回调
     */
    fun onPublishList(data: AnnounceInfoList)

    /**
     * 获取详情
     */
    fun getAnnounceDetails(data: AnnounceInfo)

    /**
     * 删除记录
     */
    fun onDeleteSuccess(msg:String)
}
