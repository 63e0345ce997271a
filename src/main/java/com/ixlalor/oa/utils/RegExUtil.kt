package com.ixlalor.oa.utils

/**
 * Checks of entered values.
 */
object RegExUtil {

    /**
     * True when [value] has at least [minLen] characters and no blank in it, e.g. a new password.
     */
    fun isValidValue(value: String?, minLen: Int): Boolean =
        value != null && Regex("^\\S{$minLen,}$").matches(value)
}
