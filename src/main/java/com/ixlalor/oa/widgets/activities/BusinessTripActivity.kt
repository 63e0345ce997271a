package com.ixlalor.oa.widgets.activities

/**
 * Top-level constant, readable in this package without an activity instance.
 */
const val PAGE_TYPE_EXPATRIATE = 261
