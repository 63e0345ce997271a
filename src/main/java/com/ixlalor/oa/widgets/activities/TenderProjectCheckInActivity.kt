/*
 * Collects a tender filing form and sends it to TenderProjectCheckInPresenter. The user picks a
 * project in ProjectSelectActivity, people in ReceiverActivity, a date in a picker, optional role
 * rows from a dictionary list, and local attachments. Each picker answers through
 * onActivityResult, keyed by request code, or through a listener callback keyed by dictionary
 * type. Picks are stored on the ButtonBlockView rows: display text in btnContent, a user list or
 * id in the view tag, and a comma-joined id string in cumtomTag. executeSubmit reads these back,
 * stops with a toast at the first missing field, and otherwise passes a TenderProjectModel and the
 * attachment list to the presenter, whose success callback closes the screen.
 */
package com.ixlalor.oa.widgets.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.google.gson.JsonObject
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityTenderProjectCheckInBinding
import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.model.DictTypeInfo
import com.ixlalor.oa.model.project.ProjectModel
import com.ixlalor.oa.model.project.TenderProjectModel
import com.ixlalor.oa.model.user.User
import com.ixlalor.oa.presenter.DictionaryPresenter
import com.ixlalor.oa.presenter.IDictionaryView
import com.ixlalor.oa.presenter.project.ITenderProjectChkInView
import com.ixlalor.oa.presenter.project.TenderProjectCheckInPresenter
import com.ixlalor.oa.utils.FileUtil
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.adapter.LocalFileAppendixAdapter
import com.ixlalor.oa.widgets.fragments.AppendixActionFragment
import com.ixlalor.oa.widgets.fragments.AppendixSelectFragmentDialog
import com.ixlalor.oa.widgets.fragments.SingleDataSelectorDialog
import com.ixlalor.oa.widgets.utils.AmountConvertUpperUtil
import com.ixlalor.oa.widgets.utils.AmountFilter
import com.ixlalor.oa.widgets.utils.DatePickerUtil
import com.ixlalor.oa.widgets.views.ButtonBlockView
import java.io.File
import java.util.Calendar
import java.util.Date

/**
 * 投标报备
 *
 */

class TenderProjectCheckInActivity : BaseActivity(), AppendixSelectFragmentDialog.AppendixListener, AppendixActionFragment.AppendixActionListener, IDictionaryView, SingleDataSelectorDialog.SingleDataSelectListener, ITenderProjectChkInView {
    /**
     * Request code for the project picker, handled by the first branch of onActivityResult; the
     * other request codes are literals that appear in both a launch method and onActivityResult,
     * so each pair must change together.
     */
    companion object {
        const val PROJECT_REQ_CODE = 0x30
    }

    /** 当前长按点击ButtonBlockView坐标 */
    var mTouchUpPositionX: Int = 0
    /** 是否为自由项目 */
    private var mIsFreeProject = true
    /**
     * Holds the attachment rows; its datas list is what executeSubmit sends as files.
     */
    private var mAppendixAdapter: LocalFileAppendixAdapter? = null
    /** 当前选中项目信息 */
    private var mCurrentProject: ProjectModel? = null
    /**
     * Set by the list item click just before the action fragment opens, because onAppendixAction
     * receives only an action type and no position.
     */
    private var mCurrentAppendix: AppendixInfo? = null
    private val mDateSelector = DatePickerUtil()
    private var mPresenter: TenderProjectCheckInPresenter? = null
    /**
     * Cached role dictionary; stays null until a query returns a non-null list.
     */
    private var mRoleDict: ArrayList<DictTypeInfo>? = null
    private lateinit var mDictPresenter: DictionaryPresenter
    /**
     * Placeholder text that rows show when nothing is chosen; the date and role code compares
     * against it, so it must be assigned in initView before any click can happen.
     */
    internal lateinit var mConstantSelectTxt: String
    /** 当前选择整个ButtonBlockView */
    internal var mCurrentOptionRoleCtrl: ButtonBlockView? = null
    /**
     * Accumulator that readAllNameFromUsers appends ids to; onActivityResult trims it and then
     * resets it after every multi-select result, so the ids of one pick do not leak into the next.
     */
    private var mTmpReceiverIds = ""

    internal var mBinding: ActivityTenderProjectCheckInBinding? = null

    /**
     * The binding must exist before initView and initEvent, which both go through mBinding;
     * initView must run first because initEvent registers a listener on the adapter that initView
     * creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = bindContentView(R.layout.activity_tender_project_check_in)

        initView()
        initEvent()
    }

    override fun initView() {
        setToolbarTitle(getString(R.string.tender_project_checkin_title))
        mConstantSelectTxt = getString(R.string.global_select)

        // The attachment list sits inside the form, so its own nested scrolling and focus are
        // turned off and the enclosing layout scrolls.
        mBinding?.lstAppendix?.setLayoutManager(LinearLayoutManager(this))
        mBinding?.lstAppendix?.isFocusable = false
        mBinding?.lstAppendix?.isNestedScrollingEnabled = false
        mBinding?.lstAppendix?.setHasFixedSize(true)
        mAppendixAdapter = LocalFileAppendixAdapter(this)
        mBinding?.lstAppendix?.setAdapter(mAppendixAdapter)

        // 投标金额
        mBinding?.btnTenderAmount?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // AmountFilter limits what can be typed; mContractAmountWatcher is a property initialised
        // when the object is constructed, so it is already non-null here even though it is
        // declared further down.
        mBinding?.btnTenderAmount?.filters = arrayOf<InputFilter>(AmountFilter())
        mBinding?.btnTenderAmount?.textWatcher = mContractAmountWatcher
        // 联系人电话
        mBinding?.btnContactPhone?.inputType = InputType.TYPE_CLASS_PHONE
        // Caps the phone number at 11 characters; the input type only chooses the keyboard.
        mBinding?.btnContactPhone?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
        // 预计合同金额
        mBinding?.btnContractAmount?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        mBinding?.btnContractAmount?.filters = arrayOf<InputFilter>(AmountFilter())

        // Each dictId becomes the JSON key under which executeSubmit stores that row's user ids;
        // role rows added at runtime carry their dictionary id in the same field, and roleExsit
        // compares against it.
        mBinding?.btnProjectManager?.dictId = "60"
        mBinding?.btnSeller?.dictId = "70"
        mBinding?.btnTenderMember?.dictId = "80"

        // Both presenters receive this activity as their view, and answer through onCheckInResult
        // and queryDictionaryResult.
        mPresenter = TenderProjectCheckInPresenter(this)
        mDictPresenter = DictionaryPresenter(this)
    }

    override fun initEvent() {
        // Opens the attachment source dialog; the chosen file comes back through onSelectedResult.
        setToolbarRightTxt(R.string.global_add_annex, View.OnClickListener {
            AppendixSelectFragmentDialog.newInstance().show(supportFragmentManager, "AppendixSelectFragmentDialog")
        })

        mBinding?.btnProjectName?.setOnClickListener {
            val intent = Intent(this@TenderProjectCheckInActivity, ProjectSelectActivity::class.java)
            // The flag travels as an extra; the chosen project returns as the Serializable "data"
            // extra under PROJECT_REQ_CODE.
            intent.putExtra("is_tender_project", true)
            startActivityForResult(intent, PROJECT_REQ_CODE)
        }

        mBinding?.btnTenderDate?.setOnClickListener { onTenderDateSelector() }
        mBinding?.btnTenderPerson?.setOnClickListener { onTenderPersonSelect() }
        mBinding?.btnTenderMember?.setOnClickListener { onTenderMemberSelect() }
        mBinding?.btnSeller?.setOnClickListener { onSellMembersSelect() }
        mBinding?.btnProjectManager?.setOnClickListener { onProjectManagerSelect() }

        mBinding?.tvAddProjectRole?.setOnClickListener {
            // The dictionary is loaded on demand: the first tap queries it, and
            // queryDictionaryResult opens the selector itself, so one tap is enough either way.
            if (mRoleDict != null) addProjectRole()
            else mDictPresenter.queryDictionaryLst("tender_project_role")
        }

        mAppendixAdapter?.setOnItemClick(object : LocalFileAppendixAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                mCurrentAppendix = mAppendixAdapter?.getItemByPositionId(position)
                AppendixActionFragment.newInstance().show(supportFragmentManager, "appendixActionFragment")
            }
        })

        mBinding?.btnSubmit?.setOnClickListener { executeSubmit() }
    }

    // 选择投标日期
    private fun onTenderDateSelector() {
        val calendar = Calendar.getInstance()
        // If the row still shows the placeholder, the picker opens at the current time; otherwise
        // the text is parsed with Global.DATE_FORMAT, the same format the listener writes, so the
        // picker reopens on the last chosen date.
        val dateValue = mBinding?.btnTenderDate?.btnContent.toString()
        val con = (dateValue != mConstantSelectTxt)

        if (con) { calendar.time = Global.DATE_FORMAT.parse(dateValue) }

        mDateSelector.showDatePicker(this@TenderProjectCheckInActivity, calendar, mDatePickerViewListener, Global.instance.virtualNarHeight, true)
    }

    private val mDatePickerViewListener: OnTimeSelectListener = object : OnTimeSelectListener {
        override fun onTimeSelect(date: Date, v: String) {
            // Formats with the same Global.DATE_FORMAT that onTenderDateSelector parses with, so
            // the text round-trips.
            this@TenderProjectCheckInActivity.mBinding?.btnTenderDate?.btnContent = Global.DATE_FORMAT.format(date)
        }
    }

    override fun onSelectedResult(uri: Uri?) {
        // A null URI is ignored silently; an unresolvable path or a missing adapter shows a toast,
        // and the early return skips that toast after a successful add.
        uri?.let {
            val uriPath = FileUtil.getPath(this, it)
            if (uriPath != null) {
                val f = File(uriPath)
                val adapter = mAppendixAdapter
                if (adapter != null) {
                    adapter.addData(AppendixInfo(f.name, f.path, f))
                    return
                }
            }
            ToastUtils.showToast("无法读取文件路径")
        }
    }

    // 投标负责人
    private fun onTenderPersonSelect() {
        val intent = Intent(this@TenderProjectCheckInActivity, ReceiverActivity::class.java)
        // The extras are read by ReceiverActivity; request code 259 sends the returned single User
        // to the tender person branch of onActivityResult.
        intent.putExtra("page_type", 259)
        intent.putExtra("optional_page_type", "single_select")
        intent.putExtra("title", "选择投标负责人")
        startActivityForResult(intent, 259)
    }

    // 投标人员
    private fun onTenderMemberSelect() {
        val intent = Intent(this@TenderProjectCheckInActivity, ReceiverActivity::class.java)
        intent.putExtra("page_type", 259)
        intent.putExtra("title", "选择投标人员")

        // The tag holds the full user list from the previous pick, which is sent back as "data" so
        // the picker can show it; on the first open the tag is null and nothing is sent.
        val selectedTag: Any? = mBinding?.btnTenderMember?.getTag()
        if (selectedTag is ArrayList<*>) {
            intent.putExtra("data", selectedTag)
        }

        // 0x1F5 sends the returned user list to the multi-select branch, which fills this row's
        // tag and cumtomTag.
        startActivityForResult(intent, 0x1F5)
    }

    // 销售人员
    private fun onSellMembersSelect() {
        val intent = Intent(this@TenderProjectCheckInActivity, ReceiverActivity::class.java)
        intent.putExtra("page_type", 259)
        intent.putExtra("optional_page_type", "single_select")
        intent.putExtra("title", "选择销售人员")
        // 0x1F6 result: the seller's id is stored in cumtomTag, which is where executeSubmit reads
        // it from.
        startActivityForResult(intent, 0x1F6)
    }

    // 项目经理
    private fun onProjectManagerSelect() {
        val intent = Intent(this@TenderProjectCheckInActivity, ReceiverActivity::class.java)
        intent.putExtra("page_type", 259)
        intent.putExtra("optional_page_type", "single_select")
        intent.putExtra("title", "选择项目经理")
        // 0x1F7 result: the manager's id is stored in the view tag, not in cumtomTag, and
        // executeSubmit reads it from the tag as a String.
        startActivityForResult(intent, 0x1F7)
    }

    /**
     * Reached from the add-role tap and from the dictionary callback; a null cache here means the
     * query returned null, so the user gets a toast and the next tap queries again.
     */
    private fun addProjectRole() {
        val roleDict = mRoleDict
        if (roleDict != null)
            SingleDataSelectorDialog.newInstance("选择项目角色", roleDict, "tender_project_role").show(supportFragmentManager, "project_role_select")
        else
            ToastUtils.showToast(this@TenderProjectCheckInActivity.getString(R.string.pull_dict_fail))
    }

    /**
     * Stores the result even when it is null, which makes the next tap query again.
     */
    override fun queryDictionaryResult(dicts: ArrayList<DictTypeInfo>?, type: String) {
        mRoleDict = dicts
        addProjectRole()
    }

    override fun singleDataSelectResult(content: DictTypeInfo, dictType: String?) {
        // Only the role dictionary type creates rows; other types fall through and do nothing.
        if (dictType == "tender_project_role") {
            // Duplicates are detected by dictionary id, even though the parameter of roleExsit is
            // called roleName.
            if (!roleExsit(content.id)) {
                val projectRoleCtrl = ButtonBlockView(this@TenderProjectCheckInActivity, null)

                // A new row starts in placeholder state with the required mark shown;
                // checkProjectMemberLayout rejects submit until users are picked for it.
                projectRoleCtrl.btnContent = mConstantSelectTxt
                projectRoleCtrl.title = content.name
                projectRoleCtrl.skipImg = projectRoleCtrl.resources.getDrawable(R.drawable.skip)
                projectRoleCtrl.showSeparatorLine = true
                projectRoleCtrl.showRequired = true
                projectRoleCtrl.dictId = content.id

                projectRoleCtrl.setOnClickListener {
                    // Remember the row so the 0x1F8 result lands in the row that was tapped.
                    mCurrentOptionRoleCtrl = it as? ButtonBlockView
                    val intent = Intent(this@TenderProjectCheckInActivity, ReceiverActivity::class.java)
                    intent.putExtra("page_type", 259)
                    intent.putExtra("title", "选择" + content.name)

                    // Same pre-selection pattern as the tender member row: the user list from the
                    // last pick is passed back.
                    val selectedTag = projectRoleCtrl.getTag()
                    if (selectedTag is ArrayList<*>) {
                        intent.putExtra("data", selectedTag)
                    }
                    startActivityForResult(intent, 0x1F8)
                }

                // Resets only when something was picked, restoring the placeholder and the skip
                // icon; this undoes the 0x1F8 branch, which sets the del icon.
                projectRoleCtrl.setClearNameListerner {
                    if (projectRoleCtrl.cumtomTag != null) {
                        projectRoleCtrl.setTag(null)
                        projectRoleCtrl.cumtomTag = null
                        projectRoleCtrl.btnContent = mConstantSelectTxt
                        projectRoleCtrl.skipImg = resources.getDrawable(R.drawable.skip)
                    }
                }

                // Returns false so the event still reaches click and long-click handling; it only
                // records where the finger went down.
                projectRoleCtrl.setOnTouchListener { _, event ->
                    if (event?.action == MotionEvent.ACTION_DOWN) {
                        mTouchUpPositionX = event.rawX.toInt()
                    }
                    false
                }

                //长按删除项目角色
                projectRoleCtrl.setOnLongClickListener {
                    // Long press opens a small popup whose delete action removes this role row.
                    val popupWindow = PopupWindow(this@TenderProjectCheckInActivity)

                    val contentView = layoutInflater.inflate(R.layout.pop_window_remove, null, false)
                    popupWindow.contentView = contentView
                    popupWindow.isOutsideTouchable = true
                    contentView.findViewById<TextView>(R.id.tvDel)?.setOnClickListener {
                        // Once removed, the row is no longer a child of layoutMember, so
                        // checkProjectMemberLayout stops requiring or sending its role; the hint
                        // is hidden when no rows remain.
                        mBinding?.layoutMember?.removeView(projectRoleCtrl)
                        popupWindow.dismiss()
                        mBinding?.layoutMember?.let { layout ->
                            if (layout.childCount <= 0)
                                mBinding?.tvLongClickPrompt?.visibility = View.GONE
                        }
                    }

                    val popupWidth = resources.getDimensionPixelSize(R.dimen.dp_100)
                    val viewheight = resources.getDimensionPixelSize(R.dimen.btn_height)

                    popupWindow.width = popupWidth
                    popupWindow.height = viewheight

                    var offsetX = this@TenderProjectCheckInActivity.mTouchUpPositionX
                    val maxWidth = resources.displayMetrics.widthPixels
                    //屏幕宽度减去弹窗宽度后不足一个弹窗宽度时，改用该差值作为x偏移
                    if ((maxWidth - popupWidth) < popupWidth) offsetX = maxWidth - popupWidth
                    popupWindow.setBackgroundDrawable(resources.getDrawable(R.color.transparent))
                    // showAsDropDown places the popup below the row, and the negative y of one
                    // btn_height lifts it by its own height; returning true consumes the long
                    // press, so the row's click picker does not open as well.
                    popupWindow.showAsDropDown(projectRoleCtrl, offsetX, -viewheight)

                    true
                }
                // The first added row makes the long-click hint visible; removing the last row
                // hides it again.
                mBinding?.layoutMember?.addView(projectRoleCtrl)
                if ((mBinding?.layoutMember?.childCount ?: 0) > 0)
                    mBinding?.tvLongClickPrompt?.visibility = View.VISIBLE
            } else { ToastUtils.showToast("不能添加重复角色") }
        }
    }

    private fun executeSubmit() {
        // 1.基本信息
        // 1.1项目信息
        val proId = mBinding?.btnProjectName?.getTag()?.toString()
        // The project id is the tag set in the PROJECT_REQ_CODE branch; without it nothing else is
        // checked.
        if (proId.isNullOrEmpty()) {
            ToastUtils.showToast("请选择项目")
            return
        }

        val proName: String? = mBinding?.btnProjectName?.btnContent?.toString()
        val tenderDate: String? = mBinding?.btnTenderDate?.btnContent?.toString()
        // The date is checked against the placeholder, not for emptiness, because the row always
        // shows some text.
        if (tenderDate == mConstantSelectTxt) {
            ToastUtils.showToast("请选择投标日期")
            return
        }
        val tenderPerson: String? = mBinding?.btnTenderPerson?.getTag()?.toString()
        if (tenderPerson.isNullOrEmpty()) {
            ToastUtils.showToast("请选择投标负责人")
            return
        }

        val buildUnit: String? = mBinding?.btnBuildUnit?.contentText
        if (buildUnit.isNullOrEmpty()) {
            // For a free project, build unit is filled from the project and locked, so an empty
            // value is reported as a missing project; mIsFreeProject starts as true, so this
            // message also applies before any project is chosen.
            if (mIsFreeProject) ToastUtils.showToast("请选择项目")
            else ToastUtils.showToast("请输入建设单位")

            return
        }

        val contractAmount: String? = mBinding?.btnContractAmount?.contentText
        if (contractAmount.isNullOrEmpty()) {
            ToastUtils.showToast("请输入预计合同金额")
            return
        }

        val tenderAddress: String? = mBinding?.btnTenderAddress?.contentText
        if (tenderAddress.isNullOrEmpty()) {
            ToastUtils.showToast("请输入投标地址")
            return
        }
        val contactPerson: String? = mBinding?.btnContactPerson?.contentText
        if (contactPerson.isNullOrEmpty()) {
            ToastUtils.showToast("请输入联系人")
            return
        }
        val contactPhone: String? = mBinding?.btnContactPhone?.contentText
        if (contactPhone.isNullOrEmpty()) {
            ToastUtils.showToast("请输入联系人电话")
            return
        }
        val tenderCost: String? = mBinding?.btnTenderAmount?.contentText
        if (tenderCost.isNullOrEmpty()) {
            ToastUtils.showToast("请输入预计投标费")
            return
        }
        val designUnit: String? = mBinding?.btnDesignUnit?.contentText
        if (designUnit.isNullOrEmpty()) {
            ToastUtils.showToast("请输入设计单位")
            return
        }

        val tenderUnit: String? = mBinding?.btnTenderUnit?.contentText
        if (tenderUnit.isNullOrEmpty()) {
            ToastUtils.showToast("请输入投标单位")
            return
        }

        // 投标人员
        val tenderMemberIds = mBinding?.btnTenderMember?.cumtomTag as? String
        if (tenderMemberIds.isNullOrEmpty()) {
            ToastUtils.showToast("请选择投标人员")
            return
        }

        // 销售人员
        val sellerIds: String? = mBinding?.btnSeller?.cumtomTag as? String
        if (sellerIds.isNullOrEmpty()) {
            ToastUtils.showToast("请选择销售人员")
            return
        }
        // 项目经理
        val projectManagerId: String? = mBinding?.btnProjectManager?.getTag() as? String
        if (projectManagerId.isNullOrEmpty()) {
            ToastUtils.showToast("请选择项目经理")
            return
        }
        // 添加角色信息
        val jsonObj = JsonObject()
        // Role rows are added first, and the check stops at the first row without users; the three
        // fixed rows are added afterwards. Example: a role row with dictId "r1" holding "1,2"
        // gives {"r1":"1,2","80":"3,4","70":"5","60":"6"}.
        if (!checkProjectMemberLayout(jsonObj)) return

        jsonObj.addProperty(mBinding?.btnTenderMember?.dictId, tenderMemberIds)
        jsonObj.addProperty(mBinding?.btnSeller?.dictId, sellerIds)
        jsonObj.addProperty(mBinding?.btnProjectManager?.dictId, projectManagerId)

        val remarks: String? = mBinding?.edtRemark?.getText()?.toString()
        val projectProfile: String? = mBinding?.edtProjectProfile?.getText()?.toString()
        val files: ArrayList<AppendixInfo>? = mAppendixAdapter?.datas

        val input = TenderProjectModel()
        // Every value forced with !! except proName was checked non-empty above; proName comes
        // from the row that the project check depends on.
        input.proName = proName!!
        input.tenderDate = tenderDate!!
        input.tenderPerson = tenderPerson!!
        input.buildUnit = buildUnit!!
        input.contractAmount = contractAmount!!
        input.tenderAddress = tenderAddress!!
        input.contact = contactPerson!!
        input.phone = contactPhone!!
        input.tenderCost = tenderCost!!
        input.designUnit = designUnit!!
        input.tenderUnit = tenderUnit!!
        // Remarks and profile are optional and default to an empty string.
        input.remarks = remarks ?: ""
        input.projectProfile = projectProfile ?: ""
        input.tenRegUserId = jsonObj

        // Runs only after a project was picked; a null projectType is sent as an empty string.
        mCurrentProject?.let {
            input.proCode = it.proCode
            input.projectId = it.id
            input.type = it.type
            input.proType = (it.projectType ?: "")
        }

        // The presenter's success ends in onCheckInResult, which closes the screen.
        setLoadingText(getString(R.string.data_saving))

        mPresenter?.onSubmitTenderProjectInfo(input, files)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results leave all form state unchanged; super is called for every
        // result.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PROJECT_REQ_CODE -> {
                    val project = data?.getSerializableExtra("data") as? ProjectModel
                    project?.let {
                        mCurrentProject = it
                        mBinding?.btnProjectName?.btnContent = it.proName
                        // The report date row is overwritten only when the project has one.
                        it.reportDate?.let{ date -> mBinding?.btnReportDate?.btnContent = date }
                        mBinding?.btnProjectName?.setTag(it.id)
                        mBinding?.btnProjectType?.setTag(it.type)
                        mIsFreeProject = it.isFreeProject()
                        // This if-expression both sets the build unit state and returns the label
                        // for the project type row.
                        mBinding?.btnProjectType?.btnContent = (if (mIsFreeProject) {
                            mBinding?.btnBuildUnit?.hint = ""
                            if (it.buildUnit != null) mBinding?.btnBuildUnit?.contentText = it.buildUnit!!
                            mBinding?.btnBuildUnit?.setEditTextEnable(false)
                            this@TenderProjectCheckInActivity.getString(R.string.project_type_free_txt)
                        } else {
                            mBinding?.btnBuildUnit?.hint = this@TenderProjectCheckInActivity.getString(R.string.global_input)
                            mBinding?.btnBuildUnit?.contentText = ""
                            mBinding?.btnBuildUnit?.setEditTextEnable(true)
                            this@TenderProjectCheckInActivity.getString(R.string.project_type_non_free_txt)
                        })
                    }
                }

                // 单选人员：259 投标负责人，0x1F6 销售人员，0x1F7 项目经理
                259, 0x1F6, 0x1F7 -> {
                    // A missing or non-User extra is ignored, and the row keeps its previous
                    // value.
                    val user: User? = data?.getSerializableExtra("data") as? User
                    user?.let {
                        when (requestCode) {
                            0x1F6 -> {
                                mBinding?.btnSeller?.btnContent = it.name
                                mBinding?.btnSeller?.cumtomTag = it.id
                            }

                            0x1F7 -> {
                                mBinding?.btnProjectManager?.btnContent = it.name
                                mBinding?.btnProjectManager?.setTag(it.id)
                            }

                            else -> {
                                mBinding?.btnTenderPerson?.btnContent = it.name
                                mBinding?.btnTenderPerson?.setTag(it.id)
                            }
                        }
                    }
                }

                // 0x1F5 = 投标人员，0x1F8 = 项目角色选择
                0x1F8, 0x1F5 -> {
                    // ReceiverActivity returns the whole list; only users marked selected are
                    // counted by readAllNameFromUsers.
                    val tmpNames: ArrayList<User>? = data?.getSerializableExtra("data") as? ArrayList<User>
                    tmpNames?.let {
                        val ret: String = this@TenderProjectCheckInActivity.readAllNameFromUsers(it)
                        // Example: selected users A (id 1) and B (id 2) give names "A;B;" and ids
                        // "1,2,"; cutting from the last separator gives "A;B" and "1,2".
                        if (ret.length > 0) {
                            var selectName = ret
                            selectName = selectName.replaceRange(selectName.lastIndexOf(";"), selectName.length, "").toString()
                            var selectId: String? = mTmpReceiverIds
                            selectId = selectId?.replaceRange(selectId.lastIndexOf(","), selectId.length, "").toString()

                            // The tag keeps the full list for pre-selection next time, and
                            // cumtomTag keeps the id string that executeSubmit reads.
                            if (requestCode == 0x1F5) {
                                mBinding?.btnTenderMember?.setTag(it)
                                mBinding?.btnTenderMember?.btnContent = selectName
                                mBinding?.btnTenderMember?.cumtomTag = selectId
                            } else {
                                mCurrentOptionRoleCtrl?.setTag(it)
                                mCurrentOptionRoleCtrl?.btnContent = selectName
                                mCurrentOptionRoleCtrl?.cumtomTag = selectId
                                mCurrentOptionRoleCtrl?.skipImg = resources.getDrawable(R.drawable.del)
                            }
                        } else {
                            // No user selected: the row returns to placeholder state, so submit
                            // will reject it again.
                            if (requestCode == 0x1F5) {
                                mBinding?.btnTenderMember?.btnContent = mConstantSelectTxt
                                mBinding?.btnTenderMember?.setTag(null)
                                mBinding?.btnTenderMember?.cumtomTag = null
                            } else {
                                mCurrentOptionRoleCtrl?.btnContent = mConstantSelectTxt
                                mCurrentOptionRoleCtrl?.setTag(null)
                                mCurrentOptionRoleCtrl?.cumtomTag = null
                                mCurrentOptionRoleCtrl?.skipImg = resources.getDrawable(R.drawable.skip)
                            }
                        }
                    }
                    // Reset even when no list came back, so the next pick starts from empty.
                    mTmpReceiverIds = ""
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Shows the success message with its icon, then closes the form.
     */
    override fun onCheckInResult(msg: String) {
        ToastUtils.showToastWithIcon(msg, mSuccessDrawable)
        finish()
    }

    /**
     * Both actions act on mCurrentAppendix, which the adapter's item click set before showing the
     * fragment.
     */
    override fun onAppendixAction(type: Int) {
        when (type) {
            // 查看附件
            AppendixActionFragment.APPENDIX_PREVIEW -> {
                mCurrentAppendix?.let {
                    startActivity(FileUtil.createIntent(Global.instance.mApp, it.file))
                }
            }

            // 删除附件
            AppendixActionFragment.APPENDIX_DELETE -> {
                mCurrentAppendix?.let {
                    mAppendixAdapter?.deleteItem(it)
                }
            }
        }
    }

    /**
     * Attached only to the tender amount field in initView; each edit passes the text to
     * AmountConvertUpperUtil.n2rmb and shows the result in btnTenderAmountWithUpper.
     */
    private val mContractAmountWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            s?.let{
                mBinding?.btnTenderAmountWithUpper?.btnContent = AmountConvertUpperUtil.n2rmb(it.toString())
            }
        }
    }

    /**
     * Returns "name;" for each selected user and, as a side effect, appends "id," to
     * mTmpReceiverIds; the caller strips both trailing separators and clears the accumulator
     * afterwards.
     */
    private fun readAllNameFromUsers(users: ArrayList<User>): String {
        var allnames = ""
        for (d in users) {
            if (d.selected) {
                mTmpReceiverIds += d.id + ","
                allnames += d.name + ";"
            }
        }
        return allnames
    }

    /**
     * 检查项目角色
     */
    private fun checkProjectMemberLayout(jsonObj: JsonObject): Boolean {
        // Adds dictId to ids for each role row; returns false at the first row without ids after a
        // toast naming its title, and executeSubmit then drops the partly filled JsonObject.
        var flt = true
        mBinding?.layoutMember?.let {
            val cnt = it.childCount

            for (idx in 0 until cnt) {
                val v: ButtonBlockView? = it.getChildAt(idx) as? ButtonBlockView

                val mems: String? = v?.cumtomTag as? String
                if (!mems.isNullOrEmpty())
                    jsonObj.addProperty(v?.dictId, mems)
                else {
                    ToastUtils.showToast("请选择" + v?.title)
                    flt = false
                    break
                }
            }
        }

        return flt
    }

    /**
     * Linear scan over the role rows; true as soon as one carries the same dictId.
     */
    private fun roleExsit(roleName: String): Boolean {
        var flt = false
        mBinding?.layoutMember?.let {
            val cnt = it.childCount

            for (idx in 0 until cnt) {
                val v: ButtonBlockView? = it.getChildAt(idx) as? ButtonBlockView
                if (v != null && v.dictId == roleName) {
                    flt = true
                    break
                }
            }
        }

        return flt
    }

    /**
     * Lets the presenter release its work once the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.onDestory()
    }
}
