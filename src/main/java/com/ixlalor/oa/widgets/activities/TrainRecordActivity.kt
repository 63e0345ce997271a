/*
 * Hosts tabbed training lists: a ViewPager paged by TrainRecordPageAdapter, with tab titles from a
 * string array, drives a tab strip styled here. Users who pass the add-permission check get a
 * toolbar button that opens PublishTrainingActivity for a result, and a successful result makes
 * each attached TrainingListFragment request its list again.
 */
package com.ixlalor.oa.widgets.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityTrainRecordBinding
import com.ixlalor.oa.manager.AppPermissionManager
import com.ixlalor.oa.widgets.adapter.TrainRecordPageAdapter
import com.ixlalor.oa.widgets.fragments.TrainingListFragment

class TrainRecordActivity : BaseActivity() {

    private var mBinding: ActivityTrainRecordBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = bindContentView(R.layout.activity_train_record) as ActivityTrainRecordBinding?
        initView()
        initEvent()
    }

    override fun initView() {
        setToolbarTitle(getString(R.string.train_title))
        val titles = this.resources.getStringArray(R.array.train_tab_item)
        mBinding?.viewPager?.adapter = TrainRecordPageAdapter(supportFragmentManager, titles)
        mBinding?.tabHeaders?.apply {
            setSelectedIndicatorColors(this@TrainRecordActivity.resources.getColor(R.color.app_primary_color3))
            setUnderLineDefaultColor(this@TrainRecordActivity.resources.getColor(R.color.transparent))
            setTitleColor(this@TrainRecordActivity.resources.getColor(R.color.propmt_txt_color))
            setCustomTabView(R.layout.include_public_tab_title, R.id.tabItemTitle)
            setDistributeEvenly(true)
            setViewPager(mBinding?.viewPager)
        }
        // Keeps one page on each side of the current one alive instead of rebuilding it when the
        // user swipes back.
        mBinding?.viewPager?.offscreenPageLimit = 1
    }

    override fun initEvent() {
        // Without this permission no right icon is set, so the add screen cannot be reached from
        // here.
        if(AppPermissionManager.instance.hasPublishAnnoucePermission("personnel:train:train:add")){
            setToolbarRightIcon(R.drawable.add, View.OnClickListener {
                startActivityForResult(Intent(this, PublishTrainingActivity::class.java), ADD_TRAIN_REQ_CODE)
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A published training reloads each tab from its first page.
        if (requestCode == ADD_TRAIN_REQ_CODE && resultCode == Activity.RESULT_OK) {
            // Only fragments the manager currently holds are refreshed, each with its own
            // stateType; one whose presenter is null is skipped.
            supportFragmentManager.fragments.filterIsInstance<TrainingListFragment>()
                    .forEach { it.mTrainPresenter?.getTrainList(it.stateType) }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Infix shl and or share one precedence and apply left to right, so this is (1 shl 8) or 1
         * = 256 or 1 = 257.
         */
        private const val ADD_TRAIN_REQ_CODE = 1 shl 8 or 1
    }
}
