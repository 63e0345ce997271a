/*
 * View callbacks through which the presenter delivers training type lists and publish results.
 */
package com.ixlalor.oa.presenter.train

import com.ixlalor.oa.model.DictTypeInfo
import com.ixlalor.oa.presenter.IBaseView

interface ITrainDictView : IBaseView {

    fun onTrainTypeList(types: List<DictTypeInfo>)
    fun onPublishSuccess(msg: String)
}
