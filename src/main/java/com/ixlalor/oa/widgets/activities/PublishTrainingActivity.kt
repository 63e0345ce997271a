/*
 * Collects a training plan and publishes it through TrainOpPresenter. Click handlers fill the
 * state that checkInput later checks. The type selector sets mTrainTypeId, the two time pickers go
 * through onTimeSelected, and the receiver dialog either sets all staff directly or starts
 * ReceiverActivity, whose result onActivityResult turns into mReceiverIds. Attachments come in as
 * uris, are resolved to local files and are kept in mAppendixAdapter, whose items are sent along
 * with the plan. The presenter answers through onTrainTypeList and onPublishSuccess.
 */
package com.ixlalor.oa.widgets.activities

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.InputFilter
import android.text.InputType
import android.view.View
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityPublishTrainingBinding
import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.model.DictTypeInfo
import com.ixlalor.oa.model.org.DepartmentInfo
import com.ixlalor.oa.model.publish.TrainContentInfo
import com.ixlalor.oa.model.user.User
import com.ixlalor.oa.presenter.train.ITrainDictView
import com.ixlalor.oa.presenter.train.TrainOpPresenter
import com.ixlalor.oa.utils.FileUtil
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.adapter.LocalFileAppendixAdapter
import com.ixlalor.oa.widgets.fragments.AppendixActionFragment
import com.ixlalor.oa.widgets.fragments.AppendixSelectFragmentDialog
import com.ixlalor.oa.widgets.fragments.DictTypeSelectFragmentDialog
import com.ixlalor.oa.widgets.fragments.ReceiverSelectFragmentDialog
import com.ixlalor.oa.widgets.utils.AmountFilter
import com.ixlalor.oa.widgets.utils.TimerPickerUtil
import com.ixlalor.oa.widgets.views.AlertDialog
import com.ixlalor.oa.widgets.views.CustomDialog
import java.io.File
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date

/**
 * 发布培训计划: title, training type, start and end time, venue, cost, receivers, content and
 * attachments. Started by TrainRecordActivity for a result; RESULT_OK once the plan is published.
 */
class PublishTrainingActivity : BaseActivity(), ITrainDictView, AppendixSelectFragmentDialog.AppendixListener,
    AppendixActionFragment.AppendixActionListener {

    private var mBinding: ActivityPublishTrainingBinding? = null
    private var mPresenter: TrainOpPresenter? = null
    private var mAppendixAdapter: LocalFileAppendixAdapter? = null
    private var mCurrentAppendix: AppendixInfo? = null
    /**
     * Null until the presenter first delivers the types. Only showTrainTypeSelector sets
     * mTrainTypeId, so it stays null until a name on the wheel matches a type.
     */
    private var mTrainTypes: List<DictTypeInfo>? = null
    private var mTrainTypeId: String? = null

    /**
     * Comma-separated ids that are sent with the plan. Empty means no receiver, and checkInput
     * then refuses to submit.
     */
    private var mReceiverIds = ""       //接收人ID, "1" for all staff
    /**
     * Collects "id," pieces while a ReceiverActivity result is read. It is emptied each time the
     * receiver dialog reports a choice.
     */
    private var mTmpReceiverIds = ""
    /**
     * -1 means nothing has been chosen yet. Otherwise it holds the type last applied (257, 258 or
     * 259), which onActivityResult compares with the request code.
     */
    private var mReceiverType = -1
    /**
     * The last picks are kept so that reopening ReceiverActivity passes them back in the "data"
     * extra.
     */
    private var mOrgStructInfo: ArrayList<DepartmentInfo>? = null
    private var mUsers: ArrayList<User>? = null

    private var mConstantSelectTxt: String? = null
    private val mStartTimerPickerView = TimerPickerUtil()
    private val mEndTimerPickerView = TimerPickerUtil()
    private var mStartDatetime: Date? = null
    private var mEndDatetime: Date? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = bindContentView(R.layout.activity_publish_training) as ActivityPublishTrainingBinding?
        initView()
        initEvent()
    }

    override fun initView() {
        setToolbarTitle("发布培训计划")
        mBinding?.lstAnnexs?.layoutManager = LinearLayoutManager(this)
        mBinding?.lstAnnexs?.isFocusable = false
        mBinding?.lstAnnexs?.isNestedScrollingEnabled = false
        mAppendixAdapter = LocalFileAppendixAdapter(this)
        mBinding?.lstAnnexs?.adapter = mAppendixAdapter
        mBinding?.btnTrainingAmount?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        mBinding?.btnTrainingAmount?.filters = arrayOf<InputFilter>(AmountFilter())
        mConstantSelectTxt = getString(R.string.global_select)
        mPresenter = TrainOpPresenter(this)
    }

    override fun initEvent() {
        setToolbarRightTxt(R.string.global_add_annex, View.OnClickListener {
            AppendixSelectFragmentDialog.newInstance().show(supportFragmentManager, "AppendixSelectFragmentDialog")
        })

        // The types are fetched on the first tap; the selector opens when they arrive.
        mBinding?.btnTrainingType?.setOnClickListener {
            // An empty list counts as not loaded, so each tap after an empty answer asks the
            // server again.
            if (mTrainTypes.isNullOrEmpty()) mPresenter?.getTrinTypes() else showTrainTypeSelector()
        }

        mBinding?.btnTrainingStartDT?.setOnClickListener {
            val date = Calendar.getInstance()
            // One hour before a chosen end, otherwise now.
            date.timeInMillis = mEndDatetime?.let { it.time - 3600000 } ?: System.currentTimeMillis()
            mStartTimerPickerView.showStartPickertime(this, date, object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date?, v: String?) = onTimeSelected(date, true)
            }, Global.instance.virtualNarHeight)
        }

        mBinding?.btnTrainingEndDT?.setOnClickListener {
            val date = Calendar.getInstance()
            // The same rule in reverse: a start at 09:00 opens the end picker at 10:00.
            date.timeInMillis = mStartDatetime?.let { it.time + 3600000 } ?: System.currentTimeMillis()
            mEndTimerPickerView.showStartPickertime(this, date, object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date?, v: String?) = onTimeSelected(date, false)
            }, Global.instance.virtualNarHeight)
        }

        mBinding?.btnSelectReceiver?.setOnClickListener {
            ReceiverSelectFragmentDialog.newInstance(object : ReceiverSelectFragmentDialog.ReceiverSetListener {
                override fun onReceiverSetResult(type: Int) {
                    // Ids gathered by an earlier ReceiverActivity result are dropped before any
                    // new pick.
                    mTmpReceiverIds = ""
                    when (type) {
                        257 -> {
                            mBinding?.btnSelectReceiver?.btnContent = getString(R.string.all_company_staff)
                            // Choosing all staff replaces any earlier department or user pick. A
                            // later empty pick of another kind leaves it in place, because
                            // mReceiverType is then 257.
                            mReceiverIds = "1"
                            mReceiverType = type
                        }
                        // The request code is the receiver type, as onActivityResult expects.
                        258, 259 -> {
                            val intent = Intent(this@PublishTrainingActivity, ReceiverActivity::class.java)
                            intent.putExtra("page_type", type)
                            (if (type == 258) mOrgStructInfo else mUsers)?.let { intent.putExtra("data", it) }
                            startActivityForResult(intent, type)
                        }
                    }
                }
            }).show(supportFragmentManager, "receiver")
        }

        // checkInput runs before the confirm dialog opens, so publishTraining can format both
        // dates as non-null.
        mBinding?.btnSubmit?.setOnClickListener {
            if (checkInput()) {
                CustomDialog.Builder(this)
                    .setMsg("确定发布该培训计划吗？")
                    .setConfirmButton(null, DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                        publishTraining()
                    })
                    .create().show()
            }
        }

        mAppendixAdapter?.setOnItemClick(object : LocalFileAppendixAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Remembered for onAppendixAction, which acts on this item once the action sheet
                // answers.
                mCurrentAppendix = mAppendixAdapter?.getItemByPositionId(position)
                AppendixActionFragment.newInstance().show(supportFragmentManager, "appendixActionFragment")
            }
        })
    }

    /**
     * Shows the picked time and the duration; a start after the end is refused and its button
     * shows the placeholder again.
     */
    private fun onTimeSelected(date: Date?, isStart: Boolean) {
        val button = if (isStart) mBinding?.btnTrainingStartDT else mBinding?.btnTrainingEndDT
        // The new date is stored first; the check below then compares it with the other end, if
        // that end is set.
        if (isStart) mStartDatetime = date else mEndDatetime = date
        button?.btnContent = date?.let { Global.DATETIME_FORMAT.format(it) } ?: mConstantSelectTxt.toString()
        // The duration is shown only once both ends are set.
        val start = mStartDatetime ?: return
        val end = mEndDatetime ?: return
        if (end.time < start.time) {
            // Only the value just picked is dropped, so the other end stays valid. Its button
            // keeps showing the refused time until the alert is acknowledged.
            if (isStart) mStartDatetime = null else mEndDatetime = null
            mBinding?.btnTrainingDuration?.btnContent = "0"
            AlertDialog.Builder(this)
                .setMsg("开始时间不能大于结束时间")
                .setButton(getString(R.string.propmt_msg_i_known), View.OnClickListener {
                    button?.btnContent = mConstantSelectTxt.toString()
                }).create().show()
        } else {
            // For example 09:00 to 10:40 gives 6000000 / 3600000 ≈ 1.667, which the format shows
            // as "1.67 小时". Equal times give "0 小时".
            val hour = DecimalFormat("##0.##").format((end.time - start.time) / 3600000f)
            mBinding?.btnTrainingDuration?.btnContent = "$hour 小时"
        }
    }

    private fun showTrainTypeSelector() {
        val types = mTrainTypes ?: return
        DictTypeSelectFragmentDialog.newInstance("培训类型", types)
            .setWheelViewSelectedListener(object : DictTypeSelectFragmentDialog.WheelViewListener {
                override fun onWheelViewSelected(data: String) {
                    // Matches on the displayed name, so with duplicate names the first type in the
                    // list wins.
                    types.firstOrNull { it.name == data }?.let {
                        mTrainTypeId = it.id
                        mBinding?.btnTrainingType?.btnContent = it.name
                    }
                }
            }).show(supportFragmentManager, "train_type")
    }

    override fun onTrainTypeList(types: List<DictTypeInfo>) {
        mTrainTypes = types
        // Shows the selector only when the answer has types, so the first tap opens it with no
        // second tap needed.
        if (types.isEmpty()) ToastUtils.showToastWithIcon("暂无培训类型", mWarningDrawable) else showTrainTypeSelector()
    }

    /** The fields the server requires, each with its own message. */
    private fun checkInput(): Boolean {
        // The first unmet rule in this order decides the message, so only one problem is reported
        // per attempt.
        val msg = when {
            mBinding?.btnTopicSelect?.contentText.isNullOrBlank() -> "请输入培训主题"
            mTrainTypeId == null -> "请选择培训类型"
            mStartDatetime == null -> "请选择培训开始时间"
            mEndDatetime == null -> "请选择培训结束时间"
            mBinding?.btnTrainingAddress?.contentText.isNullOrBlank() -> "请输入培训地点"
            mReceiverIds.isEmpty() -> "请选择接收人"
            else -> return true
        }
        ToastUtils.showToastWithIcon(msg, mWarningDrawable)
        return false
    }

    private fun publishTraining() {
        val binding = mBinding ?: return
        val data = TrainContentInfo(
            binding.btnTopicSelect.contentText.trim(),
            Global.DATETIME_FORMAT.format(mStartDatetime),
            Global.DATETIME_FORMAT.format(mEndDatetime),
            mTrainTypeId,
            binding.btnTrainingAddress.contentText.trim(),
            binding.btnTrainingAmount.contentText.trim().ifEmpty { null },
            binding.edtTrainContent.text.toString().trim().ifEmpty { null },
            mReceiverIds
        )
        // The loading text stays shown until the presenter answers, and the activity finishes only
        // in onPublishSuccess.
        setLoadingText(getString(R.string.publishing_msg))
        mPresenter?.onPublishTrainMsg(data, mAppendixAdapter?.datas)
    }

    override fun onPublishSuccess(msg: String) {
        ToastUtils.showToastWithIcon(msg, mSuccessDrawable)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled ReceiverActivity or a missing result leaves the earlier receivers untouched.
        if (resultCode == Activity.RESULT_OK && data != null && (requestCode == 258 || requestCode == 259)) {
            var names = ""
            if (requestCode == 258) {
                @Suppress("UNCHECKED_CAST")
                mOrgStructInfo = data.getSerializableExtra("data") as? ArrayList<DepartmentInfo>
                mOrgStructInfo?.let { names = readAllNameFromOrgStuct(it) }
            } else {
                @Suppress("UNCHECKED_CAST")
                mUsers = data.getSerializableExtra("data") as? ArrayList<User>
                mUsers?.let { names = readAllNameFromUsers(it) }
            }
            if (names.isNotEmpty()) {
                mReceiverType = requestCode
                // For example, departments 3 and 7 leave "3,7," here, which becomes "3,7", and
                // names "A;B;" shows as "A;B".
                mReceiverIds = mTmpReceiverIds.removeSuffix(",")
                mBinding?.btnSelectReceiver?.btnContent = names.removeSuffix(";")
            } else if (mReceiverType == requestCode || mReceiverType == -1) {
                // An empty pick of the same kind clears it; another kind chosen before stays.
                mReceiverType = -1
                mReceiverIds = ""
                mBinding?.btnSelectReceiver?.btnContent = mConstantSelectTxt.toString()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /** A selected department counts as a whole; otherwise its children are searched. */
    private fun readAllNameFromOrgStuct(data: ArrayList<DepartmentInfo>): String {
        var names = ""
        data.forEach {
            if (it.selected) {
                names += "${it.name};"
                mTmpReceiverIds += "${it.id},"
            } else {
                it.children?.let { children -> names += readAllNameFromOrgStuct(children) }
            }
        }
        return names
    }

    private fun readAllNameFromUsers(users: ArrayList<User>): String {
        var names = ""
        // Users are taken in list order; each adds its id and name once per occurrence.
        users.filter { it.selected }.forEach {
            mTmpReceiverIds += "${it.id},"
            names += "${it.name};"
        }
        return names
    }

    override fun onSelectedResult(uri: Uri?) {
        uri ?: return
        // getPath may copy a content uri into the cache directory. A uri with no readable path
        // adds nothing.
        val path = FileUtil.getPath(this, uri) ?: return
        val file = File(path)
        mAppendixAdapter?.addData(AppendixInfo(file.name, file.path, file))
    }

    override fun onAppendixAction(type: Int) {
        val appendix = mCurrentAppendix ?: return
        when (type) {
            // The intent carries FLAG_ACTIVITY_NEW_TASK, so it can be started from the application
            // context.
            AppendixActionFragment.APPENDIX_PREVIEW -> startActivity(FileUtil.createIntent(Global.instance.mApp, appendix.file))
            // mCurrentAppendix still points at the deleted item, and a later action without a new
            // tap acts on it again.
            AppendixActionFragment.APPENDIX_DELETE -> mAppendixAdapter?.deleteItem(appendix)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released after the activity's own teardown.
        mPresenter?.onDestory()
    }
}
