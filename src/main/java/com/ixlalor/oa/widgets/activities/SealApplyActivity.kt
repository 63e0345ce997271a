/*
 * Runs a seal-use application form: the user picks a use place from a fixed list, a seal user
 * through ReceiverActivity, start and expected return times through two pickers, a file type from
 * a dictionary fetched on demand, one or more seal types by checkbox, and optional attached files.
 * Choices from the selector dialogs come back through singleDataSelectResult, which stores each
 * chosen id in the matching button's tag. On submit, commitSealApply checks the fields in a fixed
 * order and hands them to UseSealPresenter. The presenter calls back onAppendixSuccess and
 * onApplySuccess, and the screen closes after the success toast.
 */
package com.ixlalor.oa.widgets.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivitySealApplyBinding
import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.model.DictTypeInfo
import com.ixlalor.oa.model.user.User
import com.ixlalor.oa.presenter.DictionaryPresenter
import com.ixlalor.oa.presenter.IDictionaryView
import com.ixlalor.oa.presenter.approve.IUseSealView
import com.ixlalor.oa.presenter.approve.UseSealPresenter
import com.ixlalor.oa.utils.FileUtil
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.adapter.LocalFileAppendixAdapter
import com.ixlalor.oa.widgets.fragments.AppendixActionFragment
import com.ixlalor.oa.widgets.fragments.AppendixSelectFragmentDialog
import com.ixlalor.oa.widgets.fragments.SingleDataSelectorDialog
import com.ixlalor.oa.widgets.utils.TimerPickerUtil
import com.ixlalor.oa.widgets.views.AlertDialog
import java.io.File
import java.util.Calendar
import java.util.Date

/**
 * Description: 用印申请
 */
class SealApplyActivity : BaseActivity(), AppendixSelectFragmentDialog.AppendixListener, IDictionaryView,
    SingleDataSelectorDialog.SingleDataSelectListener, AppendixActionFragment.AppendixActionListener,
    IUseSealView {

    /**
     * Text shown on a picker button after a rejected time is cleared, read from
     * R.string.global_select in initView.
     */
    private var mConstantSelectTxt: String? = null
    private var mBinding: ActivitySealApplyBinding? = null
    /**
     * Start and end times are validated against each other in the picker listeners, so a time is
     * kept only while start is not later than end.
     */
    private var mStartDatetime: Date? = null
    private var mEndDatetime: Date? = null
    private var mAppendixAdapter: LocalFileAppendixAdapter? = null
    /**
     * The attachment last tapped in the list; onAppendixAction previews or deletes this item.
     */
    private var mCurrentAppendix: AppendixInfo? = null
    /**
     * Null until the "file_type" dictionary query returns, so the first tap on the file-type
     * button triggers a fetch instead of opening the selector.
     */
    private var mFileTypeDict: ArrayList<DictTypeInfo>? = null
    private lateinit var mDictPresenter: DictionaryPresenter
    private var mSealApplyPresenter: UseSealPresenter? = null
    private var mSelectedUser: User? = null
    private val mStartTimerPickerView = TimerPickerUtil()
    private val mEndTimerPickerView = TimerPickerUtil()
    private val mUseSealAddress = ArrayList<DictTypeInfo>()
    /**
     * Id of the chosen seal user; the empty string means no user has been chosen, and
     * commitSealApply checks for that.
     */
    private var mReceiverIds = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = bindContentView(R.layout.activity_seal_apply)
        initView()
        initEvent()
    }

    override fun initView() {
        setToolbarTitle(getString(R.string.seal_apply_title))
        setToolbarRightTxt(R.string.global_add_annex, object : View.OnClickListener {
            override fun onClick(v: View?) {
                AppendixSelectFragmentDialog.newInstance(true, true)
                    .show(supportFragmentManager, "AppendixSelectFragmentDialog")
            }
        })

        mAppendixAdapter = LocalFileAppendixAdapter(this)
        mBinding?.lstAnnexs?.adapter = mAppendixAdapter
        mConstantSelectTxt = getString(R.string.global_select)
        mBinding?.lstAnnexs?.layoutManager = LinearLayoutManager(this)
        mBinding?.lstAnnexs?.isFocusable = false
        mBinding?.lstAnnexs?.isNestedScrollingEnabled = false
        mBinding?.lstAnnexs?.setHasFixedSize(true)
        // Builds the place list once: the entry equal to "公司内" gets id "10" and every other entry
        // gets "20"; this id is what is submitted as the address.
        for (item in resources.getStringArray(R.array.seal_address)) {
            val id = if (item == "公司内") "10" else "20"
            mUseSealAddress.add(DictTypeInfo(item, id))
        }

        mSealApplyPresenter = UseSealPresenter(this)
        mDictPresenter = DictionaryPresenter(this)
    }

    override fun initEvent() {
        mBinding?.btnUseAddress?.setOnClickListener {
            showUseSealAddressDialog()
        }
        mBinding?.btnUser?.setOnClickListener {
            val intent = Intent(this@SealApplyActivity, ReceiverActivity::class.java)
            // The same code 259 is used as the request code, and onActivityResult only handles
            // results carrying it.
            intent.putExtra("page_type", 259)
            intent.putExtra("optional_page_type", "single_select")
            intent.putExtra("title", "选择用印人")
            startActivityForResult(intent, 259)
        }
        mBinding?.btnUseStartDT?.setOnClickListener {
            val selectedData = Calendar.getInstance()
            val endDatetime = mEndDatetime
            // default start time is one hour before the chosen end time
            selectedData.timeInMillis = if (endDatetime != null) {
                endDatetime.time - 3600 * 1000
            } else {
                System.currentTimeMillis()
            }

            mStartTimerPickerView.showStartPickertime(
                this,
                selectedData,
                mStartTimePickerViewListener,
                Global.instance.virtualNarHeight
            )
        }

        mBinding?.btnUseEndDT?.setOnClickListener {
            val selectedData = Calendar.getInstance()
            val startDatetime = mStartDatetime
            // default end time is one hour after the chosen start time
            selectedData.timeInMillis = if (startDatetime != null) {
                // Mirror of the start button: with a start of 09:00, the end picker opens at
                // 10:00.
                startDatetime.time + 3600 * 1000
            } else {
                System.currentTimeMillis()
            }
            mEndTimerPickerView.showStartPickertime(
                this,
                selectedData,
                mEndTimePickerViewListener,
                Global.instance.virtualNarHeight
            )
        }

        mBinding?.btnFileType?.setOnClickListener {
            // If the query returns null, queryDictionaryResult leaves the cache null and shows the
            // failure toast, so the next tap queries again.
            if (mFileTypeDict != null) {
                selectFileType()
            } else {
                mDictPresenter.queryDictionaryLst("file_type")
            }
        }

        mBinding?.btnSubmit?.setOnClickListener {
            commitSealApply()
        }

        mAppendixAdapter?.setOnItemClick(object : LocalFileAppendixAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Stores the tapped item before opening the action sheet, because the sheet's
                // result only carries the action type.
                mCurrentAppendix = mAppendixAdapter?.getItemByPositionId(position)
                AppendixActionFragment.newInstance().show(supportFragmentManager, "appendixActionFragment")
            }
        })
    }

    override fun onSelectedResult(uri: Uri?) {
        if (uri != null) {
            // Content URIs that FileUtil cannot resolve to a path are dropped without notice.
            val filePath = FileUtil.getPath(this, uri) ?: return
            val file = File(filePath)

            mAppendixAdapter?.addData(AppendixInfo(file.name, file.path, file))
        }
    }

    /**
     * 显示用印地点
     */
    private fun showUseSealAddressDialog() {
        // The "seal_place" key is how singleDataSelectResult tells this result apart from a
        // file-type choice.
        SingleDataSelectorDialog.newInstance("选择用印地点", mUseSealAddress, "seal_place")
            .show(supportFragmentManager, "DictTypeSelectFragmentDialog")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 259) {
                // The cast yields null when the extra is missing or is not a User; in that case
                // the button text and mReceiverIds stay unchanged.
                mSelectedUser = data?.getSerializableExtra("data") as? User
                if (mSelectedUser != null) {
                    mBinding?.btnUser?.btnContent = mSelectedUser!!.name
                    mReceiverIds = mSelectedUser!!.id
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun commitSealApply() {
        val workContent = mBinding?.edtWorkContentDesc?.text?.toString()
        val address = mBinding?.btnUseAddress?.tag?.toString()

        // Only the first failing check is reported, in the order place, user, start, end, purpose;
        // for example, a missing place hides a missing user until the place is chosen.
        val invalidInput = when {
            address.isNullOrEmpty() -> "请选择用印地点"
            mReceiverIds.isEmpty() -> "请选择用印人"
            mStartDatetime == null -> "请选择用印时间"
            mEndDatetime == null -> "请选择预计归还时间"
            workContent.isNullOrEmpty() -> "请输入用印用途"
            else -> ""
        }

        if (invalidInput.isNotEmpty()) {
            ToastUtils.showToast(invalidInput)
            return
        }

        // The file type is read from the tag that singleDataSelectResult set, not from the button
        // text.
        val fileType = mBinding?.btnFileType?.tag as? String
        if (fileType.isNullOrEmpty()) {
            ToastUtils.showToast("请选择文件类型")
            return
        }

        // The purpose and file name limits count Kotlin string length, so each limit is 40 UTF-16
        // units; an empty file name passes.
        if (workContent != null && workContent.length > 40) {
            ToastUtils.showToast("用途不能超过40个字")
            return
        }
        val fileName = mBinding?.edtFileName?.text?.toString()
        if (fileName != null && fileName.length > 40) {
            ToastUtils.showToast("文件名称不能超过40个字")
            return
        }

        // Seal types are joined in the fixed order 20, 10, 40, 30, whatever order they were ticked
        // in; for example, ticking the legal-person stamp and then the contact seal gives "20,40".
        var sealType = ""
        mBinding?.chkChapterContactSeal?.let {
            if (it.isChecked) {
                sealType = "20"
            }
        }
        mBinding?.chkOfficialSeal?.let {
            if (it.isChecked) {
                sealType = if (sealType.isEmpty()) {
                    "10"
                } else {
                    "$sealType,10"
                }
            }
        }
        mBinding?.chkLegalStampSeal?.let {
            if (it.isChecked) {
                sealType = if (sealType.isEmpty()) {
                    "40"
                } else {
                    "$sealType,40"
                }
            }
        }

        mBinding?.chkLegalStampSignatureSeal?.let {
            if (it.isChecked) {
                sealType = if (sealType.isEmpty()) "30" else "$sealType,30"
            }
        }
        if (sealType.isEmpty()) {
            ToastUtils.showToast("请选择用印类型")
            return
        }

        val adapter = mAppendixAdapter
        // An empty attachment list is sent as null rather than as an empty list.
        val appendix: List<AppendixInfo>? = if (adapter != null && adapter.datas.size > 0) {
            adapter.datas
        } else null

        setLoadingText(getString(R.string.use_seal_applying))
        // The earlier checks ensure that address and workContent are non-empty, which the non-null
        // assertions depend on. Both times are sent as epoch milliseconds in decimal strings.
        mSealApplyPresenter?.sendUseSealApply(address!!, sealType, mReceiverIds, workContent!!, mStartDatetime?.time.toString(),
            fileType, mEndDatetime?.time.toString(), fileName, appendix)
    }

    /**
     * The presenter calls this after the attachment step. The loading text is set again to the
     * same applying message while the request continues.
     */
    override fun onAppendixSuccess() {
        setLoadingText(getString(R.string.use_seal_applying))
    }

    override fun onApplySuccess(msg: String) {
        ToastUtils.showToastWithIcon(msg, mSuccessDrawable)
        finish()
    }

    /**
     * Both actions do nothing if no attachment has been tapped yet.
     */
    override fun onAppendixAction(type: Int) {
        if (type == AppendixActionFragment.APPENDIX_PREVIEW) {
            mCurrentAppendix?.let {
                startActivity(FileUtil.createIntent(Global.instance.mApp, it.file))
            }
        } else if (type == AppendixActionFragment.APPENDIX_DELETE) {
            mCurrentAppendix?.let { mAppendixAdapter?.deleteItem(it) }
        }
    }

    private fun selectFileType() {
        if (mFileTypeDict != null) {
            SingleDataSelectorDialog.newInstance("文件类型选择", mFileTypeDict!!, "file_type")
                .show(supportFragmentManager, "dict_select_fragment")
        } else {
            ToastUtils.showToast(R.string.pull_dict_fail)
        }
    }

    /**
     * The type argument is ignored; any dictionary result is treated as the file-type list and
     * opens the selector right away.
     */
    override fun queryDictionaryResult(dicts: java.util.ArrayList<DictTypeInfo>?, type: String) {
        mFileTypeDict = dicts
        selectFileType()
    }

    // 用印地点或文件类型选择结果
    override fun singleDataSelectResult(content: DictTypeInfo, dictType: String?) {
        // Any key other than "seal_place" is treated as a file-type choice. The display name goes
        // into the button text and the id into its tag, which commitSealApply reads later.
        if (dictType == "seal_place") {
            mBinding?.btnUseAddress?.btnContent = content.name
            mBinding?.btnUseAddress?.tag = content.id
        } else {
            mBinding?.btnFileType?.btnContent = content.name
            mBinding?.btnFileType?.tag = content.id
        }
    }

    /**
     * Checks a new start time only when an end time exists. Example: with an end of 15:00, picking
     * 16:00 clears the start and shows the alert, and the button text goes back to the select
     * prompt once the alert is acknowledged. Picking exactly 15:00 is accepted.
     */
    private val mStartTimePickerViewListener = object : OnTimeSelectListener {
        override fun onTimeSelect(date: Date?, s: String?) {
            mStartDatetime = date
            mBinding?.btnUseStartDT?.btnContent = Global.DATETIME_FORMAT.format(mStartDatetime)

            mEndDatetime?.let { endTime ->
                val startTime = mStartDatetime
                if (startTime != null && startTime.time > endTime.time) {
                    mStartDatetime = null

                    AlertDialog.Builder(this@SealApplyActivity)
                        .setMsg("开始时间不能大于结束时间")
                        .setButton(getString(R.string.propmt_msg_i_known), object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                mBinding?.btnUseStartDT?.btnContent = mConstantSelectTxt.toString()
                            }
                        })
                        .create().show()
                }
            }
        }
    }

    // 结束时间选择
    private val mEndTimePickerViewListener = object : OnTimeSelectListener {
        // Mirror check for the end time: an end earlier than the start clears the end, while an
        // end equal to the start passes because the difference must be greater than zero.
        override fun onTimeSelect(date: Date?, s: String?) {
            mEndDatetime = date
            mBinding?.btnUseEndDT?.btnContent = Global.DATETIME_FORMAT.format(mEndDatetime)

            mStartDatetime?.let { startTime ->
                val endTime = mEndDatetime
                if (endTime != null && startTime.time - endTime.time > 0) {
                    mEndDatetime = null
                    AlertDialog.Builder(this@SealApplyActivity)
                        .setMsg("开始时间不能大于结束时间")
                        .setButton(getString(R.string.propmt_msg_i_known), object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                mBinding?.btnUseEndDT?.btnContent = mConstantSelectTxt.toString()
                            }
                        })
                        .create().show()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter after the Activity is destroyed, so it is torn down after the
        // base class's own cleanup.
        mSealApplyPresenter?.onDestory()
    }
}
