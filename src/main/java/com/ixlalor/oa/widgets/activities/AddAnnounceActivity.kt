/*
 * Builds and sends an announcement with a title, body, urgency level, receivers and local file
 * attachments. Receivers come from a choice dialog: code 257 sets the whole company directly,
 * while 258 (departments) and 259 (individual users) open ReceiverActivity and are decoded in
 * onActivityResult. Each decode joins names with ";" for the button and ids with "," into
 * mTmpReceiverIds before they are copied to mReceiverIds. Attachments arrive as Uris from
 * AppendixSelectFragmentDialog, are kept in LocalFileAppendixAdapter and can be previewed or
 * removed through AppendixActionFragment. On submit, AddAnnouncePresenter receives the data and
 * reports back through the IAddAnnounceView callbacks.
 */
package com.ixlalor.oa.widgets.activities

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityAddAnnounceBinding
import com.ixlalor.oa.manager.LoginManager
import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.model.org.DepartmentInfo
import com.ixlalor.oa.model.publish.AnnounceInfo
import com.ixlalor.oa.model.user.User
import com.ixlalor.oa.presenter.publish.AddAnnouncePresenter
import com.ixlalor.oa.presenter.publish.IAddAnnounceView
import com.ixlalor.oa.utils.FileUtil
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.adapter.LocalFileAppendixAdapter
import com.ixlalor.oa.widgets.fragments.AppendixActionFragment
import com.ixlalor.oa.widgets.fragments.AppendixSelectFragmentDialog
import com.ixlalor.oa.widgets.fragments.ReceiverSelectFragmentDialog
import com.ixlalor.oa.widgets.views.CustomDialog
import java.io.File

class AddAnnounceActivity : BaseActivity(), AppendixSelectFragmentDialog.AppendixListener, IAddAnnounceView, AppendixActionFragment.AppendixActionListener {

    /**
     * Created on the first publish and reused for later attempts; released in onDestroy only if it
     * was ever created.
     */
    private var mAppAnnouncePresenter: AddAnnouncePresenter? = null
    private var mAppendixAdapter: LocalFileAppendixAdapter? = null
    /**
     * Set when an attachment row is tapped and read later by onAppendixAction, once the action
     * fragment answers.
     */
    private var mCurrentAppendix: AppendixInfo? = null
    private var mBinding: ActivityAddAnnounceBinding? = null
    /**
     * The last department tree and user list returned by ReceiverActivity, sent back as the "data"
     * extra the next time that screen opens.
     */
    private var mOrgStructInfo: ArrayList<DepartmentInfo>? = null
    private var mUsers: ArrayList<User>? = null
    private var mReceiverIds = ""                               // 用于上传的用户id
    private var mTmpReceiverIds = ""                             // 用于构建上传的id
    /**
     * Stays -1 until a choice is applied; after that it holds 257, 258 or 259, and
     * onActivityResult uses it to decide whether an empty result clears the receiver.
     */
    private var mReceiverType = -1                              // 接收人类型，用于选择接收人的时候使用
    private var mAnnounceType = 2                                // 公告紧急程度

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is nullable, so every later view access goes through safe calls.
        mBinding = bindContentView(R.layout.activity_add_announce) as ActivityAddAnnounceBinding?
        initView()
        initEvent()
    }

    override fun initView() {
        setToolbarTitle(getString(R.string.publish_announce_title))
        mBinding?.lstAnnexs?.layoutManager = LinearLayoutManager(this)
        mBinding?.lstAnnexs?.isFocusable = false
        mBinding?.lstAnnexs?.isNestedScrollingEnabled = false
        mBinding?.lstAnnexs?.setHasFixedSize(true)
        mAppendixAdapter = LocalFileAppendixAdapter(this)
        mBinding?.lstAnnexs?.adapter = mAppendixAdapter
    }

    override fun initEvent() {
        // 添加附件
        setToolbarRightTxt(R.string.global_add_annex, View.OnClickListener {
            // 显示弹窗
            AppendixSelectFragmentDialog.newInstance().show(supportFragmentManager, "AppendixSelectFragmentDialog")
        })
        // Urgency defaults to 2 (mAnnounceType) until a radio button changes it.
        setToolbarRightTxtColor(R.color.nav_btn_txt_color)

        // 选择紧急程度
        mBinding?.radBtnGroup?.setOnCheckedChangeListener { _, checkedId ->
            mAnnounceType = when (checkedId) {
                // radBtnLevel1 maps to 1 and radBtnLevel2 to 3; any other checked id, including
                // the default button, gives 2.
                R.id.radBtnLevel1 -> 1
                R.id.radBtnLevel2 -> 3
                else -> 2
            }
        }

        // 选择接收人
        mBinding?.btnReceiver?.setOnClickListener {
            ReceiverSelectFragmentDialog.newInstance(object : ReceiverSelectFragmentDialog.ReceiverSetListener {
                override fun onReceiverSetResult(type: Int) {
                    // Cleared before each choice so ids from an earlier pick are not appended
                    // again by the read functions.
                    mTmpReceiverIds = ""                // 每次选择前先置空
                    when (type) {
                        257 -> {
                            mBinding?.btnReceiver?.btnContent = getString(R.string.all_company_staff)
                            mReceiverIds = "1"          // 全公司员工的id为1
                            mReceiverType = type
                        }
                        258 -> {
                            // 选择组织架构
                            val intent = Intent(this@AddAnnounceActivity, ReceiverActivity::class.java)
                            intent.putExtra("page_type", 258)
                            // Only a list from an earlier result is attached; on the first visit
                            // no "data" extra is sent.
                            mOrgStructInfo?.run {
                                intent.putExtra("data", this)
                            }
                            // The request code equals the receiver type, so onActivityResult can
                            // branch on the same values 257 to 259.
                            startActivityForResult(intent, 258)
                        }
                        259 -> {
                            // 选择个人
                            val intent = Intent(this@AddAnnounceActivity, ReceiverActivity::class.java)
                            intent.putExtra("page_type", 259)
                            mUsers?.run {
                                intent.putExtra("data", this)
                            }
                            startActivityForResult(intent, 259)
                        }
                    }
                }
            }).show(supportFragmentManager, "receiver")
        }

        // 发表
        mBinding?.btnSubmit?.setOnClickListener {
            CustomDialog.Builder(this)
                    .setMsg(getString(R.string.publish_confirm_msg))
                    .setConfirmButton(null, DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                        // The dialog is closed before publishing starts, and publishing only runs
                        // after the user confirms.
                        publishAnnounce()
                    })
                    .create().show()
        }

        // 附件-点击
        mAppendixAdapter?.setOnItemClick(object : LocalFileAppendixAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Stored here because the action fragment's choice arrives later in a separate
                // callback without the position.
                mCurrentAppendix = mAppendixAdapter?.getItemByPositionId(position)
                AppendixActionFragment.newInstance().show(supportFragmentManager, "appendixActionFragment")
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed returns leave every receiver field unchanged; super is still called
        // below.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
            // 选择组织结构返回
                258 -> {
                    data?.run {
                        var selectedName = ""
                        // Replaces the stored tree with the edited one, so the next visit to
                        // ReceiverActivity starts from this selection.
                        mOrgStructInfo = this.getSerializableExtra("data") as ArrayList<DepartmentInfo>?
                        mOrgStructInfo?.let {
                            selectedName = readAllNameFromOrgStuct(it)
                            if (selectedName.isNotEmpty()) {
                                // Drops the trailing separator: names "A;B;" become "A;B" and ids
                                // "5,7," become "5,7". Both strings are filled together, so a
                                // non-empty name list implies a non-empty id list.
                                selectedName = selectedName.replaceRange(selectedName.lastIndexOf(";").rangeTo(selectedName.length - 1), "")
                                mTmpReceiverIds = mTmpReceiverIds.replaceRange(mTmpReceiverIds.lastIndexOf(",").rangeTo(mTmpReceiverIds.length - 1), "")
                            }
                        }
                        // With an empty organisation pick, an earlier "all staff" or personal
                        // choice is kept unchanged. Otherwise the button text and mReceiverIds are
                        // cleared, while mReceiverType keeps its previous value.
                        if (mReceiverType == 257 || mReceiverType == 259) {
                            // 如果当前选择的接收人(all 或者 个人)，那么 根据选择的部门进行判断
                            if (selectedName.isNotEmpty()) {
                                // 如果选择组织架构不为空，那么从ALL ,USER 变为 ORG
                                mReceiverType = 258
                                mBinding?.btnReceiver?.btnContent = selectedName
                                mReceiverIds = mTmpReceiverIds
                            }
                        } else {
                            // 之前选择的是其他
                            if (selectedName.isNotEmpty()) {
                                mReceiverType = 258
                                mBinding?.btnReceiver?.btnContent = selectedName
                                mReceiverIds = mTmpReceiverIds
                            } else {
                                mBinding?.btnReceiver?.btnContent = getString(R.string.global_select)
                                mReceiverIds = ""
                            }
                        }
                    }
                }
            // 选择人员返回
                259 -> {
                    data?.run {
                        var selectedName = ""
                        // Uses as?, so a value of another type leaves mUsers null and selectedName
                        // empty.
                        mUsers = this.getSerializableExtra("data") as? ArrayList<User>
                        mUsers?.let {
                            selectedName = readAllNameFromUsers(it)
                            if (selectedName.isNotEmpty()) {
                                selectedName = selectedName.replaceRange(selectedName.lastIndexOf(";").rangeTo(selectedName.length - 1), "")
                                mTmpReceiverIds = mTmpReceiverIds.replaceRange(mTmpReceiverIds.lastIndexOf(",").rangeTo(mTmpReceiverIds.length - 1), "")
                            }
                        }
                        // Same rule as the organisation result: with an empty pick, a 257 or 258
                        // choice stays as it was. For any other type the button text and
                        // mReceiverIds are cleared.
                        when (mReceiverType) {
                        // 之前选择的是全部员工 或者 机构，那么可以直接覆盖
                            257, 258 -> {
                                if (selectedName.isNotEmpty()) {
                                    mReceiverType = 259
                                    mBinding?.btnReceiver?.btnContent = selectedName
                                    mReceiverIds = mTmpReceiverIds
                                }
                            }
                        // 之前选择的其他 只能判断选择的接收人个人 和之前的选择的比较
                            else -> {
                                if (selectedName.isNotEmpty()) {
                                    mReceiverType = 259
                                    mBinding?.btnReceiver?.btnContent = selectedName
                                    mReceiverIds = mTmpReceiverIds
                                } else {
                                    mBinding?.btnReceiver?.btnContent = getString(R.string.global_select)
                                    mReceiverIds = ""
                                }
                            }
                        }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 添加附件,返回地址
     */
    override fun onSelectedResult(uri: Uri?) {
        uri?.let {
            // Because let is inline, this return leaves onSelectedResult itself, so a Uri that
            // FileUtil cannot resolve to a path adds nothing.
            val realAppendixPath = FileUtil.getPath(this, it) ?: return          // 附件地址
            val file = File(realAppendixPath)
            // The row shows the file name and keeps the File so it can be previewed later.
            mAppendixAdapter?.addData(AppendixInfo(file.name, file.path, file))
        }
    }

    /**
     * 从机构或部门列表里面读取名称，以;拼接
     */
    private fun readAllNameFromOrgStuct(data: ArrayList<DepartmentInfo>): String {
        var selectetItems = ""
        // A selected department adds its own name and id and its children are not visited; an
        // unselected one is searched recursively. Example: an unselected root with selected child
        // X (id 4) and unselected child Y, which has a selected child Z (id 9), yields "X;Z;" and
        // appends "4,9,".
        data.forEach({ item: DepartmentInfo ->
            if (item.selected) { // 查询名称
                selectetItems += "" + item.name + ";"
                mTmpReceiverIds += "" + item.id + ","
            } else {
                item.children?.let {
                    selectetItems += readAllNameFromOrgStuct(it)
                }
            }
        })
        return selectetItems
    }

    /**
     * 从用户列表里面读取名称，以;拼接
     */
    private fun readAllNameFromUsers(data: ArrayList<User>): String {
        var selectetItems = ""
        data.forEach({ item: User ->
            if (item.selected) { // 查询名称
                // Users are read as a flat list with no recursion; the id and name for each
                // selected user are appended together, keeping the two strings aligned.
                mTmpReceiverIds += "" + item.id + ","
                selectetItems += "" + item.name + ";"
            }
        })
        return selectetItems
    }

    /**
     * 发表公告
     */
    internal fun publishAnnounce() {
        // Title and body are read at publish time, not tracked while typing.
        val title = mBinding?.edtAnnounceTitle?.text.toString()
        val content = mBinding?.edtAnnounceContent?.text.toString()
        val userId = LoginManager.userInfo?.user?.id
        // mReceiverIds is whatever the last applied receiver choice left: "1", a comma list, or
        // empty if nothing was chosen.
        val announceInfo = AnnounceInfo(null, title, content, mReceiverIds, null, userId, null, mAnnounceType, null, null)
        mAppAnnouncePresenter = mAppAnnouncePresenter ?: AddAnnouncePresenter(this)
        // The loading text is set before the presenter call; success or a check failure arrive
        // through the callbacks below.
        setLoadingText(getString(R.string.publishing_msg))
        // The adapter's current list is passed, so attachments removed earlier are not sent.
        mAppAnnouncePresenter?.onAddAnnouce(announceInfo, mAppendixAdapter?.datas)
    }

    override fun onAddAnnounceSuccess(msg: String) {
        ToastUtils.showToastWithIcon(msg, mSuccessDrawable)
        // RESULT_OK lets the calling screen know an announcement was published before this screen
        // closes.
        setResult(Activity.RESULT_OK)
        this.finish()
    }

    override fun onCheckParamterFail(code: Int) {
        // Code 1 asks for a title, 2 for a receiver and 3 for content; any other code shows
        // nothing.
        when (code) {
            1 -> ToastUtils.showToastWithIcon("请输入公告主题", mWarningDrawable)
            2 -> ToastUtils.showToastWithIcon("请选择接收人", mWarningDrawable)
            3 -> ToastUtils.showToastWithIcon("请输入公告内容", mWarningDrawable)
        }
    }

    override fun onAppendixAction(type: Int) {
        when (type) {
        // 预览
            AppendixActionFragment.APPENDIX_PREVIEW -> {
                mCurrentAppendix?.run {
                    // The intent is built with the application context from Global for the stored
                    // File.
                    startActivity(FileUtil.createIntent(Global.instance.mApp, mCurrentAppendix?.file))
                }
            }
        // 移除
            AppendixActionFragment.APPENDIX_DELETE -> {
                mCurrentAppendix?.run {
                    // Removes the row that was tapped last; mCurrentAppendix keeps pointing at it
                    // until another row is tapped.
                    mAppendixAdapter?.deleteItem(this)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy so the presenter can release its own resources once the
        // activity is torn down.
        mAppAnnouncePresenter?.onDestory()
    }

}
