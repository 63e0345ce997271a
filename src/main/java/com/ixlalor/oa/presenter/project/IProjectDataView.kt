/*
 * View contract that receives a nullable list of project data entries, plus a success message
 * after one is added.
 */
package com.ixlalor.oa.presenter.project

import com.ixlalor.oa.model.project.ProjectDataModel
import com.ixlalor.oa.presenter.IBaseView

interface IProjectDataView : IBaseView {

    fun onProjectDatas(data: List<ProjectDataModel>?)

    fun addProjectDataSuccess(msg: String)
}
