/*
 * Binds each OutsideCardIdModel to an item_outside_card_id row, showing its card id and contract
 * name.
 */
package com.ixlalor.oa.widgets.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlalor.oa.R
import com.ixlalor.oa.model.project.OutsideCardIdModel

/**
 * Outside card id select list item adapter
 */
class OutsideCardIdAdapter : BaseQuickAdapter<OutsideCardIdModel, BaseViewHolder>(R.layout.item_outside_card_id, ArrayList()) {

    override fun convert(helper: BaseViewHolder?, item: OutsideCardIdModel?) {
        if (null != helper && null != item) {

            helper.setText(R.id.tvOutCardId, item.cardId)
            helper.setText(R.id.tvContractName, item.contractName)
            // The selected mark follows item.selected; a call with a null helper or item binds
            // nothing.
            helper.setVisible(R.id.imgSelected, item.selected)
        }

    }
}
