/*
 * Two string codes, "10" and "20", for inside or outside the company.
 */
package com.ixlalor.oa.widgets.commons

class SealUsePlace {
    companion object{
        const val IN_OF_COMPANY = "10"
        const val OUTSIDE_OF_COMPANY = "20"
    }
}
