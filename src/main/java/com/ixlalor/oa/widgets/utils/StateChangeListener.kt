/*
 * Callback contract through which an implementer is asked to refresh its data.
 */
package com.ixlalor.oa.widgets.utils

interface StateChangeListener{
    public fun RefreshData()//刷新数据
}
