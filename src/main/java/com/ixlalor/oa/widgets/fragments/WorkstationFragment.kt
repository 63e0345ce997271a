/*
 * Builds the workstation screen and wires each entry view to a feature. Most taps open a feature
 * activity directly. Some first check a permission string through AppPermissionManager and show a
 * warning toast if it is missing. The attendance punch entry first checks whether the GPS provider
 * is on. All listeners are attached once, right after the layout is inflated in setContentView.
 */
package com.ixlalor.oa.widgets.fragments

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import android.view.LayoutInflater
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.FragmentWorkstationBinding
import com.ixlalor.oa.manager.AppPermissionManager
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.activities.AnnouceListActivity
import com.ixlalor.oa.widgets.activities.ApprovalActivity
import com.ixlalor.oa.widgets.activities.AttendanceStaffInputActivity
import com.ixlalor.oa.widgets.activities.CheckOnWorkAttendanceActivity
import com.ixlalor.oa.widgets.activities.MeetingListActivity
import com.ixlalor.oa.widgets.activities.PerformanceScoreActivity
import com.ixlalor.oa.widgets.activities.ProjectDataActivity
import com.ixlalor.oa.widgets.activities.ProjectReportOfWeekListActivity
import com.ixlalor.oa.widgets.activities.TrainRecordActivity
import com.ixlalor.oa.widgets.views.CustomDialog

/**
 * 工作站页面
 */

class WorkstationFragment : BaseFragment() {

    /**
     * Stays null until setContentView runs; every listener below is attached through a safe call,
     * so nothing is wired while it is null.
     */
    private var mBinding: FragmentWorkstationBinding? = null //view binding

    override fun setContentView(inflater: LayoutInflater) {
        // Inflation must come before initView, because initView reads every view from this
        // binding.
        mBinding = inflateLayout(inflater, R.layout.fragment_workstation)
        initView()
    }

    /**
     * init view
     */
    fun initView() {
        //培训记录
        mBinding?.tvTrain?.setOnClickListener {
            // Each plain entry builds an explicit Intent from the host activity and the target
            // class, with no extras.
            startActivity(Intent(activity, TrainRecordActivity::class.java))
        }
        //个人绩效
        mBinding?.tvPerformance?.setOnClickListener {
            startActivity(Intent(activity, PerformanceScoreActivity::class.java))
        }
        //我的会议
        mBinding?.tvMeeting?.setOnClickListener {
            startActivity(Intent(activity, MeetingListActivity::class.java))
        }
        //我的审批
        mBinding?.tvApprovel?.setOnClickListener {
            startActivity(Intent(activity, ApprovalActivity::class.java))
        }
        //公告资讯
        mBinding?.tvAnnouncement?.setOnClickListener {
            startActivity(Intent(activity, AnnouceListActivity::class.java))
        }
        //考勤录入
        mBinding?.tvFingerInput?.setOnClickListener {
            //检查权限(拍照)
            if (AppPermissionManager.instance
                    .hasPublishAnnoucePermission("app:attendance:takeImg"))
                // The staff input screen opens only with the attendance photo permission;
                // otherwise the toast shows the no-permission string with mWarningDrawable.
                startActivity(Intent(activity, AttendanceStaffInputActivity::class.java))
            else
                ToastUtils.showToastWithIcon(
                    getString(R.string.no_visit_permission), mWarningDrawable)
        }
        //考勤打卡
        mBinding?.tvAttendance?.setOnClickListener {
            //获取系统定位服务
            (activity?.getSystemService(Context.LOCATION_SERVICE)
                    as LocationManager?)?.let { locSer ->
                //用户未开启GPS位置权限 提醒用户
                if (!locSer.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // Reached only when the GPS provider is off; activity was non-null when the
                    // location service was fetched from it.
                    CustomDialog.Builder(activity!!)
                        .setMsg("系统检测到未开启GPS定位服务,请开启GPS定位权限，否则无法定位考勤位置")
                        .setConfirmButton(getString(R.string.global_ok), DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                            // Confirming dismisses the dialog and opens the system location
                            // settings; the attendance screen is not opened here, so the user must
                            // tap again.
                            val intent = Intent()
                            intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                            startActivity(intent)
                        })
                        .create()
                        .show()
                } else {
                    // With GPS on the punch screen opens directly; if the location service lookup
                    // gives null, the tap does nothing.
                    startActivity(Intent(activity, CheckOnWorkAttendanceActivity::class.java))
                }
            }
        }
        //资源分享
        mBinding?.tvResourceShare?.setOnClickListener {
            // This entry only shows a not-yet-available toast and goes nowhere.
            ToastUtils.showToastWithIcon("暂未开放此功能", mWarningDrawable)
        }
        //项目历程
        mBinding?.tvHistory?.setOnClickListener {
            //检查权限(添加文件)
            if (AppPermissionManager.instance
                    .hasPublishAnnoucePermission("project:doc:projectDoc:add"))
                // Project history is gated on the project document add permission.
                startActivity(Intent(activity, ProjectDataActivity::class.java))
            else
                ToastUtils.showToastWithIcon(
                    getString(R.string.no_visit_permission), mWarningDrawable
                )
        }
        //项目周报
        mBinding?.tvProjectZB?.setOnClickListener {
            //检查权限(添加周报)
            if (AppPermissionManager.instance
                    .hasPublishAnnoucePermission("project:doc:projectWeeklyPaper:add"))
                // Weekly reports use the same check with the weekly paper add permission.
                startActivity(Intent(activity, ProjectReportOfWeekListActivity::class.java))
            else
                ToastUtils.showToastWithIcon(
                    getString(R.string.no_visit_permission), mWarningDrawable
                )
        }
    }
}
