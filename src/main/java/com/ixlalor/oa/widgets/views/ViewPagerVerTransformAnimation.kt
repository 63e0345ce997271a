/*
 * Shifts ViewPager pages horizontally while paging: pages on the left move at half speed, while
 * pages on the right are held over the current slot.
 */
package com.ixlalor.oa.widgets.views

import android.support.v4.view.ViewPager
import android.view.View

/**
 * ViewPager 切换页面时的水平平移动画
 */
class ViewPagerVerTransformAnimation : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        try {
            if (position <= 0){
                page.setTranslationX(0f)
                // 将上一个页面滑动出
                page.setTranslationX(page.width/2 * position)
            }else{
                // Cancels the pager's own offset, so at position 1 the translation is minus one
                // page width.
                page.translationX = -position * page.width
            }
        }catch (e:Throwable){
            e.printStackTrace()
        }
    }
}
