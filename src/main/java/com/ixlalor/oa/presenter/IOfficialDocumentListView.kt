/*
 * View callbacks for official document lists, deletion results and one document's nullable
 * details.
 */
package com.ixlalor.oa.presenter

import com.ixlalor.oa.model.OfficialDocMsg

interface IOfficialDocumentListView : IBaseView {
    fun onOfficialDocList(data: List<OfficialDocMsg>?)
    fun onDeleteSuccess(msg: String)
    fun getOfficialDocMsgDetails(data: OfficialDocMsg?)
}
