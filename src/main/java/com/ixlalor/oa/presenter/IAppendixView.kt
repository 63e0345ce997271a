/*
 * View callbacks for attachment upload and deletion outcomes, on top of the base view.
 */
package com.ixlalor.oa.presenter

interface IAppendixView : IBaseView {
    fun onUploadResult(msg: String)
    fun onAppendixDeleteSuccess(msg: String)
}
