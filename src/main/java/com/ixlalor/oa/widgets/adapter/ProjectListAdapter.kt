/*
 * Shows one project per row: its code, its name, and a selected-tick image whose visibility
 * follows the model's selected flag.
 */
package com.ixlalor.oa.widgets.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlalor.oa.R
import com.ixlalor.oa.model.project.ProjectModel

class ProjectListAdapter(val context: Context) : BaseQuickAdapter<ProjectModel, BaseViewHolder>(
        R.layout.item_project_info, arrayListOf()) {

    override fun convert(helper: BaseViewHolder?, item: ProjectModel?) {
        // Binding is skipped when the holder or the item is null.
        if (helper != null && item != null) {
            helper.setText(R.id.tvProjectId, item.proCode)
                    .setText(R.id.tvProjectName, item.proName)
                    .setVisible(R.id.imgSelected, item.selected)
        }
    }
}
