/*
 * Collects a fee application and submits it. The project is chosen in a separate activity whose
 * result comes back by request code. Capital status and pay way come from dictionary lists that
 * are loaded on first tap through DictionaryPresenter and picked in SingleDataSelectorDialog.
 * There are two date pickers, filtered text inputs and a list of attached local files. Selections
 * are stored in button tags and visibility flags, and commitParamsIsValid reads them back to build
 * a ProjectPerBondModel. ProjectPresenter sends that model with the attachments, and
 * onCommitResult then closes the screen.
 */
package com.ixlalor.oa.widgets.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.InputType
import android.view.View
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityFeeApplyBinding
import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.model.DictTypeInfo
import com.ixlalor.oa.model.project.ProjectModel
import com.ixlalor.oa.model.project.ProjectPerBondModel
import com.ixlalor.oa.presenter.DictionaryPresenter
import com.ixlalor.oa.presenter.IDictionaryView
import com.ixlalor.oa.presenter.project.IProjectView
import com.ixlalor.oa.presenter.project.ProjectPresenter
import com.ixlalor.oa.utils.FileUtil
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.adapter.LocalFileAppendixAdapter
import com.ixlalor.oa.widgets.fragments.AppendixActionFragment
import com.ixlalor.oa.widgets.fragments.AppendixSelectFragmentDialog
import com.ixlalor.oa.widgets.fragments.SingleDataSelectorDialog
import com.ixlalor.oa.widgets.utils.AmountFilter
import com.ixlalor.oa.widgets.utils.BankAccountFilter
import com.ixlalor.oa.widgets.utils.DatePickerUtil
import java.io.File
import java.util.Calendar

/**
 * The picker dialogs and the presenters report back through the implemented interfaces, so each
 * result arrives as one of the override methods below.
 */
class FeeApplyActivity : BaseActivity(), AppendixSelectFragmentDialog.AppendixListener, AppendixActionFragment.AppendixActionListener, IDictionaryView, SingleDataSelectorDialog.SingleDataSelectListener,IProjectView {

    companion object {
        /**
         * Request code used to recognise the project picker's reply in onActivityResult.
         */
        private const val PROJECT_NAME_REQ_CODE = 0x32
    }
    private var mBinding: ActivityFeeApplyBinding? = null
    private var mDictPresenter: DictionaryPresenter? = null
    private var mProjectPresenter:ProjectPresenter? = null
    /**
     * Placeholder text that an unset selector button shows. Date and project checks compare button
     * content against it, so it must be loaded in initView before any click can happen.
     */
    private var mConstantSelectTxt: String? = null
    /**
     * A null value means the list has not been fetched yet. The click handlers use that null to
     * decide between querying and showing the selector.
     */
    private var mAmountFact: ArrayList<DictTypeInfo>? = null
    private var mProjectType: ArrayList<DictTypeInfo>? = null
    private var mPayWay:ArrayList<DictTypeInfo>? = null
    private var mAppendixAdapter: LocalFileAppendixAdapter? = null
    /**
     * Attachment tapped most recently. onAppendixAction later previews or deletes this item,
     * because the action fragment does not pass the item back.
     */
    private var mCurrentAppendix: AppendixInfo? = null
    /**
     * The pay date and the return date each get their own picker instance, each with its own
     * listener.
     */
    private val mPayDatePickerView = DatePickerUtil()
    private val mSendBackDatePickerView = DatePickerUtil()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned before initView and initEvent because both reach every view
        // through mBinding.
        mBinding = bindContentView(R.layout.activity_fee_apply)
        initView()
        initEvent()
    }

    override fun initView() {
        mConstantSelectTxt = getString(R.string.global_select)
        setToolbarTitle(R.string.cost_apply_for_title)
        mBinding?.lstAppendix?.layoutManager = LinearLayoutManager(this)
        mBinding?.lstAppendix?.isFocusable = false
        mBinding?.lstAppendix?.isNestedScrollingEnabled = false
        mBinding?.lstAppendix?.setHasFixedSize(true)
        mAppendixAdapter = LocalFileAppendixAdapter(this)
        mBinding?.lstAppendix?.adapter = mAppendixAdapter
        //查询项目类型
        mDictPresenter = DictionaryPresenter(this)
        mDictPresenter?.queryDictionaryLst("project_type")
        //交款金额
        mBinding?.btnAmount?.inputType = InputType.TYPE_CLASS_NUMBER or  InputType.TYPE_NUMBER_FLAG_DECIMAL
        mBinding?.btnAmount?.filters = arrayOf(AmountFilter())
        mBinding?.btnBankAccount?.inputType = InputType.TYPE_CLASS_NUMBER
        mBinding?.btnBankAccount?.filters = arrayOf(BankAccountFilter())
        // Created here so that the submit handler and the commit callback have a presenter to use.
        mProjectPresenter = ProjectPresenter(this)
    }

    override fun initEvent() {
        setToolbarRightTxt(R.string.global_add_annex, View.OnClickListener {
            AppendixSelectFragmentDialog.newInstance().show(supportFragmentManager, "AppendixSelectFragmentDialog")
        })

        mBinding?.btnProjectName?.setOnClickListener {
            val intent = Intent(this, ProjectSelectActivity::class.java)
            intent.putExtra("data", 20)
            startActivityForResult(intent, PROJECT_NAME_REQ_CODE)
        }
        //资金到位情况
        mBinding?.btnAmountFact?.setOnClickListener {
            // On the first tap the list is queried, and queryDictionaryResult opens the selector
            // when the data arrives. Later taps open the selector straight from the cached list.
            if (mAmountFact != null) {
                selectAmountFact()
            } else {
                mDictPresenter?.queryDictionaryLst("capital_status")
            }

        }
        mBinding?.btnPayMode?.setOnClickListener {
            if (mPayWay != null) {
                selectPayType()
            } else {
                mDictPresenter?.queryDictionaryLst("pay_way")
            }
        }
        mBinding?.btnPayDate?.setOnClickListener {
            val currentTime = Calendar.getInstance()
            // If the button already holds a date, it is parsed with Global.DATE_FORMAT so that the
            // picker opens on that date. Otherwise the picker opens on today.
            val content = mBinding?.btnPayDate?.btnContent.toString()

            if (mConstantSelectTxt != content) {
                val date = Global.DATE_FORMAT.parse(content)
                currentTime.timeInMillis = date.time
            }
            mPayDatePickerView.showDatePicker(this, currentTime, mPayDatePickerViewListener,Global.instance.virtualNarHeight,true)
        }
        mBinding?.btnSendBack?.setOnClickListener {
            val currentTime = Calendar.getInstance()
            val content = mBinding?.btnSendBack?.btnContent.toString()

            if (mConstantSelectTxt != content) {
                val date = Global.DATE_FORMAT.parse(content)
                currentTime.timeInMillis = date.time
            }
            mSendBackDatePickerView.showDatePicker(this, currentTime, mSendBackDatePickerViewListener,Global.instance.virtualNarHeight,true)
        }
        mAppendixAdapter?.setOnItemClick(object : LocalFileAppendixAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The item is saved before the action fragment is shown, so that the fragment's
                // callback can act on it.
                mCurrentAppendix = mAppendixAdapter?.getItemByPositionId(position)
                AppendixActionFragment.newInstance().show(supportFragmentManager, "appendixActionFragment")
            }

        })
        mBinding?.btnSubmit?.setOnClickListener {
            // A null result means validation already showed a toast for the first missing field,
            // so nothing is sent.
            val params = commitParamsIsValid()
            if (params != null) {
                setLoadingText("正在保存费用申请信息…")
                mProjectPresenter?.commitFeeApplyInfo(params,mAppendixAdapter?.datas)
            }
        }
    }

    /**
     * Formats with the same Global.DATE_FORMAT that the click handler parses with, so a chosen
     * date can be read back when the picker is reopened.
     */
    private val mPayDatePickerViewListener = OnTimeSelectListener { date, _ ->
        val dateTxt = Global.DATE_FORMAT.format(date)
        mBinding?.btnPayDate?.btnContent = dateTxt
    }

    private val mSendBackDatePickerViewListener = OnTimeSelectListener { date, _ ->
        val dateTxt = Global.DATE_FORMAT.format(date)
        mBinding?.btnSendBack?.btnContent = dateTxt
    }

    /**
     * Capital status and pay way results came from a tap, so their selector opens at once. A null
     * list there leads to the failure toast in the select methods. The project type list is only
     * stored, and any other type is ignored.
     */
    override fun queryDictionaryResult(dicts: ArrayList<DictTypeInfo>?, type: String) {
        when (type) {
            "capital_status" -> {
                mAmountFact = dicts
                selectAmountFact()
            }
            "project_type" -> mProjectType = dicts
            "pay_way" -> {
                mPayWay = dicts
                selectPayType()
            }
        }
    }

    /**
     * A null uri, or one that FileUtil cannot resolve to a path, adds nothing.
     */
    override fun onSelectedResult(uri: Uri?) {
        if (uri != null) {
            val realPath = FileUtil.getPath(this, uri) ?: return
            val file = File(realPath)
            mAppendixAdapter?.addData(AppendixInfo(file.name, file.path, file = file))
        }
    }

    private fun selectPayType() {
        val payWay = mPayWay
        //拉取付款方式成功
        if (payWay != null) {
            // The "pay_way" type string comes back in singleDataSelectResult and routes the chosen
            // item to the pay mode button.
            SingleDataSelectorDialog.newInstance("付款方式选择", payWay, "pay_way").show(supportFragmentManager, "DictTypeSelectFragmentDialog")
        } else {
            ToastUtils.showToast(getString(R.string.pull_dict_fail))

        }
    }

    private fun selectAmountFact() {
        val amountFact = mAmountFact
        if (amountFact != null) {
            SingleDataSelectorDialog.newInstance("选择资金到位情况", amountFact, "capital_status").show(supportFragmentManager, "DictTypeForAmountFact")
        } else {
            ToastUtils.showToast(getString(R.string.pull_dict_fail))
        }
    }
    /**
     * Fields are checked in screen order, and the first failing check shows its toast and returns
     * null. Selected ids are read from the tags that onActivityResult and singleDataSelectResult
     * set.
     */
    private fun commitParamsIsValid(): ProjectPerBondModel? {
        val proName = mBinding?.btnProjectName?.btnContent
        if (proName == mConstantSelectTxt) {
            ToastUtils.showToast("请选择项目")
            return null
        }

        val receiver = mBinding?.btnReceiverUnit?.contentText ?:""
        if (receiver.isEmpty()) {
            ToastUtils.showToast("请填写接收单位")
            return null
        }
        val amount = mBinding?.btnAmount?.contentText ?:""
        if (amount.isNullOrEmpty()) {
            ToastUtils.showToast("请填写申请金额")
            return null
        }
        val bank = mBinding?.btnReceiveBank?.contentText?:""
        if (bank.isEmpty()) {
            ToastUtils.showToast("请填写开户银行")
            return null
        }

        val bankAccount = mBinding?.btnBankAccount?.contentText?:""
        if (bankAccount.isEmpty()) {
            ToastUtils.showToast("请填写银行账户")
            return null
        }

        // The tag holds the pay way id that singleDataSelectResult stores. It stays empty until a
        // pay way has been picked.
        val payWay = mBinding?.btnPayMode?.getTag()?.toString()?:""
        if (payWay.isEmpty()) {

            ToastUtils.showToast("请选择付款方式")
            return null
        }
        val payDate = mBinding?.btnPayDate?.btnContent?.toString()
        if (payDate == mConstantSelectTxt) {
            ToastUtils.showToast("请选择交款日期")
            return null
        }
        var backDate:String? = mBinding?.btnSendBack?.btnContent?.toString()
        // The return date is required only when the pay way id is "10", the same id that shows the
        // return-date row. For any other pay way, the return date is sent as null.
        if (backDate == mConstantSelectTxt || payWay != "10") {
            if (payWay == "10") {
                ToastUtils.showToast("请选择退回日期")
                return null
            }
            //退回日期
            backDate = null
        }
        val remark = mBinding?.edtRemark?.text?.toString()



        // Capital status is required only while its row is visible, which onActivityResult sets
        // for non-free projects. For a free project the row is hidden, the value is null and the
        // check below is skipped.
        val assert = if(mBinding?.btnAmountFact?.visibility == View.VISIBLE){
            (mBinding?.btnAmountFact?.getTag() as? DictTypeInfo)?.id
        }else{
             null
        }
        if(assert.isNullOrEmpty() && mBinding?.btnAmountFact?.visibility == View.VISIBLE){
            ToastUtils.showToast("请选择资金到位情况")
            return null
        }

        val params = ProjectPerBondModel()
        // projectId comes from the tag and proId from cumtomTag, both filled when the project was
        // picked.
        params.projectId = mBinding?.btnProjectName?.tag as String
        params.proId =mBinding?.btnProjectName?.cumtomTag as String
        params.chargeUnit = receiver
        params.bank = bank
        params.cardId = bankAccount
        params.amount = amount
        params.payWay = payWay
        // payDate differs from the placeholder at this point, because the check above returned
        // early otherwise.
        params.payDate = payDate!!
        params.returnDate = backDate
        params.capitalStatus = assert
        params.remark = remark
        return params

    }

    /**
     * Capital status keeps the whole DictTypeInfo as its tag (its id is sent), while pay way keeps
     * only the id.
     */
    override fun singleDataSelectResult(content: DictTypeInfo, dictType: String?) {
        when(dictType){
            "capital_status" -> {
                mBinding?.btnAmountFact?.btnContent = content.name
                mBinding?.btnAmountFact?.tag = content
            }
            "pay_way" -> {
                mBinding?.btnPayMode?.btnContent = content.name
                mBinding?.btnPayMode?.setTag(content.id)
                // Hiding the return-date row leaves its text unchanged. The validator still
                // discards that value because the pay way is no longer "10".
                if (content.id == "10"){
                    mBinding?.btnSendBack?.visibility = View.VISIBLE
                }else{
                    mBinding?.btnSendBack?.visibility = View.GONE
                }
            }
        }
    }

    override fun onCommitResult(msg: String) {
        // Called by ProjectPresenter after a successful save. The screen closes right after the
        // toast.
        ToastUtils.showToastWithIcon(msg,mSuccessDrawable)
        this.finish()
    }

    /**
     * Cancelled results, and results with other request codes, leave the form unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PROJECT_NAME_REQ_CODE -> {
                    val model = data?.getSerializableExtra("data") as? ProjectModel
                    if (model != null) {
                        mBinding?.btnProjectName?.btnContent = model.proName
                        mBinding?.btnProjectName?.tag = model.id
                        mBinding?.btnProjectName?.cumtomTag = model.proId
                        // Choosing a free project hides the capital status row but keeps any
                        // earlier tag. That tag is ignored because validation only reads the row
                        // while it is visible.
                        mBinding?.btnProjectType?.btnContent = if (model.isFreeProject()) {
                            mBinding?.btnAmountFact?.visibility = View.GONE
                            getString(R.string.project_type_free_txt)
                        } else {
                            mBinding?.btnAmountFact?.visibility = View.VISIBLE
                            getString(R.string.project_type_non_free_txt)
                        }
                    }
                }
            }
        }

        // Runs after the local handling, so the base activity and its fragments still get every
        // result.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAppendixAction(type: Int) {
        when (type) {
        //查看
            AppendixActionFragment.APPENDIX_PREVIEW -> {
                // The tapped attachment's file is opened through an intent built by FileUtil on
                // the application context.
                if (mCurrentAppendix != null) {
                    startActivity(FileUtil.createIntent(Global.instance.mApp,mCurrentAppendix?.file))
                }
            }
        //删除
            AppendixActionFragment.APPENDIX_DELETE -> {
                if (mCurrentAppendix != null) {
                    // Removes the item that was tapped last from the adapter, so it is no longer
                    // part of the attachments sent on submit.
                    mAppendixAdapter?.deleteItem(mCurrentAppendix!!)
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both presenters are released once the activity is destroyed.
        mDictPresenter?.onDestory()
        mProjectPresenter?.onDestory()

    }


}
