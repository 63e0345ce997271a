/*
 * Defines three page state codes, 1 to 3, and a source-only PageState annotation limited to those
 * values. It also has a callback interface that a page implements to react to a reload click.
 */
package com.ixlalor.oa.widgets.commons

import android.support.annotation.IntDef

/**
 * 主要用于切换页面状态，包括EMPTY(空页面)，NORMAL(正常页面)，严重网络错误(NET_ERROR)
 */
class PageUtil {
    companion object {
        //正常状态
        const val NORMAL = 1;
        //空页面
        const val EMPTY = 2;
        //网络加载错误
        const val NET_ERROR = 3;
    }

    @IntDef(value = [NORMAL  , EMPTY, NET_ERROR])
    /**确保申明的变量都是@PageState注解的值之一*/
    @Retention(AnnotationRetention.SOURCE)
    annotation class PageState

    /**重新加载页面点击事件*/
    interface ReloadInterface{
        /**
         * This takes no arguments, so the implementer must keep whatever state it needs to repeat
         * the load.
         */
        fun reloadClickListener()
    }
}
