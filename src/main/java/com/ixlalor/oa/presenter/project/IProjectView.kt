/*
 * View contract whose one callback receives the message from a commit request.
 */
package com.ixlalor.oa.presenter.project

import com.ixlalor.oa.presenter.IBaseView

interface IProjectView : IBaseView {

    fun onCommitResult(msg: String)
}
