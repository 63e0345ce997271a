/*
 * Collects a tender registration: a project picked in another screen, a project type from a
 * dictionary, an optional principal, an amount, free text and local file attachments, all handed
 * to TenderPresenter on submit. Dialogs and child activities report back through the implemented
 * listener interfaces and onActivityResult. These write the choices into the bound views and keep
 * the chosen ids in the view tags, which the submit handler reads back. The project type list is
 * fetched through DictionaryPresenter on the first tap and cached. A successful save closes the
 * screen, and onDestroy releases both presenters.
 */
package com.ixlalor.oa.widgets.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.InputType
import android.view.View
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityTenderFileBinding
import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.model.DictTypeInfo
import com.ixlalor.oa.model.project.ProjectModel
import com.ixlalor.oa.model.user.PrincipalModel
import com.ixlalor.oa.presenter.DictionaryPresenter
import com.ixlalor.oa.presenter.IDictionaryView
import com.ixlalor.oa.presenter.project.ITenderView
import com.ixlalor.oa.presenter.project.TenderPresenter
import com.ixlalor.oa.utils.FileUtil
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.adapter.LocalFileAppendixAdapter
import com.ixlalor.oa.widgets.fragments.AppendixActionFragment
import com.ixlalor.oa.widgets.fragments.AppendixSelectFragmentDialog
import com.ixlalor.oa.widgets.fragments.SingleDataSelectorDialog
import com.ixlalor.oa.widgets.utils.AmountFilter
import java.io.File

/**
 * 投标登记
 */
class TenderFileActivity: BaseActivity(), AppendixSelectFragmentDialog.AppendixListener,
    AppendixActionFragment.AppendixActionListener, IDictionaryView, SingleDataSelectorDialog.SingleDataSelectListener,
    ITenderView{

    private var mBinding: ActivityTenderFileBinding? = null
    private var mAppendixAdapter: LocalFileAppendixAdapter? = null
    /**
     * Set when an attachment row is tapped and read later in onAppendixAction, after the action
     * dialog reports the chosen action.
     */
    private var mCurrentAppendix: AppendixInfo? = null
    private var mSelectedProjectModel: ProjectModel? = null
    private var mTenderFilePresenter: TenderPresenter? = null
    private var mDictPresenter: DictionaryPresenter? = null
    /**
     * Null until the dictionary query returns; once filled, later taps on the type button reuse it
     * without querying again.
     */
    private var mProjectType: ArrayList<DictTypeInfo>? = null
    //模块中选择、选取字样
    private lateinit var mSelectConstant: String

    /**
     * Request codes that tell the two child-activity results apart in onActivityResult.
     */
    companion object {
        //选择项目请求码
        private const val PROJECT_NAME_REQ_CODE = 0x20
        //选择负责人
        private  const val LEADER_REQ_CODE = 0x30
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before initView and initEvent, because both reach every
        // view through mBinding.
        mBinding = bindContentView(R.layout.activity_tender_file) as ActivityTenderFileBinding?
        initView()
        initEvent()
    }

    override fun initView() {
        val title = getString(R.string.tender_file_title)
        setToolbarTitle(title)

        val select = getString(R.string.global_select)
        // Kept so singleDataSelectResult can put the principal button back to its default label
        // when the project type changes.
        mSelectConstant = select

        mBinding?.lstAppendix?.layoutManager = LinearLayoutManager(this)
        mBinding?.lstAppendix?.isFocusable = false
        mBinding?.lstAppendix?.isNestedScrollingEnabled = false
        mBinding?.lstAppendix?.setHasFixedSize(true)
        mAppendixAdapter = LocalFileAppendixAdapter(this@TenderFileActivity)
        mBinding?.lstAppendix?.adapter = mAppendixAdapter
        //设置输入金额控件
        mBinding?.btnTenderAmount?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        //过滤
        mBinding?.btnTenderAmount?.filters = arrayOf(AmountFilter())

        // Both presenters take this activity as their view and answer through the ITenderView and
        // IDictionaryView callbacks below.
        mTenderFilePresenter = TenderPresenter(this)
        mDictPresenter = DictionaryPresenter(this)
    }

    override fun initEvent() {
        setToolbarRightTxt(R.string.global_add_annex, View.OnClickListener {
            //添加附件
            AppendixSelectFragmentDialog.newInstance()
                .show(supportFragmentManager, "AppendixSelectFragmentDialog")
        })
        mBinding?.btnProjectType?.setOnClickListener {
            //项目类型
            if(mProjectType != null) {
                onSelectProjectType()
            } else {
                // The answer arrives in queryDictionaryResult, which caches the list and then
                // opens the selector.
                mDictPresenter?.queryDictionaryLst("project_nature")
            }

        }
        mBinding?.btnProjectName?.setOnClickListener {
            //项目名称
            startActivityForResult(
                Intent(
                    this@TenderFileActivity,
                    ProjectSelectActivity::class.java
                ).putExtra("data", 20),
                PROJECT_NAME_REQ_CODE
            )
        }

        //项目负责人
        mBinding?.btnSelectPrincipal?.setOnClickListener {
            startActivityForResult(Intent(this@TenderFileActivity, PrincipalSelectActivity::class.java),
                LEADER_REQ_CODE)
        }

        //附件点击
        mAppendixAdapter?.setOnItemClick(object : LocalFileAppendixAdapter.OnItemClickListener{
            override fun onItemClick(v: View, pos: Int) {
                // Remembers the tapped item, because the action dialog only reports an action type
                // and not which attachment it applies to.
                mCurrentAppendix = mAppendixAdapter?.getItemByPositionId(pos)
                AppendixActionFragment.newInstance()
                    .show(supportFragmentManager, "appendixActionFragment")
            }

        })

        //提交按钮
        mBinding?.btnSubmit?.setOnClickListener {
            //判断输入信息是否填写完整
            //项目
            if(mSelectedProjectModel == null) {
                ToastUtils.showToast("请选择项目")
                return@setOnClickListener
            }

            // The tag holds the dictionary id set in singleDataSelectResult, and it is null while
            // no type has been chosen.
            val projectTypeTag = mBinding?.btnProjectType?.tag as? String

            val principalTag = mBinding?.btnSelectPrincipal?.tag as? String

            // A principal is required only for type id "1". With type "2", or no type, the form
            // submits with a null principal tag.
            if(!projectTypeTag.isNullOrEmpty() && projectTypeTag == "1") {
                //判断负责人
                if(principalTag.isNullOrEmpty()) {
                    ToastUtils.showToast("请选择项目负责人")
                    return@setOnClickListener
                }
            }

            val amount = mBinding?.btnTenderAmount?.contentText
            val edtContent = mBinding?.edtInvoiceContent?.text?.toString()
            setLoadingText(getString(R.string.data_uploading_prompt))
            // The outcome comes back through onSaveTenderSuccess. The amount and text are passed
            // as read, and may be empty or null.
            mTenderFilePresenter?.saveTenderFileInfo(mSelectedProjectModel?.id!!, mSelectedProjectModel?.proId!!, amount, projectTypeTag,
                edtContent, principalTag, mAppendixAdapter?.datas)
        }
    }

    /**
     * The type argument is not checked, since only "project_nature" is queried here. If dicts is
     * null, onSelectProjectType shows the failure toast and the next tap queries again.
     */
    override fun queryDictionaryResult(dicts: ArrayList<DictTypeInfo>?, type: String) {
        mProjectType = dicts
        onSelectProjectType()
    }

    /**
     * 选择项目类型
     */
    private fun onSelectProjectType() {
        if(mProjectType != null) {
            val dlPhoneFrg = SingleDataSelectorDialog.newInstance("选择项目类别",
                mProjectType!!, "project_nature")
            dlPhoneFrg.show(supportFragmentManager, "select_project_type")
        } else {
            ToastUtils.showToast(getString(R.string.pull_dict_fail))
        }

    }

    override fun onSelectedResult(uri: Uri?) {
        if (uri != null) {
            // A uri that FileUtil cannot turn into a path is dropped without adding anything.
            val filePath = FileUtil.getPath(this, uri) ?: return
            val file = File(filePath)
            // Each pick appends one entry. The adapter's whole list is what submit uploads.
            mAppendixAdapter?.addData(AppendixInfo(file.name, file.path, file))
        }
    }

    override fun singleDataSelectResult(content: DictTypeInfo, dictType: String?) {
        when(dictType) {
            "project_nature" -> {
                // The button shows the type name, while its tag keeps the id that the submit check
                // compares against "1".
                mBinding?.btnProjectType?.btnContent = content.name
                mBinding?.btnProjectType?.tag = content.id

                // The principal selector is shown only for type id "1", which matches the only
                // case where submit requires it.
                if(content.id == "1") {
                    mBinding?.btnSelectPrincipal?.visibility = View.VISIBLE
                } else {
                    mBinding?.btnSelectPrincipal?.visibility = View.GONE
                }
                //刷新负责人初始默认
                mBinding?.btnSelectPrincipal?.btnContent = mSelectConstant
                // Clearing the tag on every type change stops a principal chosen under an earlier
                // type from being submitted. If the new type is "1", the user must pick again.
                mBinding?.btnSelectPrincipal?.tag = null
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results change nothing, but super is still called for every result.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                //项目
                PROJECT_NAME_REQ_CODE -> {
                    val result = data?.getSerializableExtra("data")
                    if (result != null && result is ProjectModel) {
                        mBinding?.btnProjectName?.btnContent = result.proName
                        mSelectedProjectModel = result
                        // The tender unit text is overwritten only when the project carries one.
                        // Otherwise the earlier text stays.
                        val tenderUnit = result.tenderUnit
                        if (tenderUnit != null) {
                            mBinding?.btnTenderUnit?.btnContent = tenderUnit
                        }
                    }
                }

                //项目负责人
                LEADER_REQ_CODE -> {
                    val result = data?.getSerializableExtra("data")
                    if (result != null && result is PrincipalModel) {
                        mBinding?.btnSelectPrincipal?.btnContent = result.name
                        // The principal id is kept in the tag that the submit handler reads as
                        // principalTag.
                        mBinding?.btnSelectPrincipal?.tag = result.id
                    }
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSaveTenderSuccess(msg: String) {
        ToastUtils.showToastWithIcon(msg, mSuccessDrawable)
        // Closes the form after a successful save.
        finish()
    }

    override fun onAppendixAction(type: Int) {
        when(type) {
            AppendixActionFragment.APPENDIX_PREVIEW -> {
                //打开附件
                if(mCurrentAppendix != null) {
                    // Opens the remembered file with the intent that FileUtil builds, using the
                    // application context.
                    startActivity(
                        FileUtil.createIntent(
                            Global.instance.mApp,
                            mCurrentAppendix?.file
                        )
                    )
                }
            }

            AppendixActionFragment.APPENDIX_DELETE -> {
                //删除
                if(mCurrentAppendix != null) {
                    // Removes the remembered item from the list. mCurrentAppendix still points to
                    // it until another row is tapped.
                    mAppendixAdapter?.deleteItem(mCurrentAppendix!!)
                }
            }

            else -> {

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Presenters are released after super.onDestroy so that no callback reaches this finished
        // screen.
        mDictPresenter?.onDestory()
        mTenderFilePresenter?.onDestory()
    }


}
