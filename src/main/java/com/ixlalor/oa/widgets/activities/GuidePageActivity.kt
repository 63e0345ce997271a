/*
 * Shows a full-screen, swipeable run of guide images with a row of dots beneath them and an enter
 * button that fades in on the last page. initView builds one ImageView and one dot for each entry
 * of guide_Id, so pager positions, dots and mViews share the same indices. A page-change listener
 * keeps the checked dot and the button animations in step with the selected page. Tapping the
 * button records the guide as shown, opens LoginActivity and closes this screen.
 */
package com.ixlalor.oa.widgets.activities

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup

import com.ixlalor.oa.R
import com.ixlalor.oa.utils.Global

/**
 * 引导界面
 */
class GuidePageActivity : AppCompatActivity() {

    // 显示按钮的属性动画
    private var mShowAnimation: Animator? = null
    // 隐藏按钮的属性动画
    private var mHideAnimation: Animator? = null
    // 底部小圆点的容器
    private var radIndicator : RadioGroup? = null

    private var mBtnEnter: Button? = null

    /**
     * Pages are built once here, and the adapter returns these same instances, so its count and
     * positions come straight from this list.
     */
    private var mViews: ArrayList<ImageView> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide_page)
        setShowFullscreen()
        initView()
    }

    /**
     * Each entry gives one page and one dot, so four entries give positions 0 to 3, and position 3
     * is where the button shows. This is set at construction, before onCreate runs initView.
     */
    private val guide_Id = intArrayOf(R.drawable.welcome_page1, R.drawable.welcome_page2, R.drawable.welcome_page3, R.drawable.welcome_page3)

    private fun initView(){
        val mPager = this.findViewById<ViewPager>(R.id.guideViewPager)!!
        val context = this

        mShowAnimation = AnimatorInflater.loadAnimator(context, R.animator.background_show_anim)
        mHideAnimation = AnimatorInflater.loadAnimator(context, R.animator.background_hide_anim)
        radIndicator = findViewById(R.id.radIndicator) as RadioGroup?
        val padding = resources.getDimension(R.dimen.gloabl_lr_small_padding)

        // Dots are added in page order, so dot i is child i of radIndicator, which onPageSelected
        // relies on.
        for (i in guide_Id.indices) {
            val id = guide_Id[i]
            mViews?.let {
               ImageView(context).apply {
                    setImageResource(id)
                    scaleType = ImageView.ScaleType.FIT_XY
                }.let { mViews!!.add(it) }
            }

            RadioButton(context).apply {
                setButtonDrawable(R.drawable.selector_circle_indicator)
                setPadding(padding.toInt(),0,0,0)
            }.let {
                radIndicator?.addView(it)
                //第一个加载完成选中状态
                if (i == 0) {
                    it.isChecked = true
                }
            }
        }

        mPager.adapter = pagerAdapter
        mPager.offscreenPageLimit = 1

        mBtnEnter = findViewById(R.id.btnEnter)
        //监听按钮点击跳转到登录页
        mBtnEnter?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                // Stores false under the "show_guide_page" key through Global before leaving.
                Global.instance.setSharePreferBoolen("show_guide_page",false)
                startActivity(Intent(this@GuidePageActivity, LoginActivity::class.java))
                // Finishing removes the guide from the back stack, so pressing Back from login
                // does not return to it.
                finish()
            }
        })
        mShowAnimation?.setTarget(mBtnEnter)
        mHideAnimation?.setTarget(mBtnEnter)

        mPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                val rb = radIndicator?.getChildAt(position) as RadioButton
                rb.isChecked = true

                // With four pages, selecting position 3 plays the show animation. Any other page
                // plays the hide animation only while the button alpha is exactly 1, so swiping
                // among earlier pages does not replay it.
                if (position == mViews?.size?.minus(1)) {
                    mShowAnimation?.start()
                } else if (mBtnEnter?.alpha == 1f) {
                    mHideAnimation?.start()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

    }

    /**
     * viewPager适配器
     */
    private val pagerAdapter = object : PagerAdapter() {

        override fun getCount(): Int {
            return mViews.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {

            val imageView = mViews[position]
            container.addView(mViews[position])

            return imageView!!
        }

        // The view must be removed so that instantiateItem can add the same ImageView again later,
        // because Android rejects adding a view that still has a parent.
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View )
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }
    }


    /**
     * 设置全屏显示
     */
    private fun setShowFullscreen() {

        // Flags are applied only from API 16. From API 19, immersive sticky mode is used, and
        // older versions use low-profile mode instead. Both hide the status and navigation bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            } else {
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LOW_PROFILE)
            }
            window.decorView.systemUiVisibility = flag
        }
    }
}
