/*
 * Extends the base invoice fields with an account id, defaulting to empty.
 */
package com.ixlalor.oa.model.project

//业主发票
class OwnerInvoiceInfo : InvoiceBasicInfo() {
    var accountId = ""
}
