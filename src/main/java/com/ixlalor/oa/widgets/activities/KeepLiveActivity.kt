package com.ixlalor.oa.widgets.activities

/**
 * This is a top-level constant, so changing its value changes every place the tag is used.
 */
const val KEEP_LIVE_TAG = "keeplive"
