/*
 * Callbacks a view implements to receive a commit message and grouped material names, which may be
 * null.
 */
package com.ixlalor.oa.presenter.administrative

import com.ixlalor.oa.model.administrative.MaterialGroupResponse
import com.ixlalor.oa.presenter.IBaseView

interface IMaterialView : IBaseView {
    fun onCommitSuccess(msg: String)
    fun onMaterialNamesResult(datas: List<MaterialGroupResponse>?)
}
