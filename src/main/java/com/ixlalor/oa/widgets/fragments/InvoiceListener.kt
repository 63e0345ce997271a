/*
 * Callback that lets a fragment hand its host a filled InvoiceModel and a tag.
 */
package com.ixlalor.oa.widgets.fragments

import com.ixlalor.oa.model.project.InvoiceModel

interface InvoiceListener {
    fun onSelectedInvoice(data: InvoiceModel, tag: String)
}
