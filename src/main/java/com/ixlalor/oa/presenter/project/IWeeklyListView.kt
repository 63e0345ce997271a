/*
 * View contract that receives a nullable list of ProjectPlanOfWeek entries.
 */
package com.ixlalor.oa.presenter.project

import com.ixlalor.oa.model.project.ProjectPlanOfWeek
import com.ixlalor.oa.presenter.IBaseView

interface IWeeklyListView : IBaseView {

    fun onWeeklyList(datas: List<ProjectPlanOfWeek>?)
}
