/*
 * Lists project documents. Each row shows the document name, underlined, plus an appendix line
 * built from a string resource when the item has an appendix list.
 */
package com.ixlalor.oa.widgets.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlalor.oa.R
import com.ixlalor.oa.model.project.ProjectDataModel

class ProjectDataAdapter(val context: Context) : BaseQuickAdapter<ProjectDataModel, BaseViewHolder>(
        R.layout.item_project_data_list, arrayListOf()) {
    override fun convert(helper: BaseViewHolder?, item: ProjectDataModel?) {
        if (helper != null && item != null) {
            helper.setText(R.id.tvDataName, item.documentName)
            // In BaseViewHolder, setGone(id, true) makes the view visible and false makes it gone.
            // Any non-null appendix list, even an empty one, shows the prompt formatted with its
            // size, so 3 files fill the resource with 3. A null list hides the line.
            item.appendix?.let {
                helper.setText(R.id.tvAppendixName, context.getString(R.string.has_appendix_prompt, it.size))
                        .setGone(R.id.tvAppendixName, true)
                        ?: helper.setGone(R.id.tvAppendixName, false)
            } ?: helper.setGone(R.id.tvAppendixName, false)
            // The underline is set on the TextView's Paint on every bind. The type check means a
            // layout whose view is not a TextView is left alone.
            val tvDataName = helper.getView<View>(R.id.tvDataName)
            if (tvDataName is TextView) {
                val paint = (tvDataName as? TextView)?.paint
                paint?.isUnderlineText = true
            }
        }
    }
}
