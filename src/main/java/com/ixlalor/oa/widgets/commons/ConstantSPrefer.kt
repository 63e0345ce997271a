/*
 * Holds two directory name strings, one without and one with a leading slash.
 */
package com.ixlalor.oa.widgets.commons

object ConstantSPrefer{
    const val APP_IMAGES_DIR = "oa_images"
    const val CACHE_DIR  = "/OaCache"
}
