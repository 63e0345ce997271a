/*
 * View contract whose one callback receives the message from a build request.
 */
package com.ixlalor.oa.presenter.project

import com.ixlalor.oa.presenter.IBaseView

interface IProjectAnalysisView : IBaseView {

    fun onBuildResult(msg: String)
}
