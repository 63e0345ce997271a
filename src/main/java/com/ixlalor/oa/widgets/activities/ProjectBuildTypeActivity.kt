/*
 * Offers four project-type buttons, and each click checks a permission before opening
 * ProjectCreateActivity with two string extras. The first two buttons check
 * "project:projectApply:add" and send data "0". The last two check
 * "projectapply:teamproject:teamProjectInfo:add" and send data "1". Each button sends its own
 * page_type ("110", "120", "130" or "140"). Without the permission the user sees a warning toast
 * and no screen opens.
 */
package com.ixlalor.oa.widgets.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityProjectBuildTypeBinding
import com.ixlalor.oa.manager.AppPermissionManager
import com.ixlalor.oa.utils.ToastUtils

/**
<b>Description</b><br>
项目立项类型选择页<br>
 */
class ProjectBuildTypeActivity : BaseActivity() {

    /**
     * Nullable binding, so each listener below is attached only when the layout produced the
     * expected view.
     */
    private var mBinding : ActivityProjectBuildTypeBinding ? =null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = bindContentView(R.layout.activity_project_build_type) as ActivityProjectBuildTypeBinding?
        initView()
        initEvent()
    }

    override fun initView() {
        var pageTitle = getString(R.string.project_approval_title)
        setToolbarTitle(pageTitle)
    }

    override fun initEvent(){
        mBinding?.btnSubProject?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The permission is checked on every click rather than once when the screen opens.
                val hasCreatePermission = AppPermissionManager.instance.hasPublishAnnoucePermission("project:projectApply:add")
                if (hasCreatePermission) {
                    val intent = Intent(this@ProjectBuildTypeActivity,ProjectCreateActivity::class.java)
                    // ProjectCreateActivity reads "data" as its project type and "page_type" as
                    // its page variant. It falls back to "0" and "110" when either extra is
                    // missing.
                    intent.putExtra("data","0")
                    intent.putExtra("page_type","110")
                    startActivity(intent)
                } else {
                    // On denial the toast is shown together with mWarningDrawable, and no activity
                    // is started.
                    ToastUtils.showToastWithIcon(getString(R.string.no_visit_permission), mWarningDrawable)
                }
            }
        })

        mBinding ?. btnNonSubProject?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val hasCreatePermission = AppPermissionManager.instance.hasPublishAnnoucePermission("project:projectApply:add")
                if (hasCreatePermission) {
                    val intent = Intent(this@ProjectBuildTypeActivity,ProjectCreateActivity::class.java)
                    intent.putExtra("data","0")
                    intent.putExtra("page_type","120")
                    startActivity(intent)
                } else {
                    ToastUtils.showToastWithIcon(getString(R.string.no_visit_permission), mWarningDrawable)
                }
            }
        })

        // From here on, both buttons check the second permission string and send data "1". They
        // differ from each other only in page_type.
        mBinding?.btnCooperationProject?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val hasCreatePermission = AppPermissionManager.instance.hasPublishAnnoucePermission("projectapply:teamproject:teamProjectInfo:add")
                if (hasCreatePermission) {
                    val intent = Intent(this@ProjectBuildTypeActivity,ProjectCreateActivity::class.java)
                    intent.putExtra("data","1")
                    intent.putExtra("page_type","130")
                    startActivity(intent)
                } else {
                    ToastUtils.showToastWithIcon(getString(R.string.no_visit_permission), mWarningDrawable)
                }
            }
        })

        mBinding?.btnAnchorProject?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val hasCreatePermission = AppPermissionManager.instance.hasPublishAnnoucePermission("projectapply:teamproject:teamProjectInfo:add")
                if (hasCreatePermission) {
                    val intent = Intent(this@ProjectBuildTypeActivity,ProjectCreateActivity::class.java)
                    intent.putExtra("data","1")
                    intent.putExtra("page_type","140")
                    startActivity(intent)
                } else {
                    ToastUtils.showToastWithIcon(getString(R.string.no_visit_permission), mWarningDrawable)
                }
            }
        })
    }
}
