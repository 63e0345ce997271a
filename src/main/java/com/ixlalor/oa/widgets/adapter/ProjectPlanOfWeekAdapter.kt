/*
 * Renders weekly project reports. Every row's title uses the logged-in user's name from
 * LoginManager, not a field of the item. The title is followed by the report date, the project
 * name, the plan text and the undone tasks.
 */
package com.ixlalor.oa.widgets.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlalor.oa.R
import com.ixlalor.oa.manager.LoginManager
import com.ixlalor.oa.model.project.ProjectPlanOfWeek

class ProjectPlanOfWeekAdapter : BaseQuickAdapter<ProjectPlanOfWeek, BaseViewHolder>(
        R.layout.item_project_report_of_week, arrayListOf()) {

    override fun convert(helper: BaseViewHolder?, item: ProjectPlanOfWeek?) {
        if (helper != null && item != null) {
            // The user info is read fresh on each bind. With no user info, the name prints as
            // "null" in the title, because string templates render null that way.
            val userInfo = LoginManager.userInfo
            val name = userInfo?.user?.name
            helper.setText(R.id.tvWeeklyName, "${name}的周报")
            helper.setText(R.id.tvCreateDatetime, item.date)
            helper.setText(R.id.tvProjectName, "项目名称：${item.projectName}")
            helper.setText(R.id.tvPlanContent, item.planOfWeek)
            helper.setText(R.id.tvWeeklyPlanLegacyContent, item.undoneTask)
        }
    }
}
