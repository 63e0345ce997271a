/*
 * View callback for deputy manager data, which may be null.
 */
package com.ixlalor.oa.presenter.user

import com.ixlalor.oa.model.project.DedutyManagerModel
import com.ixlalor.oa.presenter.IBaseView

interface ILeaderView:IBaseView {
    fun onDeputyManagerInfo(data:DedutyManagerModel?)

}
