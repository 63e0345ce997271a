/*
 * Mutable message holder whose string fields default to empty, with an optional nested payload.
 */
package com.ixlalor.oa.model

class CustomMsg {
    var data: Assessment? = null
    var id: String = ""
    var jump: String = ""
    var type: String = ""
    var proDefKey: String = ""
    var state: String = ""
    var searchTime: String = ""

    /**
     * Nested payload carrying its own searchTime and type strings.
     */
    class Assessment(
        val searchTime: String,
        val type: String
    )
}
