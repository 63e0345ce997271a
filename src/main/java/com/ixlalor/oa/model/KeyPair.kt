/*
 * Label, key and value holder, plus rate and selection fields annotated with Expose set to false.
 */
package com.ixlalor.oa.model

import com.google.gson.annotations.Expose

open class KeyPair : Cloneable {
    var label = ""
    var key = ""
    var value = ""

    @Expose(serialize = false, deserialize = false)
    var rate = 0f

    @Expose(serialize = false, deserialize = false)
    var selected = false

    /**
     * Copies only key and value, so label, rate and selected reset to defaults, and a subclass
     * comes back as plain KeyPair.
     */
    public override fun clone(): KeyPair {
        val keyPair = KeyPair()
        keyPair.key = key
        keyPair.value = value
        return keyPair
    }
}
