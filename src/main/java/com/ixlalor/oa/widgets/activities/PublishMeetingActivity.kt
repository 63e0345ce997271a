/*
 * Collects the fields of a meeting notice (title, content, urgency, receivers, start and end time,
 * attachments) and hands them to AddMeetingMsgPresenter on confirmation. Receivers come from
 * ReceiverSelectFragmentDialog: type 257 is set in place, while 258 and 259 open ReceiverActivity
 * and arrive back through onActivityResult. Those results are flattened into a display string and
 * a comma-joined id string, and the id string is built in the shared field mTmpReceiverIds. The
 * two time-picker listeners keep mStartDatetime and mEndDatetime and refresh the duration label.
 * Attachment dialogs call back into this activity through onSelectedResult and onAppendixAction.
 */
package com.ixlalor.oa.widgets.activities

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityPublishMeetingBinding
import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.model.org.DepartmentInfo
import com.ixlalor.oa.model.user.User
import com.ixlalor.oa.presenter.meeting.AddMeetingMsgPresenter
import com.ixlalor.oa.presenter.meeting.IAddMeetingView
import com.ixlalor.oa.utils.FileUtil
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ScreenAdapterUtil
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.adapter.LocalFileAppendixAdapter
import com.ixlalor.oa.widgets.fragments.AppendixActionFragment
import com.ixlalor.oa.widgets.fragments.AppendixSelectFragmentDialog
import com.ixlalor.oa.widgets.fragments.ReceiverSelectFragmentDialog
import com.ixlalor.oa.widgets.utils.TimerPickerUtil
import com.ixlalor.oa.widgets.views.AlertDialog
import com.ixlalor.oa.widgets.views.CustomDialog
import java.io.File
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date

/**
 * Acts as the listener for the attachment picker, the attachment action sheet and the presenter's
 * result view, so those components report back by calling these overrides.
 */
class PublishMeetingActivity : BaseActivity(), AppendixSelectFragmentDialog.AppendixListener, AppendixActionFragment.AppendixActionListener,
    IAddMeetingView {

    var mBinding:ActivityPublishMeetingBinding? = null
    private var mAppendixAdapter:LocalFileAppendixAdapter? = null
    private var mMeetingPresenter:AddMeetingMsgPresenter? = null
    private var mCurrentAppendix:AppendixInfo? = null

    /**
     * Sent to the presenter as the receiver list. It is "1" for type 257, otherwise the ids of the
     * chosen departments or users joined by commas with no trailing comma.
     */
    var mReceiverIds = ""       //接收人ID
    /**
     * Scratch buffer that the read-all-names helpers append "id," to. It is cleared each time a
     * receiver type is picked, so one picker result is not mixed with an earlier one.
     */
    var mTmpReceiverIds = ""    //临时接收人ID
    /**
     * Placeholder label from R.string.global_select. It is set in initView and written back to a
     * time button when that button's choice is rejected.
     */
    var mConstantSelectTxt:String? = null
    private val mStartTimerPickerView = TimerPickerUtil()
    private val mEndTimerPickerView = TimerPickerUtil()
    var mOrgStructInfo:ArrayList<DepartmentInfo>? = null     //组织结构信息
    var mUsers:ArrayList<User>? = null                      //人员数据
    /**
     * Holds -1 until a choice is made, then 257, 258 or 259. onActivityResult uses it to decide
     * whether an empty picker result may clear an earlier choice.
     */
    var mReceiverType = -1                  //当前接收人类型
    /**
     * Sent as the urgency value. It is 2 unless one of the two level radio buttons is checked.
     */
    private var mAnnounceType = 2
    var mStartDatetime: Date? = null    //会议开始时间
    var mEndDatetime: Date? = null      //会议结束时间

    /**
     * On a start-time pick, shows the formatted date. If an end time exists, it also updates the
     * duration label or rejects a start that comes after the end.
     */
    private val mStartTimePickerViewListener = object: OnTimeSelectListener{
        override fun onTimeSelect(date: Date?, v: String?) {
            mStartDatetime = date

            mBinding?.btnStartTime?.btnContent = 
                Global.DATETIME_FORMAT.format(mStartDatetime)

            if(mEndDatetime != null && mStartDatetime != null)
            {
                // Example: a start of 09:00 and an end of 10:30 give 5,400,000 ms. A negative
                // value means the start is after the end.
                val interval = mEndDatetime!!.time - mStartDatetime!!.time
                if(interval < 0){
                    //开始时间大于结束时间
                    mBinding?.btnDuration?.btnContent = "0"
                    AlertDialog.Builder(this@PublishMeetingActivity)
                        .setMsg("开始时间不能大于结束时间")
                        .setButton(getString(R.string.propmt_msg_i_known), object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                mBinding?.btnStartTime?.btnContent = mConstantSelectTxt.toString()
                            }
                        }).create().show()
                }else{
                    val df = DecimalFormat("##0.##")
                    // Converts ms to hours as a float. With the "##0.##" pattern, 5,400,000 ms
                    // becomes "1.5" and 20 minutes becomes "0.33", because at most two decimals
                    // are kept.
                    val hour = df.format(interval/(1000 * 60 * 60f))
                    mBinding?.btnDuration?.btnContent = "$hour 小时"
                }
            }
        }
    }

    /**
     * Mirror of the start listener for the end button. Here the difference is taken as start minus
     * end, so a positive value is the error case.
     */
    private val mEndTimePickerViewListener = object: OnTimeSelectListener{
        override fun onTimeSelect(date: Date?, v: String?) {
            mEndDatetime = date

            mBinding?.btnEndTime?.btnContent = 
                Global.DATETIME_FORMAT.format(mEndDatetime)

            if(mEndDatetime != null && mStartDatetime != null)
            {
                val interval = mStartDatetime!!.time - mEndDatetime!!.time
                if(interval > 0){
                    //开始时间大于结束时间
                    mBinding?.btnDuration?.btnContent = "0"
                    AlertDialog.Builder(this@PublishMeetingActivity)
                        .setMsg("开始时间不能大于结束时间")
                        .setButton(getString(R.string.propmt_msg_i_known), object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                mBinding?.btnEndTime?.btnContent = mConstantSelectTxt.toString()
                            }
                        }).create().show()
                }else{
                    val df = DecimalFormat("##0.##")
                    // Recomputes end minus start (the negation of interval) and divides by
                    // 3,600,000 ms per hour. This yields the same figure the start listener shows.
                    val hour = df.format((mEndDatetime!!.time - mStartDatetime!!.time) / 3600000f)
                    mBinding?.btnDuration?.btnContent = "$hour 小时"
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView and initEvent run, because both reach every view
        // through mBinding.
        mBinding = bindContentView(R.layout.activity_publish_meeting) as ActivityPublishMeetingBinding?
        initView()
        initEvent()
    }

    override fun initView() {
        setToolbarTitle(getString(R.string.publish_meeting_title))
        mBinding?.lstAnnexs?.layoutManager = LinearLayoutManager(this)
        mBinding?.lstAnnexs?.isFocusable = false
        mBinding?.lstAnnexs?.isNestedScrollingEnabled = false
        // Nested scrolling is disabled and a fixed size is declared so the attachment list lays
        // out inside the page's own scroll container.
        mBinding?.lstAnnexs?.setHasFixedSize(true)
        mAppendixAdapter = LocalFileAppendixAdapter(this)
        mBinding?.lstAnnexs?.adapter = mAppendixAdapter
        mConstantSelectTxt = getString(R.string.global_select)
    }

    override fun initEvent() {
        // The toolbar's right text opens the attachment picker. Its chosen Uri returns through
        // onSelectedResult.
        setToolbarRightTxt(R.string.global_add_annex, View.OnClickListener {
            AppendixSelectFragmentDialog.newInstance()
                .show(supportFragmentManager, "AppendixSelectFragmentDialog")
        })

        //是否紧急
        mBinding?.radBtnGroup?.setOnCheckedChangeListener { _, checkedId ->
            mAnnounceType = when (checkedId) {
                // Maps the checked radio id to mAnnounceType: level 1 gives 1, level 2 gives 3,
                // and any other id gives 2.
                R.id.radBtnLevel1 -> {
                    1
                }
                R.id.radBtnLevel2 -> {
                    3
                }
                else -> {
                    2
                }
            }
        }

        //选择会议通知接收人
        mBinding?.btnReceiver?.setOnClickListener {
            // The dialog reports only a type. Types 258 and 259 pass the last returned list back
            // into ReceiverActivity, so earlier selections show up again.
            ReceiverSelectFragmentDialog.newInstance(object:ReceiverSelectFragmentDialog.ReceiverSetListener{
                override fun onReceiverSetResult(type: Int) {
                    // Cleared before any branch so the helpers later append to an empty buffer.
                    mTmpReceiverIds = ""
                    when(type)
                    {
                        // Applies immediately without another screen: it sets the label, the id
                        // string "1" and the type together.
                        257 ->  {
                            mBinding?.btnReceiver?.btnContent = getString(R.string.all_company_staff)
                            mReceiverIds = "1"
                            mReceiverType = type
                        }
                        // Request code 258 is the one onActivityResult matches for the department
                        // result.
                        258 -> {
                            val intent = Intent(this@PublishMeetingActivity, ReceiverActivity::class.java)
                            intent.putExtra("page_type", 258)
                            if(mOrgStructInfo != null){
                                intent.putExtra("data", mOrgStructInfo)
                            }
                            startActivityForResult(intent, 258)
                        }
                        259 -> {
                            val intent = Intent(this@PublishMeetingActivity, ReceiverActivity::class.java)
                            intent.putExtra("page_type", 259)
                            if(mUsers != null){
                                intent.putExtra("data", mUsers)
                            }
                            startActivityForResult(intent, 259)
                        }
                    }
                }
            }).show(supportFragmentManager, "receiver")
        }

        //开始时间
        mBinding?.btnStartTime?.setOnClickListener {
            // Pre-positions the picker one hour before a chosen end time, or at the current time
            // if no end has been chosen.
            val date = Calendar.getInstance()
            if(mEndDatetime != null){
                date.timeInMillis = mEndDatetime!!.time - 3600000
            }else{
                date.timeInMillis = System.currentTimeMillis()
            }
            mStartTimerPickerView.showStartPickertime(
                this@PublishMeetingActivity,
                date,
                mStartTimePickerViewListener,
                if (ScreenAdapterUtil.isNavigationBarExist(this@PublishMeetingActivity))
                    ScreenAdapterUtil.getNavigationBarHeight(this@PublishMeetingActivity) else 0
            )
        }

        //结束时间
        mBinding?.btnEndTime?.setOnClickListener {
            // Pre-positions the picker one hour after a chosen start time, or at the current time
            // if no start has been chosen.
            val date = Calendar.getInstance()
            if(mStartDatetime != null){
                date.timeInMillis = mStartDatetime!!.time + 3600000
            }else{
                date.timeInMillis = System.currentTimeMillis()
            }
            mEndTimerPickerView.showStartPickertime(
                this@PublishMeetingActivity,
                date,
                mEndTimePickerViewListener,
                if (ScreenAdapterUtil.isNavigationBarExist(this@PublishMeetingActivity))
                    ScreenAdapterUtil.getNavigationBarHeight(this@PublishMeetingActivity) else 0
            )
        }

        //发布会议通知
        mBinding?.btnSubmit?.setOnClickListener {
            // Publishing runs only from the confirm button of this dialog. The dialog is dismissed
            // first, then publishMeeting starts the loading text and the request.
            CustomDialog.Builder(this@PublishMeetingActivity)
                .setMsg(getString(R.string.publish_confirm_meeting))
                .setConfirmButton(null,  object : DialogInterface.OnClickListener{
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                        publishMeeting()
                    }
                })
                .create()
                .show()
        }

        //附件项行为
        mAppendixAdapter?.setOnItemClick(object : LocalFileAppendixAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Remembers the tapped attachment, because the action sheet calls onAppendixAction
                // with only an action type.
                mCurrentAppendix = mAppendixAdapter?.getItemByPositionId(position)
                AppendixActionFragment.newInstance().show(supportFragmentManager, "appendixActionFragment")
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other result code leaves the receivers unchanged, and so does a null data intent.
        if(resultCode == Activity.RESULT_OK){
            when(requestCode)
            {
                //通用员工
                258 -> {
                    if(data != null){
                        var sOut = ""
                        // The returned list is kept and sent back into ReceiverActivity on the
                        // next 258 launch.
                        mOrgStructInfo = data.getSerializableExtra("data") as ArrayList<DepartmentInfo>?
                        if(mOrgStructInfo != null){
                            sOut = readAllNameFromOrgStuct(mOrgStructInfo!!)
                            if(sOut.isNotEmpty()){
                                // Drops the trailing separators. For example, "Sales;HR;" becomes
                                // "Sales;HR" and "3,7," becomes "3,7".
                                sOut = sOut.removeRange(sOut.lastIndexOf(";") until sOut.length)
                                mTmpReceiverIds = mTmpReceiverIds.removeRange(mTmpReceiverIds.lastIndexOf(",") until mTmpReceiverIds.length)
                            }
                        }
                        // If a different type was already chosen, an empty department result is
                        // ignored and the earlier receivers stay. A non-empty result replaces them
                        // and switches the type to 258.
                        if(mReceiverType == 257 || mReceiverType == 259){
                            if(sOut.isNotEmpty()){
                                mReceiverType = 258
                                mBinding?.btnReceiver?.btnContent = sOut
                                mReceiverIds = mTmpReceiverIds
                            }
                        }else
                        {
                            if(sOut.isNotEmpty()){
                                mReceiverType = 258
                                mBinding?.btnReceiver?.btnContent = sOut
                                mReceiverIds = mTmpReceiverIds
                            }else{
                                // With no earlier choice of another type, an empty result shows
                                // the placeholder again and clears mReceiverIds.
                                mBinding?.btnReceiver?.btnContent = getString(R.string.global_select)
                                mReceiverIds = ""
                            }
                        }
                    }
                }
                //特定人员
                259 -> {
                    if(data != null){
                        var sOut = ""
                        // The user list follows the same flow as the department branch: store it
                        // for the next launch, build the names and ids, then trim the separators.
                        mUsers = data.getSerializableExtra("data") as ArrayList<User>?
                        if(mUsers != null){
                            sOut = readAllNameFromUsers(mUsers!!)
                            if(sOut.isNotEmpty()){
                                sOut = sOut.removeRange(sOut.lastIndexOf(";") until sOut.length)
                                mTmpReceiverIds = mTmpReceiverIds.removeRange(mTmpReceiverIds.lastIndexOf(",") until mTmpReceiverIds.length)
                            }
                        }
                        // Types 257 and 258 keep their earlier choice when no user is selected.
                        // Any other type (-1 or 259) falls back to the placeholder and an empty id
                        // string.
                        when(mReceiverType)
                        {
                            257, 258 -> {
                                if(sOut.isNotEmpty()){
                                    mReceiverType = 259
                                    mBinding?.btnReceiver?.btnContent = sOut
                                    mReceiverIds = mTmpReceiverIds
                                }
                            }
                            else -> {
                                if(sOut.isNotEmpty()){
                                    mReceiverType = 259
                                    mBinding?.btnReceiver?.btnContent = sOut
                                    mReceiverIds = mTmpReceiverIds
                                }else{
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

    override fun onSelectedResult(uri: Uri?) {
        if(uri != null)
        {
            // Stops without adding anything when the Uri cannot be resolved to a file path.
            val path = FileUtil.getPath(this, uri) ?: return        //content:// 方式的文件路径
            val file = File(path)
            mAppendixAdapter?.addData(AppendixInfo(file.name, file.path, file))      //添加附件
        }
    }

    /**
     * 从组织结构数据读取所有名称
     * */
    private fun readAllNameFromOrgStuct(data:ArrayList<DepartmentInfo>):String{
        // Walks the tree depth first. A selected department adds "name;" to the result and "id,"
        // to mTmpReceiverIds, and its children are not visited. An unselected one recurses into
        // its children. Example: A (unselected) with children B (selected) and C (unselected,
        // child D selected) gives "B;D;" and ids "B.id,D.id,".
        var sOut = ""
        data.forEach{
            if(it.selected)
            {
                sOut += "${it.name};"
                mTmpReceiverIds += "${it.id},"
            }
            else
            {
                if(it.children != null)
                    sOut += readAllNameFromOrgStuct(it.children!!)
            }
        }
        return sOut
    }

    /**
     * 从用户数据读取所有名称
     * */
    private fun readAllNameFromUsers(users: ArrayList<User>):String{
        // A flat pass that keeps selected users only. Each appends its id to mTmpReceiverIds and
        // its name to the returned string.
        var sOut = ""
        users.forEach{
            if(it.selected){
                mTmpReceiverIds += "${it.id},"
                sOut += "${it.name};"
            }
        }
        return sOut
    }

    fun publishMeeting()
    {
        // The presenter is created on first publish and reused after that. onDestroy releases it
        // only if it was created.
        if(mMeetingPresenter == null){
            mMeetingPresenter = AddMeetingMsgPresenter(this@PublishMeetingActivity)
        }
        setLoadingText(getString(R.string.publishing_msg))
        // The times are sent as the button texts, so they are either Global.DATETIME_FORMAT output
        // or the placeholder label. The attachments are the adapter's current data list.
        mMeetingPresenter?.onAddMeeting(
            mBinding?.edtMeetingTitle?.text.toString(),
            mAnnounceType.toString(),
            mBinding?.edtMeetingContent?.text.toString(),
            mReceiverIds,
            mBinding?.btnStartTime?.btnContent.toString(),
            mBinding?.btnEndTime?.btnContent.toString(),
            mAppendixAdapter?.datas
        )
    }

    override fun onAddMeetingSuccess(msg: String) {
        ToastUtils.showToastWithIcon(msg, mSuccessDrawable)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Maps each presenter check code to its prompt. Codes outside 1–5 show nothing.
     */
    override fun onCheckParamterFail(code: Int) {
        when(code)
        {
            1 -> ToastUtils.showToastWithIcon("请输入会议主题", mWarningDrawable)
            2 -> ToastUtils.showToastWithIcon("请选择接收人", mWarningDrawable)
            3 -> ToastUtils.showToastWithIcon("请输入会议内容", mWarningDrawable)
            4 -> ToastUtils.showToastWithIcon("请选择会议开始时间", mWarningDrawable)
            5 -> ToastUtils.showToastWithIcon("请选择会议结束时间", mWarningDrawable)
        }
    }

    /**
     * Both actions act on the attachment remembered at the last item tap, and they do nothing if
     * no item has been tapped yet.
     */
    override fun onAppendixAction(type: Int) {
        when(type){
            AppendixActionFragment.APPENDIX_PREVIEW -> {
                if(mCurrentAppendix != null){
                    startActivity(FileUtil.createIntent(Global.instance.mApp, mCurrentAppendix?.file))
                }
            }
            AppendixActionFragment.APPENDIX_DELETE -> {
                if(mCurrentAppendix != null){
                    mAppendixAdapter?.deleteItem(mCurrentAppendix!!)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy so the presenter is torn down together with the activity.
        mMeetingPresenter?.onDestory()
    }
}
