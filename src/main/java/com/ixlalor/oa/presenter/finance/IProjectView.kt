/*
 * View callback for project query results, which may arrive as a null list.
 */
package com.ixlalor.oa.presenter.finance

import com.ixlalor.oa.model.project.ProjectModel
import com.ixlalor.oa.presenter.IBaseView

interface IProjectView : IBaseView {
    /**
     * 项目查询回调
     * */
    fun onProjectQueryResult(data: List<ProjectModel>?)

}
