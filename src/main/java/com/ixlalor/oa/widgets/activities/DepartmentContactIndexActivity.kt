/*
 * Shows a department's contacts by hosting a ContactIndexModeFragment. The DepartmentInfo comes in
 * the "data" extra; its name becomes the toolbar title and its id is passed to the fragment under
 * "data" in the argument bundle. Back presses go to the fragment's onKeyDown first, and the
 * activity closes only when the fragment does not consume the key.
 */
package com.ixlalor.oa.widgets.activities

import android.os.Bundle
import android.view.KeyEvent

import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityDeparmentContactIndexBinding
import com.ixlalor.oa.model.org.DepartmentInfo
import com.ixlalor.oa.widgets.fragments.ContactIndexModeFragment

class DepartmentContactIndexActivity : BaseActivity() {

    //binding
    private var mBinding: ActivityDeparmentContactIndexBinding? = null
    //部门信息
    private var departmentInfo: DepartmentInfo? = null
    //机构信息Frgment
    private var mCurrentFragment: ContactIndexModeFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = bindContentView(R.layout.activity_deparment_contact_index) as ActivityDeparmentContactIndexBinding?
        initView()
        initEvent()
    }

    override fun initView() {
        // The extra must be present, because the non-null cast throws on a missing value.
        departmentInfo = intent.getSerializableExtra("data") as DepartmentInfo
        departmentInfo?.let {
            it.name?.let {
                setToolbarTitle(it)
            }
        }
        var fragment = ContactIndexModeFragment()
        mCurrentFragment = fragment
        var bundle = Bundle()
        bundle.putString("data", departmentInfo?.id)
        mCurrentFragment?.arguments = bundle
        // commitAllowingStateLoss lets the transaction go ahead even if the activity state has
        // already been saved.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContent, fragment).commitAllowingStateLoss()
    }

    override fun initEvent() {

    }

    override fun onBackPressed() {
        // A true result means the fragment handled back itself, so the default close is skipped.
        if (!(mCurrentFragment?.onKeyDown(KeyEvent.KEYCODE_BACK, null) ?: throw NullPointerException())) {
            super.onBackPressed()
        }
    }
}
