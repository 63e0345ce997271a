/*
 * Screen for creating or editing a project weekly report, with checks on the form, project picking
 * through ProjectSelectActivity, and a list of attachments that may be local files or
 * already-uploaded ones. The intent's "id" and boolean "data" extras choose modify mode, in which
 * the presenter loads the existing report back through onProjectWeeklyDetails. Tapping an
 * attachment stores it in mCurrentAppendix, which the action dialog's preview or delete callback
 * then reads. Submitting hands every field and the attachment list to saveOrUpdateProjectWeekly,
 * and a success callback sets RESULT_OK and finishes.
 */
package com.ixlalor.oa.widgets.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityAddProjectReportBinding
import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.model.project.ProjectModel
import com.ixlalor.oa.model.project.ProjectWeeklyDetail
import com.ixlalor.oa.presenter.AppendixPresenter
import com.ixlalor.oa.presenter.IAppendixView
import com.ixlalor.oa.presenter.project.AddProjectWeeklyPresenter
import com.ixlalor.oa.presenter.project.IAddProjectWeeklyView
import com.ixlalor.oa.utils.FileUtil
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.adapter.LocalFileAppendixAdapter
import com.ixlalor.oa.widgets.fragments.AppendixActionFragment
import com.ixlalor.oa.widgets.fragments.AppendixSelectFragmentDialog
import com.ixlalor.oa.widgets.utils.AppendixUtils
import java.io.File

class AddProjectReportActivity : BaseActivity(), AppendixSelectFragmentDialog.AppendixListener,
        AppendixActionFragment.AppendixActionListener, IAddProjectWeeklyView, IAppendixView {

    private var mBinding: ActivityAddProjectReportBinding? = null
    private var mPresenter: AddProjectWeeklyPresenter? = null
    private var modifyMode: Boolean = false
    /**
     * Read from the "id" extra and passed to the save call as is.
     */
    private var mWeeklyId: String? = null

    private var mAppendixAdapter: LocalFileAppendixAdapter? = null
    /**
     * Set on each item tap and read later by onAppendixAction and onAppendixDeleteSuccess, so it
     * must hold the item the dialog was opened for.
     */
    private var mCurrentAppendix: AppendixInfo? = null
    /**
     * Created only in modify mode with an id; otherwise it stays null and remote deletes do
     * nothing.
     */
    private var mAppendixPresenter: AppendixPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = bindContentView(R.layout.activity_add_project_report)
        val intent = intent
        if (intent != null) {
            mWeeklyId = intent.getStringExtra("id")
            modifyMode = intent.getBooleanExtra("data", false)
            // Modify mode needs an id to load, so an empty id always falls back to create mode.
            if (mWeeklyId.isNullOrEmpty()) {
                modifyMode = false
            }
        }
        initView()
        initEvent()
    }

    override fun initView() {
        val previewTitle = getString(R.string.project_report_of_week_title)
        setToolbarTitle(previewTitle)

        val context = Global.instance.mApp
        // If mApp is null, the adapter is never made, and every later attachment step turns into a
        // no-op through the safe calls.
        if (context != null) {
            //附件列表
            mBinding?.lstAppendix?.layoutManager = LinearLayoutManager(context)
            mBinding?.lstAppendix?.isFocusable = false
            mBinding?.lstAppendix?.isNestedScrollingEnabled = false
            mBinding?.lstAppendix?.setHasFixedSize(true)
            mAppendixAdapter = LocalFileAppendixAdapter(context)
            mBinding?.lstAppendix?.adapter = mAppendixAdapter
        }
        // Created before the modify branch because getProjectWeeklyDetails below needs it.
        mPresenter = AddProjectWeeklyPresenter(this)

        if (modifyMode) {
            mBinding?.btnSubmit?.text = getString(R.string.global_modify)
            mWeeklyId?.let {
                mPresenter?.getProjectWeeklyDetails(it)
                mAppendixPresenter = AppendixPresenter(this)
            }

        }
    }

    override fun initEvent() {
        val txtAddAppendix = getString(R.string.global_add_annex)
        setToolbarRightTxt(txtAddAppendix) {
            val f = AppendixSelectFragmentDialog.newInstance()
            f.show(supportFragmentManager, "AppendixSelectFragmentDialog")
        }

        mAppendixAdapter?.setOnItemClick(object : LocalFileAppendixAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                mCurrentAppendix = mAppendixAdapter?.getItemByPositionId(position)
                val appendixActionFragment = AppendixActionFragment.newInstance()
                appendixActionFragment.show(supportFragmentManager, "appendixActionFragment")
            }
        })

        mBinding?.btnProjectName?.setOnClickListener {
            val intent = Intent(this@AddProjectReportActivity, ProjectSelectActivity::class.java)
            // The chosen project comes back in onActivityResult under PROJECT_REQ_CODE.
            intent.putExtra("data", 30)
            startActivityForResult(intent, PROJECT_REQ_CODE)
        }

        mBinding?.btnSubmit?.setOnClickListener {
            // The project id lives in the button's tag, set by onActivityResult or
            // onProjectWeeklyDetails. A missing or non-String tag gives null and stops the submit.
            val projectId: String? = mBinding?.btnProjectName?.tag as? String
            if (projectId.isNullOrEmpty()) {
                ToastUtils.showToast("请选择项目名称")
                return@setOnClickListener
            }

            // Checks run in the order project, plan, done and next-week plan, and the first empty
            // one shows its toast and stops. Undone work and remarks are optional.
            val planOfWeek: String? = mBinding?.edtWeekPlan?.contentText
            if (planOfWeek.isNullOrEmpty()) {
                ToastUtils.showToast("请填写本周计划")
                return@setOnClickListener
            }

            val undoneOfWeek: String? = mBinding?.edtUndoneOfWeek?.contentText

            val doneOfWeek: String? = mBinding?.edtDoneOfWeek?.contentText
            if (doneOfWeek.isNullOrEmpty()) {
                ToastUtils.showToast("请填写本周完成情况")
                return@setOnClickListener
            }

            val planOfNextWeek: String? = mBinding?.edtPlanOfNextWeek?.contentText
            if (planOfNextWeek.isNullOrEmpty()) {
                ToastUtils.showToast("请填写下周计划")
                return@setOnClickListener
            }

            val remark: String? = mBinding?.edtRemark?.text?.toString()

            val adapter = mAppendixAdapter
            // An empty attachment list is sent as null rather than as an empty list.
            val appendix = if (adapter != null && adapter.datas.size > 0) {
                adapter.datas
            } else null

            if (modifyMode) {
                setLoadingText("信息更新中")
            } else {
                setLoadingText(getString(R.string.project_weekly_uploading))
            }
            mPresenter?.saveOrUpdateProjectWeekly(mWeeklyId, projectId, planOfWeek, doneOfWeek, undoneOfWeek,
                    planOfNextWeek, remark, appendix)
        }
    }

    override fun onAddWeeklyResult(msg: String) {
        ToastUtils.showToastWithIcon(msg, mSuccessDrawable)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * A null detail leaves the form unchanged. Undone text is set only when non-null, and remarks
     * only when non-empty, so the fields keep their defaults otherwise.
     */
    override fun onProjectWeeklyDetails(data: ProjectWeeklyDetail?) {
        data?.apply {
            mBinding?.btnProjectName?.btnContent = projectName
            mBinding?.btnProjectName?.tag = projectId
            mBinding?.edtDoneOfWeek?.contentText = doneOfWeek
            mBinding?.edtPlanOfNextWeek?.contentText = planOfNextWeek
            undoneOfWeek?.let { mBinding?.edtUndoneOfWeek?.contentText = it }
            if (!remarks.isNullOrEmpty()) {
                mBinding?.edtRemark?.setText(remarks)
            }
            mBinding?.edtWeekPlan?.contentText = planOfWeek

            appendix?.apply {
                if (isNotEmpty()) {
                    val list = ArrayList<AppendixInfo>()
                    forEach {
                        // Built with the server url and id and no local path or file, so the url
                        // check in onAppendixAction sends these items to the remote previewer.
                        list.add(AppendixInfo(it.fileName, "", null,
                                it.url, it.fileExt, it.id, true))
                    }
                    mAppendixAdapter?.addDatas(list)
                }
            }
        }
    }

    override fun onAppendixAction(type: Int) {
        when (type) {
            AppendixActionFragment.APPENDIX_PREVIEW -> {
                mCurrentAppendix?.apply {
                    // A non-empty url means the file is on the server. Otherwise the local file is
                    // opened through an intent built from its File.
                    if (!url.isNullOrEmpty()) {
                        AppendixUtils.previewRemoteAppendix(this@AddProjectReportActivity, this)
                    } else { //查看文件
                        val i = FileUtil.createIntent(Global.instance.mApp, mCurrentAppendix?.file)
                        startActivity(i)
                    }
                }

            }
            AppendixActionFragment.APPENDIX_DELETE -> {
                mCurrentAppendix?.apply {
                    // Server-side items are removed from the list only after
                    // onAppendixDeleteSuccess. A null appendixId makes the delete do nothing,
                    // while local items are dropped at once.
                    if (isRemotePath) {
                        appendixId?.let { mAppendixPresenter?.deleteAppendix(it) }
                    } else {
                        mAppendixAdapter?.deleteItem(mCurrentAppendix!!)
                    }
                }

            }
        }
    }

    override fun onAppendixDeleteSuccess(msg: String) {
        // Removes the item the delete was asked for, found through mCurrentAppendix.
        mAppendixAdapter?.deleteItem(mCurrentAppendix!!)
        ToastUtils.showToast(msg)

    }

    override fun onSelectedResult(uri: Uri?) {
        // A null uri or a missing mApp adds nothing.
        if (uri != null) {
            val context = Global.instance.mApp
            if (context != null) {
                val path = FileUtil.getPath(context, uri) ?: return
                // A uri that resolves to no file path adds nothing.
                val file = File(path)
                mAppendixAdapter?.addData(AppendixInfo(file.name, file.path, file))
            }
        }
    }

    /* 上传文件结果 */
    override fun onUploadResult(msg: String) {

    }

    companion object {

        /**
         * Must match the requestCode checked in onActivityResult.
         */
        const val PROJECT_REQ_CODE = 0x31
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.onDestory()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK is handled. If the "data" extra is not a ProjectModel, the cast gives
        // null and the form stays as it was.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PROJECT_REQ_CODE -> {
                    val model = data?.getSerializableExtra("data") as? ProjectModel
                    model?.run {
                        mBinding?.btnProjectName?.btnContent = proName
                        mBinding?.btnProjectName?.tag = id
                    }
                }

            }
        }
        // Still called after handling so that fragments which started requests get their results.
        super.onActivityResult(requestCode, resultCode, data)
    }


}
