/*
 * Form for adding a data record to a project: the user enters a name, picks a data type from a
 * dictionary list and attaches local files, then submits everything through ProjectDataPresenter.
 * The project id comes from the launching intent and is checked again at submit time. Type choices
 * are fetched once through DictionaryPresenter, cached, and shown in a single-choice dialog whose
 * result is stored on the type button. Files picked in the attachment dialog are added to the
 * adapter, and tapping a row opens an action dialog that previews or removes that row. On success
 * the screen returns RESULT_OK and closes.
 */
package com.ixlalor.oa.widgets.activities

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityProjectDataAddBinding
import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.model.DictTypeInfo
import com.ixlalor.oa.model.project.ProjectDataModel
import com.ixlalor.oa.presenter.DictionaryPresenter
import com.ixlalor.oa.presenter.IDictionaryView
import com.ixlalor.oa.presenter.project.IProjectDataView
import com.ixlalor.oa.presenter.project.ProjectDataPresenter
import com.ixlalor.oa.utils.FileUtil
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.adapter.LocalFileAppendixAdapter
import com.ixlalor.oa.widgets.fragments.AppendixActionFragment
import com.ixlalor.oa.widgets.fragments.AppendixSelectFragmentDialog
import com.ixlalor.oa.widgets.fragments.SingleDataSelectorDialog
import java.io.File

class ProjectDataAddActivity : BaseActivity(), IDictionaryView, IProjectDataView, AppendixActionFragment.AppendixActionListener, SingleDataSelectorDialog.SingleDataSelectListener, AppendixSelectFragmentDialog.AppendixListener {

    private var mBinding: ActivityProjectDataAddBinding? = null

    private var mAppendixAdapter: LocalFileAppendixAdapter? = null

    /**
     * Filled from the "data" extra in initView; an absent extra becomes an empty string, which the
     * submit handler rejects.
     */
    private lateinit var mProjectId: String

    private var mDictPresenter: DictionaryPresenter? = null
    private var mAddPresenter: ProjectDataPresenter? = null

    /**
     * Cached dictionary entries; null until the first successful query, so later taps open the
     * selector without querying again.
     */
    private var mDataDict: ArrayList<DictTypeInfo>? = null

    /**
     * Row last tapped in the list; onAppendixAction works on this item because the action dialog
     * reports only the chosen action.
     */
    private var mCurrentAppendix: AppendixInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must exist before initView, which configures views through it.
        mBinding = bindContentView(R.layout.activity_project_data_add) as ActivityProjectDataAddBinding?

        initView()
        initEvent()
    }

    override fun initView() {

        setToolbarTitle(getString(R.string.project_data_add_title))

        intent?.let {
            mProjectId = it.getStringExtra("data") ?: ""
        }

        // The list and its adapter are set up only when the app context is available; otherwise
        // mAppendixAdapter stays null and every later adapter call is skipped through ?.
        val mApp = Global.instance.mApp
        if (mApp != null) {
            mBinding?.lstAppendix?.layoutManager = LinearLayoutManager(mApp)
            mBinding?.lstAppendix?.isFocusable = false
            mBinding?.lstAppendix?.isNestedScrollingEnabled = false
            mBinding?.lstAppendix?.setHasFixedSize(true)
            mAppendixAdapter = LocalFileAppendixAdapter(mApp)
            mBinding?.lstAppendix?.adapter = mAppendixAdapter
        }

        mDictPresenter = DictionaryPresenter(this)
        mAddPresenter = ProjectDataPresenter(this)
    }

    override fun initEvent() {

        setToolbarRightTxt(getString(R.string.global_add_annex), object : View.OnClickListener {
            override fun onClick(view: View?) {
                AppendixSelectFragmentDialog.newInstance().show(supportFragmentManager, "AppendixSelectFragmentDialog")
            }
        })

        mBinding?.btnDataType?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // On the first tap the dictionary is queried, and queryDictionaryResult opens the
                // selector once the data arrives.
                if (mDataDict != null) {
                    onSelectDataType()
                } else {
                    mDictPresenter?.queryDictionaryLst("doc_type")
                }
            }
        })

        mAppendixAdapter?.setOnItemClick(object : LocalFileAppendixAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                mCurrentAppendix = mAppendixAdapter?.getItemByPositionId(position)

                AppendixActionFragment.newInstance().show(supportFragmentManager, "appendixActionFragment")
            }
        })

        mBinding?.btnSubmit?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                if (mProjectId.length == 0) {
                    ToastUtils.showToast("项目信息丢失，请重新选择项目")
                    return
                }

                val name = mBinding?.btnDataName?.contentText
                if (name.isNullOrEmpty()) {
                    ToastUtils.showToast("请输入资料名称")
                    return
                }

                // singleDataSelectResult stores the chosen entry's id in the button's tag; nothing
                // chosen or a non-String tag both give null here.
                val type = mBinding?.btnDataType?.tag as? String
                if (type.isNullOrEmpty()) {
                    ToastUtils.showToast("请选择资料类型")
                    return
                }

                setLoadingText(getString(R.string.data_uploading_txt))
                // The checks above guarantee name and type are non-empty; the attachment list is
                // null if the adapter was never created.
                mAddPresenter?.addProjectData(mProjectId, name!!, type!!, mAppendixAdapter?.datas)
            }
        })
    }

    private fun onSelectDataType() {
        val mApp = mDataDict
        if (mApp != null) {
            SingleDataSelectorDialog.newInstance("选择资料类型", mApp, "doc_type").show(supportFragmentManager, "show_data_type")
        } else
            ToastUtils.showToast(getString(R.string.pull_dict_fail))
    }

    /**
     * The type argument is not used because this screen only queries "doc_type". On null,
     * mDataDict stays null so the next tap queries again.
     */
    override fun queryDictionaryResult(dicts: ArrayList<DictTypeInfo>?, type: String) {
        if (dicts != null) {
            mDataDict = dicts
            onSelectDataType()
        } else {
            ToastUtils.showToast(getString(R.string.pull_dict_fail))
        }
    }

    /**
     * The visible text shows the name while the tag keeps the id that submit sends.
     */
    override fun singleDataSelectResult(content: DictTypeInfo, dictType: String?) {
        mBinding?.btnDataType?.btnContent = content.name
        mBinding?.btnDataType?.tag = content.id
    }

    /**
     * List results are not needed on this screen, so the callback does nothing.
     */
    override fun onProjectDatas(data: List<ProjectDataModel>?) {
    }

    override fun onSelectedResult(uri: Uri?) {
        if (uri != null) {
            val mApp = Global.instance.mApp
            if (mApp != null) {
                // If the uri cannot be resolved to a file path, nothing is added.
                val path = FileUtil.getPath(mApp, uri) ?: return
                val file = File(path)
                mAppendixAdapter?.addData(AppendixInfo(file.name, file.path, file))
            }
        }
    }

    override fun onAppendixAction(type: Int) {
        when (type) {
            // open the selected file
            AppendixActionFragment.APPENDIX_PREVIEW -> {
                val mCurrentFile = mCurrentAppendix
                if (mCurrentFile != null) {
                    val mApp = Global.instance.mApp
                    startActivity(FileUtil.createIntent(mApp, mCurrentFile.file))
                }
            }
            // remove the selected file from the list
            AppendixActionFragment.APPENDIX_DELETE -> {
                val mCurrentFile = mCurrentAppendix
                if (mCurrentFile != null) {
                    mAppendixAdapter?.deleteItem(mCurrentFile)
                }
            }
        }
    }

    override fun addProjectDataSuccess(msg: String) {
        ToastUtils.showToast(msg)
        // RESULT_OK tells the launching screen that a record was added.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Both presenters are released once the activity is destroyed.
        mDictPresenter?.onDestory()
        mAddPresenter?.onDestory()
    }
}
