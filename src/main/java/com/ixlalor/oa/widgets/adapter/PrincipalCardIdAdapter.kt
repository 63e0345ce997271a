/*
 * Shows one principal per row with its number and name. The selected-tick image is visible only
 * when the model's selected flag is true.
 */
package com.ixlalor.oa.widgets.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlalor.oa.R
import com.ixlalor.oa.model.user.PrincipalModel

class PrincipalCardIdAdapter : BaseQuickAdapter<PrincipalModel, BaseViewHolder>(
        R.layout.item_outside_card_id, arrayListOf()) {

    override fun convert(helper: BaseViewHolder?, item: PrincipalModel?) {
        // When the holder or the item is null, the row is left untouched and keeps what the
        // recycled view last showed.
        if (helper != null && item != null) {
            helper.setText(R.id.tvOutCardId, item.no)
                    .setText(R.id.tvContractName,item.name)
                    .setVisible(R.id.imgSelected, item.selected)
        }
    }

}
