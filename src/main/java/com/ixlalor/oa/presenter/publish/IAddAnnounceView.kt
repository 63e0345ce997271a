/*
 * Defines the callbacks the add-announcement presenter drives: a success message, or a validation
 * code that names the missing field.
 */
package com.ixlalor.oa.presenter.publish

import com.ixlalor.oa.presenter.IBaseView

/**
 * 新增通知公告视图接口
 */
interface IAddAnnounceView:IBaseView {
    /**
     * 新增通知公告成功
     */
    fun onAddAnnounceSuccess(msg:String)

    /**
     * 校验参数信息
     */
    fun onCheckParamterFail(code:Int)

    companion object {
        const val NO_TOPIC = 1 // 无主题
        const val NO_RECEIVER = 2 // 无收件人
        const val NO_CONTENT = 3 // 无内容
    }
}
