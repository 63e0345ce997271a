/*
 * Lists bank accounts with name, card id and a selected marker.
 */
package com.ixlalor.oa.widgets.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlalor.oa.R
import com.ixlalor.oa.model.finance.BankAccountModel

class BankAdapter : BaseQuickAdapter<BankAccountModel, BaseViewHolder>(R.layout.item_bank, ArrayList<BankAccountModel>()) {
    override fun convert(helper: BaseViewHolder?, item: BankAccountModel?) {
        // setVisible makes the marker INVISIBLE rather than GONE, so row layout stays fixed
        // whether or not it is selected.
        item?.let { helper?.setText(R.id.tvBankName, it.bankName)?.setText(R.id.tvCardId, it.cardId)?.setVisible(R.id.imgSelected, it.selected) }
    }
}
