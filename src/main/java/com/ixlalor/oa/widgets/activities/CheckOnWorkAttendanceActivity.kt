/*
 * Hosts two tabs, attendance check-in and my attendance, in one container, switching between them
 * through a RadioGroup. Each tab's fragment is found by its tag, or created and added on first
 * use, then shown while the previous tab's fragment is hidden. mCurrentFragmentTag records which
 * tab is visible so the next switch knows what to hide. Ticking the first tab in onCreate after
 * the listener is attached is what puts the first fragment on screen.
 */
package com.ixlalor.oa.widgets.activities

import android.os.Bundle
import android.widget.RadioGroup
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityCheckOnWorkAttendanceBinding
import com.ixlalor.oa.widgets.fragments.AttendanceCheckInFragment
import com.ixlalor.oa.widgets.fragments.MyAttendanceFragment

/**
 * 考勤打卡
 */
class CheckOnWorkAttendanceActivity : BaseActivity() {

    private var mBinding : ActivityCheckOnWorkAttendanceBinding? =null
    /**
     * Null until the first switch, so that switch has nothing to hide.
     */
    private var mCurrentFragmentTag:String?=null

    companion object {
        // 打卡Tag
        private const val CHECKIN_TAG = "checkin"
        // 我的考勤Tag
        private const val MY_ATTENDANCE_TAG = "my_attendance"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = bindContentView(R.layout.activity_check_on_work_attendance)
        initView()
        initEvent()
        // Must run after initEvent so the checked-change listener fires and adds the check-in
        // fragment; without it the container starts empty.
        mBinding?.tabAttendanceCheck?.isChecked = true
    }

    override fun initView() {
        setToolbarTitle(getString(R.string.attendance_checkin_title))
    }

    override fun initEvent() {
        mBinding?.tabHeaders?.setOnCheckedChangeListener(object :RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(p0: RadioGroup?, p1: Int) {
                when(p1){
                    R.id.tabAttendanceCheck->{
                        // 考勤打卡
                        switchFragment(CHECKIN_TAG,mCurrentFragmentTag)
                    }
                    R.id.tabMyAttendance->{
                        // 我的考勤
                        switchFragment(MY_ATTENDANCE_TAG,mCurrentFragmentTag)
                    }
                }
            }
        })
    }

    /**
     * Both fragments stay in the FragmentManager once added, so a tab keeps its state when the
     * user leaves it and comes back.
     */
    private fun switchFragment(showTag:String,hideTag:String?){
        val fm = supportFragmentManager
        val trans = fm.beginTransaction()
        // Reusing the tagged fragment means each tab's fragment is created at most once per
        // FragmentManager.
        var nextFragment = fm.findFragmentByTag(showTag)
        if(nextFragment==null){
            when(showTag){
                CHECKIN_TAG->{
                    setToolbarTitle(getString(R.string.attendance_checkin_title))
                    nextFragment = AttendanceCheckInFragment.newInstance()
                }
                MY_ATTENDANCE_TAG->{
                    setToolbarTitle(getString(R.string.my_attendance))
                    nextFragment = MyAttendanceFragment.newInstance()
                }
            }
            // Stays null only for a tag that neither branch handles, in which case nothing is
            // added or shown.
            if(nextFragment!=null){
                trans.add(R.id.frameContent,nextFragment,showTag)
            }
        }
        if(nextFragment!=null){
            // A null hideTag, or a tag with no fragment yet, simply skips the hide step.
            if(hideTag!=null){
                val hideFragment = fm.findFragmentByTag(hideTag)
                if(hideFragment!=null){
                    trans.hide(hideFragment)
                }
            }
            // The title is set on every switch, so it also updates when an existing fragment is
            // shown again.
            when(showTag){
                CHECKIN_TAG->setToolbarTitle(getString(R.string.attendance_checkin_title))
                MY_ATTENDANCE_TAG->setToolbarTitle(getString(R.string.my_attendance))
            }
            mCurrentFragmentTag=showTag
            trans.show(nextFragment)
            // Allows committing after the state has been saved instead of throwing, though the
            // change can then be lost if the activity is restored.
            trans.commitAllowingStateLoss()
        }
    }
}
