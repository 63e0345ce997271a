/*
 * Runs the labor service fee application as two fragments in one container. LSFBasicInfoFragment
 * collects basic information, and its onNext callback brings in a LaborFeeFragment built from the
 * resulting LaborFeeModel. Both fragments are added to the back stack under their tags, so a count
 * of 1 means only the basic-info step is showing, and back then finishes the activity. The
 * add-annex toolbar action is set when the fee fragment is created, shown again when the fragment
 * is revisited, and hidden whenever back returns to the first step.
 */
package com.ixlalor.oa.widgets.activities

import android.os.Bundle
import android.view.View

import com.ixlalor.oa.R
import com.ixlalor.oa.model.project.LaborFeeModel
import com.ixlalor.oa.widgets.fragments.LSFBasicInfoFragment
import com.ixlalor.oa.widgets.fragments.LaborFeeFragment

class LaborServiceFeeActivity: BaseActivity(), LSFBasicInfoFragment.OnFragmentInteractionListener {

    companion object {
        private const val LABOR_FEE_BASIC_INFO_TAG = "fragment_labor_fee_basic_info"
        private const val LABOR_FEE_APPLY_TAG = "fragment_labor_fee_apply"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContentViewWithoutBinding(R.layout.activity_labor_service_fee)
        initView()
        initEvent()
    }

    override fun initView() {
        setToolbarTitle(getString(R.string.labor_service_fee_apply))
        // Skips the add when the fragment manager already holds the basic-info fragment, such as
        // after recreation, so no second copy is stacked.
        if (supportFragmentManager.findFragmentByTag(LABOR_FEE_BASIC_INFO_TAG) != null) return
        val trans = supportFragmentManager.beginTransaction()
        val basicInfoFragment = LSFBasicInfoFragment()
        trans.addToBackStack(LABOR_FEE_BASIC_INFO_TAG)
        trans.add(R.id.layoutContent, basicInfoFragment, LABOR_FEE_BASIC_INFO_TAG)
        trans.show(basicInfoFragment)
        trans.commitAllowingStateLoss()
    }

    override fun initEvent() {
        setToolbarLeftIconEvent(View.OnClickListener {
            if (supportFragmentManager.backStackEntryCount > 1) {
                supportFragmentManager.popBackStackImmediate()
                setToolbarRightTxtVisibility(false)
            } else {
                finish()
            }

        })
    }

    override fun onNext(laborFeeInfo: LaborFeeModel) {
        val trans = supportFragmentManager.beginTransaction()
        var feeFragment = supportFragmentManager.findFragmentByTag(LABOR_FEE_APPLY_TAG)
        if (null == feeFragment) {
            // The fee fragment is built only on the first call; later calls show the same instance
            // with the model it was created with.
            feeFragment = LaborFeeFragment.newInstance(laborFeeInfo)
            trans.add(R.id.layoutContent, feeFragment, LABOR_FEE_APPLY_TAG)
            trans.addToBackStack(LABOR_FEE_APPLY_TAG)

            val txt = getString(R.string.global_add_annex)
            setToolbarRightTxt(txt, View.OnClickListener {
                (supportFragmentManager.findFragmentByTag(LABOR_FEE_APPLY_TAG) as? LaborFeeFragment)?.apply {
                    onToolbarRightTxtClick(0)
                }
            })
        } else {
            // Back hid the right text, so showing the existing fragment turns it on again.
            setToolbarRightTxtVisibility(true)
        }
        supportFragmentManager.findFragmentByTag(LABOR_FEE_BASIC_INFO_TAG)?.also {
            trans.hide(it)
        }

        trans.show(feeFragment)
        trans.commitAllowingStateLoss()

    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            setToolbarRightTxtVisibility(false)
            super.onBackPressed()
        }
    }
}
