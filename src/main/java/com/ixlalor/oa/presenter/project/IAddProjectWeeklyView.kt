/*
 * View callbacks that receive project weekly report details and the message returned after adding
 * a report.
 */
package com.ixlalor.oa.presenter.project

import com.ixlalor.oa.model.project.ProjectWeeklyDetail
import com.ixlalor.oa.presenter.IBaseView

interface IAddProjectWeeklyView:IBaseView {
    fun onProjectWeeklyDetails(data: ProjectWeeklyDetail?)
    fun onAddWeeklyResult(msg:String)
}
