/*
 * Renders ContractNoModel rows showing the project and contract names, with a tick image made
 * visible when item.selected is true.
 */
package com.ixlalor.oa.widgets.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlalor.oa.R
import com.ixlalor.oa.model.project.ContractNoModel

class ContractNoAdapter : BaseQuickAdapter<ContractNoModel, BaseViewHolder>(R.layout.item_contract_no, ArrayList()) {

    override fun convert(helper: BaseViewHolder?, item: ContractNoModel?) {
        // Binding is skipped entirely when either the holder or the item is null.
        if (helper == null|| item == null) return
        helper.setText(R.id.tvProjectName,item.projectName).setText(R.id.tvContractName,item.contractName)
                .setVisible(R.id.imgSelected,item.selected)
    }

}
