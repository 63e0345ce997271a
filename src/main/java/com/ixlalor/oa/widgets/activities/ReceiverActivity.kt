/*
 * Hosts a contact picker that lets the user choose receivers and hands them back to the caller as
 * the "data" extra of the activity result. Intent extras decide which contact fragment fills the
 * frame and whether a toolbar OK button is shown for multiple selection. The fragment is looked up
 * again by its "contact_fragment" tag when confirming or handling the back key. A single pick
 * arrives through singleItemClick. Closing from the toolbar icon or by back press first calls
 * cancel on the fragment held as ReceiverSelectListener.
 */
package com.ixlalor.oa.widgets.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ixlalor.oa.R
import com.ixlalor.oa.model.user.User
import com.ixlalor.oa.widgets.fragments.BaseFragment
import com.ixlalor.oa.widgets.fragments.ContactIndexModeFragment
import com.ixlalor.oa.widgets.fragments.ContactOrgStructureFragment
import java.io.Serializable
import java.util.ArrayList

class ReceiverActivity : BaseActivity() ,
        BaseFragment.SingleItemClickListener<User>{

    private lateinit var mFrameContent: FrameLayout
    /**
     * Defaults to "multiple_select" and is replaced in initView from the "optional_page_type"
     * extra; only this value makes initEvent add the OK button.
     */
    private var mSelectType = "multiple_select"
    /**
     * Holds whichever fragment addContactFragment created, so closeActivity can tell it the
     * selection was cancelled; it stays null until then.
     */
    private var mReceiverSelectedListener: ReceiverSelectListener? = null
    /**
     * 258 selects ContactOrgStructureFragment; any other value read from the "page_type" extra
     * selects ContactIndexModeFragment.
     */
    private var pageType = 258

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val frameLayout: FrameLayout =
                layoutInflater
                        .inflate(R.layout.activity_receiver, null, false) as FrameLayout

        val layoutParams: ViewGroup.LayoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        bindContentView(frameLayout, layoutParams)

        mFrameContent = frameLayout

        // initView must run first, because it sets mSelectType, which initEvent checks, and it
        // attaches the fragment.
        initView()
        initEvent()
    }

    override fun initView() {
        val selectType = intent.getStringExtra("optional_page_type")
        mSelectType = selectType ?: "multiple_select"
        val title = intent.getStringExtra("title")
        // A missing or empty title falls back to the default receiver title string.
        if(title == null || title.isEmpty()) {
            setToolbarTitle(getString(R.string.receiver_title))
        } else {
            setToolbarTitle(title)
        }
        setToolbarLeftIconEvent(View.OnClickListener {
            closeActivity()
        })
        //添加联系人
        addContactFragment()
    }

    override fun initEvent() {
        if(mSelectType == "multiple_select") {
            setToolbarRightTxt(getString(R.string.global_ok), View.OnClickListener {
                // If the fragment is not attached yet, the click returns without doing anything.
                val fragment =
                        supportFragmentManager.findFragmentByTag("contact_fragment")
                                ?: return@OnClickListener
                if(fragment is ContactIndexModeFragment) {
                    val intent = Intent()
                    // The result is cast to Serializable so it can travel as an extra; a result
                    // that is not Serializable makes this cast throw.
                    intent.putExtra("data",
                            fragment.onSelectedResult() as Serializable)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                if(fragment is ContactOrgStructureFragment) {
                    val result = fragment.onSelectedResult()
                    intent.putExtra("data", result as Serializable)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            })
        }
    }

    private fun addContactFragment() {
        // When the extra is absent, the current value 258 is kept, so the org-structure fragment
        // is used.
        pageType = intent.getIntExtra("page_type", pageType)

        val beginTransaction = supportFragmentManager.beginTransaction()

        val bundle: Bundle = Bundle()
        // The selection mode is passed to the fragment through its arguments.
        bundle.putString("optional_page_type",
                mSelectType)

        val fragment: Fragment
        if(pageType == 258) {
            val orgStructureFragment =
                    ContactOrgStructureFragment()
            //初始化数据
            val data = intent.getSerializableExtra("data") as ArrayList<*>?
            if(data != null) {
                // Receivers the caller already chose are forwarded only when the extra is present.
                bundle.putSerializable("data", data)
            }
            //设置接受者选中监听器
            mReceiverSelectedListener = orgStructureFragment
            fragment = orgStructureFragment
        } else {
            //默认使用索引模式
            val contactIndexModeFragment =
                    ContactIndexModeFragment()
            //设置联系人item点击监听器
            contactIndexModeFragment.setSingleItemClickListener(this)
            //初始化数据
            val data =
                    intent.getSerializableExtra("data") as ArrayList<*>?
            if(data != null) {
                bundle.putSerializable("data", data)
            }
            //设置接收者选择监听器
            mReceiverSelectedListener = contactIndexModeFragment
            fragment = contactIndexModeFragment
        }
        fragment.arguments = bundle
        // replace keeps a single fragment in frameContent, and the tag is how the OK button and
        // onKeyDown find it later.
        beginTransaction.replace(R.id.frameContent, fragment, "contact_fragment")
        beginTransaction.commit()
    }

    /**
     * Called by ContactIndexModeFragment when one contact is tapped. It returns that user at once
     * as the "data" result, and cancel is not called.
     */
    override fun singleItemClick(user: User) {
        val intent = Intent()
        intent.putExtra("data", user as Serializable)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            val fragment = supportFragmentManager
                    .findFragmentByTag("contact_fragment")
            // The back key is passed to the index fragment only while its search fragment is
            // showing, so the fragment handles it; otherwise default key handling applies.
            if(fragment != null &&
                    fragment is ContactIndexModeFragment &&
                    fragment.isShowWithSearchFragment()) {
                return fragment.onKeyDown(keyCode, event)
            }
        }
        return super.onKeyDown(keyCode, event)
    }
    /**
     * Back press goes through closeActivity so the fragment's cancel runs before the activity
     * finishes.
     */
    override fun onBackPressed() {
        closeActivity()
    }

    private fun closeActivity() {
        // This is null only when no fragment was created, in which case the activity just
        // finishes.
        if(mReceiverSelectedListener != null) {
            mReceiverSelectedListener!!.cancel()
        }
        finish()
    }

    override fun showStateLayout(): Boolean = true

    /**
     * Both contact fragments implement this. Its single hook, cancel, is called when the picker
     * closes without confirming.
     */
    interface ReceiverSelectListener {
        fun cancel()
    }
}
