/*
 * Shows the name, type and attachments of a project data record passed in the launching intent
 * under "data", and lets the user add, preview and delete attachments. onCreate reads the record,
 * then initView fills the views, seeds the adapter and creates the presenter, and initEvent wires
 * the add button and list item clicks to two fragments. A file picked in the select dialog comes
 * back through onSelectedResult, which uploads it through the presenter; onUploadResult then adds
 * it to the list. The last picked file and the last clicked attachment are kept in fields so later
 * callbacks know which item to add, preview or delete.
 */
package com.ixlalor.oa.widgets.activities

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityProjectDataDetailsBinding
import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.model.project.ProjectDataModel
import com.ixlalor.oa.presenter.AppendixPresenter
import com.ixlalor.oa.presenter.IAppendixView
import com.ixlalor.oa.utils.FileUtil
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.adapter.LocalFileAppendixAdapter
import com.ixlalor.oa.widgets.fragments.AppendixActionFragment
import com.ixlalor.oa.widgets.fragments.AppendixSelectFragmentDialog
import com.ixlalor.oa.widgets.utils.AppendixUtils
import java.io.File

class ProjectDataDetailsActivity : BaseActivity(), AppendixSelectFragmentDialog.AppendixListener,
        AppendixActionFragment.AppendixActionListener, IAppendixView {

    private var mBinding: ActivityProjectDataDetailsBinding? = null

    private var mAppendixAdapter: LocalFileAppendixAdapter? = null

    /**
     * The file picked most recently, held from the start of its upload in onSelectedResult until
     * onUploadResult adds it to the list.
     */
    private var mCurrentFile: AppendixInfo? = null
    /**
     * The attachment last clicked in the list; onAppendixAction and onAppendixDeleteSuccess both
     * act on it.
     */
    private var mCurrentAppendix: AppendixInfo? = null

    /**
     * Id of the shown record, taken from ProjectDataModel.id; while it is null, picked files are
     * not uploaded.
     */
    private var mResourceId: String? = null

    private var mPresenter: AppendixPresenter? = null

    private var mProjectDataDetails: ProjectDataModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = bindContentView(R.layout.activity_project_data_details) as ActivityProjectDataDetailsBinding?
        mProjectDataDetails = intent?.getSerializableExtra("data") as? ProjectDataModel
        initView()
        initEvent()
    }

    override fun initView() {
        setToolbarTitle(getString(R.string.data_details_title))
        mBinding?.lstAppendix?.layoutManager = LinearLayoutManager(this)
        mBinding?.lstAppendix?.isFocusable = false
        mBinding?.lstAppendix?.isNestedScrollingEnabled = false
        mBinding?.lstAppendix?.setHasFixedSize(true)

        mAppendixAdapter = LocalFileAppendixAdapter(this)
        mBinding?.lstAppendix?.adapter = mAppendixAdapter

        mProjectDataDetails?.apply {
            mBinding?.tvDataName?.text = documentName
            mBinding?.tvDataType?.text = typeName
            mResourceId = id

            appendix?.apply {
                // For example, a record with 3 server attachments formats appendix_title with 3.
                mBinding?.tvAppendixTitle?.text = getString(R.string.appendix_title, size)
                if (isNotEmpty()) {
                    val datas = arrayListOf<AppendixInfo>()
                    forEach {
                        // Attachments already stored on the server are shown as remote files
                        datas.add(AppendixInfo(it.fileName, "", null, it.url, it.fileExt, it.id, true))
                    }

                    mAppendixAdapter?.addDatas(datas)
                }
            } ?: run {
                // A null attachment list still shows a count, formatted with 0.
                mBinding?.tvAppendixTitle?.text = getString(R.string.appendix_title, 0)
            }
        }
        mPresenter = AppendixPresenter(this)
    }

    override fun initEvent() {
        mBinding?.tvAddAppendix?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                AppendixSelectFragmentDialog.newInstance()
                        .show(supportFragmentManager, "AppendixSelectFragmentDialog")
            }
        })

        mAppendixAdapter?.setOnItemClick(object : LocalFileAppendixAdapter.OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                // Stored before the action fragment opens, because the chosen action comes back
                // later through onAppendixAction without the position.
                mCurrentAppendix = mAppendixAdapter?.getItemByPositionId(position)
                AppendixActionFragment.newInstance()
                        .show(supportFragmentManager, "appendixActionFragment")
            }
        })
    }

    override fun onSelectedResult(uri: Uri?) {
        uri?.apply {
            // A URI that cannot be resolved to a path ends the method with no upload and no change
            // to mCurrentFile.
            val file = File(FileUtil.getPath(this@ProjectDataDetailsActivity, this) ?: return)
            val fileName = file.name
            val filePath = file.path
            // The url is left null, so preview later opens this entry as a local file.
            val info = AppendixInfo(fileName, filePath, file, null, null, null, true)
            mCurrentFile = info
            mResourceId?.apply {
                setLoadingText(getString(R.string.data_uploading_txt))
                // The presenter gets a one-element list holding the picked file; its result
                // arrives in onUploadResult.
                mPresenter?.uploadAppdendix(this, List(1) { info })
            }
        }
    }

    override fun onUploadResult(msg: String) {
        mCurrentFile?.apply {
            mAppendixAdapter?.addData(this)
            // The count is read again from the adapter's list, so it includes the file just added.
            mBinding?.tvAppendixTitle?.text = getString(R.string.appendix_title, mAppendixAdapter?.datas?.size)
        }
        // RESULT_OK tells the calling screen that the record's attachments changed.
        setResult(Activity.RESULT_OK)
        ToastUtils.showToast(msg)
    }

    override fun onAppendixDeleteSuccess(msg: String) {
        // Relies on mCurrentAppendix still being the item whose delete was started in
        // onAppendixAction.
        mAppendixAdapter?.deleteItem(mCurrentAppendix!!)
        mBinding?.tvAppendixTitle?.text = getString(R.string.appendix_title, mAppendixAdapter?.datas?.size)
        ToastUtils.showToast(msg)
    }

    override fun onAppendixAction(type: Int) {
        when (type) {
            AppendixActionFragment.APPENDIX_PREVIEW -> {
                mCurrentAppendix?.apply {
                    // A null or empty url means a local file, opened through an intent built from
                    // its File; otherwise the remote preview helper is used.
                    if (url.isNullOrEmpty()) startActivity(FileUtil.createIntent(Global.instance.mApp, file))
                    else AppendixUtils.previewRemoteAppendix(this@ProjectDataDetailsActivity, this)
                }
            }
            AppendixActionFragment.APPENDIX_DELETE -> {
                mCurrentAppendix?.let {
                    // Remote attachments are deleted on the server first and leave the list only
                    // in onAppendixDeleteSuccess; local ones are removed at once, without updating
                    // the count title.
                    if (it.isRemotePath) {
                        it.appendixId?.apply {
                            mPresenter?.deleteAppendix(this)
                        }
                    } else mAppendixAdapter?.deleteItem(it)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is told of the teardown after the superclass has run its own.
        mPresenter?.onDestory()
    }
}
