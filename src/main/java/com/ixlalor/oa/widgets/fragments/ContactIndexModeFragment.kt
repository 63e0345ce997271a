/*
 * Shows a contact list in an indexed recycler view, in one of three modes taken from the fragment
 * arguments: browse (opens contact details), single select (passes the clicked user to a listener)
 * or multiple select (toggles each user's selected flag). initView reads the arguments, adds a
 * hidden SearchFragment and wires the adapter, search box, swipe refresh and reload handlers.
 * onViewCreated then either shows a user list passed in or asks ContactPresenter for a
 * department's contacts, whose answer arrives in onContactListResult or onFail. Typing shows the
 * search fragment, and clearing the text or pressing back hides it again.
 * setSingleItemClickListener must run before the view is built for the search fragment to get the
 * listener as well.
 */
package com.ixlalor.oa.widgets.fragments

import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View

import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.FragmentContactIndexModeLayoutBinding
import com.ixlalor.oa.model.user.User
import com.ixlalor.oa.presenter.user.ContactPresenter
import com.ixlalor.oa.presenter.user.IContactView
import com.ixlalor.oa.utils.LogUtil
import com.ixlalor.oa.widgets.activities.ContactDetailsActivity
import com.ixlalor.oa.widgets.activities.ReceiverActivity
import com.ixlalor.oa.widgets.adapter.ContactAdapter
import com.ixlalor.oa.widgets.commons.PageUtil

import me.yokeyword.indexablerv.EntityWrapper
import me.yokeyword.indexablerv.IndexableAdapter

class ContactIndexModeFragment : BaseFragment(), IContactView, ReceiverActivity.ReceiverSelectListener {
    companion object {
        private const val LOG_TAG = "ContactIndexModeFragment"
        //联系人界面类型
        private val PAGE_TYPE = "optional_page_type"
        //未选择
        private val NOT_SELECT_PAGE_TYPE = "not_select"
        //单选
        private val SINGLE_SELECT_PAGE_TYPE = "single_select"
        //多选
        private val MULTIPLE_SELECT_PAGE_TYPE = "multiple_select"
    }
    private var mBinding: FragmentContactIndexModeLayoutBinding?=null
    private var mSearchFragment: SearchFragment?=null

    /**
     * Department id used by every presenter load; it stays empty when the arguments carry a user
     * list instead of a string.
     */
    private var mDepartmentId:String=""
    private var mSelectType=NOT_SELECT_PAGE_TYPE
    /**
     * When non-null, the first display and the reload button show this list instead of loading,
     * but swipe refresh still loads by mDepartmentId.
     */
    private var mUsers:List<User>?=null
    private var mSingleListener:SingleItemClickListener<User>?=null

    private var mContactAdapter:ContactAdapter?=null
    private var mContactPresenter:ContactPresenter?=null

    override fun setContentView(inflater: LayoutInflater) {
        mBinding=inflateLayout(inflater,R.layout.fragment_contact_index_mode_layout)
        initView()
    }

    private fun initView(){
        if(arguments!=null){
            // A String here is a department id and an ArrayList is taken as preloaded users; any
            // other type leaves both defaults in place.
            val data=arguments?.get("data")
            if(data is String){
               mDepartmentId=data
            }else if(data is ArrayList<*>){
                mUsers= data as List<User>?
            }
            mSelectType=arguments?.getString(PAGE_TYPE) ?: NOT_SELECT_PAGE_TYPE
        }
        mSearchFragment=SearchFragment()
        val b=Bundle()
        // The search fragment gets the same page mode under its own "data" key.
        b.putString("data",mSelectType)
        mSearchFragment?.arguments=b
        mSingleListener?.let {
            mSearchFragment?.setSingleItemClickListener(it)
        }

        // This transaction is committed only further down, together with the hide, so the search
        // fragment is added already hidden.
        val fragmentTransaction=activity?.supportFragmentManager?.beginTransaction()
        fragmentTransaction?.replace(R.id.searchFragment,mSearchFragment!!,"searchFragment")
        mContactPresenter= ContactPresenter(this)
        // The adapter is told whether multiple selection is on.
        mContactAdapter=ContactAdapter(activity!!,mSelectType== MULTIPLE_SELECT_PAGE_TYPE)
        mBinding?.lstContact?.setLayoutManager(LinearLayoutManager(activity)as RecyclerView.LayoutManager?)
        mBinding?.lstContact?.setCompareMode(2)
        mBinding?.lstContact?.adapter=mContactAdapter

        mContactAdapter?.setOnItemContentClickListener(object:IndexableAdapter.OnItemContentClickListener<User>{
            override fun onItemClick(v: View?, originalPosition: Int, currentPosition: Int, entity: User) {
                // For example, in multiple mode a click flips entity.selected from false to true
                // and redraws the whole list, while single mode reads mSingleListener at click
                // time, so a listener set later still works here.
                when(mSelectType){
                   NOT_SELECT_PAGE_TYPE->{
                       val intent=Intent(activity,ContactDetailsActivity::class.java)
                       intent.putExtra("data",entity.id)
                       startActivity(intent)
                   }MULTIPLE_SELECT_PAGE_TYPE->{
                       entity.selected=!entity.selected
                       mContactAdapter?.notifyDataSetChanged()
                   }SINGLE_SELECT_PAGE_TYPE->{
                       mSingleListener?.singleItemClick(entity)
                   }

               }
            }
        })
        fragmentTransaction?.hide(mSearchFragment!!)?.commitAllowingStateLoss()
        mBinding?.searchView?.setOnQueryTextListener(object :SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            // Each change starts a new transaction: non-blank text such as " a " shows the
            // fragment if hidden and passes the untrimmed text on, and blank text hides it and
            // redraws the main list. A null newText makes the !! throw, which the catch only logs.
            override fun onQueryTextChange(newText: String?): Boolean {
                try {
                    val fragmentTransaction=activity?.supportFragmentManager?.beginTransaction()
                    if(newText?.trim()?.isNotEmpty()!!){
                        if(mSearchFragment!!.isHidden){
                            fragmentTransaction?.show(mSearchFragment!!)?.commitAllowingStateLoss()
                        }
                        mSearchFragment?.bindQueryText(newText)
                    }else{
                        if(!mSearchFragment!!.isHidden){
                            fragmentTransaction?.hide(mSearchFragment!!)?.commitAllowingStateLoss()
                            mContactAdapter?.notifyDataSetChanged()
                        }
                    }
                }catch (throwable:Throwable){
                    LogUtil.d("搜索联系人时发生空指针异常")
                }
                // Returning false leaves the default query handling to the SearchView.
                return false
            }

        })

        mBinding?.layoutRefresh?.setProgressBackgroundColorSchemeResource(R.color.app_block_bg_color)
        mBinding?.layoutRefresh?.setColorSchemeResources(R.color.app_primary_color5)
        mBinding?.layoutRefresh?.setDistanceToTriggerSync(300)
        mBinding?.layoutRefresh?.setOnRefreshListener(object :SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                // The spinner keeps turning until onContactListResult or onFail sets isRefreshing
                // back to false.
                loadData(mDepartmentId)
            }
        })
        setReloadListener(object :PageUtil.ReloadInterface{
            override fun reloadClickListener() {
                // Reload redisplays the preloaded list, or otherwise loads again with the loading
                // dialog.
                mUsers?.let {
                    onContactListResult(it)
                }?: run {
                    loadData(mDepartmentId,true)
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Preloaded users skip the network load entirely; otherwise the first load shows a dialog.
        mUsers?.let {
            onContactListResult(it)
        } ?: run {
            loadData(mDepartmentId,true)
        }
    }

    /**
     * Defaults are an empty department id and no dialog, which is what swipe refresh uses.
     */
    private fun loadData(departmentId:String="",showDialog: Boolean=false){
        mContactPresenter?.getContactListByDepartmentId(departmentId,showDialog)
    }

    override fun onContactListResult(users: List<User>) {
        mBinding?.layoutRefresh?.isRefreshing=false
        // An empty list hides the search box and switches the page to its empty state.
        if(users.isNotEmpty()){
            changePageState(PageUtil.NORMAL)
            mBinding?.searchView?.visibility=View.VISIBLE

            //若数据小于10条，指示器显示字母未满足显示条件时自动取消显示
            if(users.size<10){
                // For example, 9 users hide the bar and 10 or more show it with all letters.
                mBinding?.lstContact?.setIndexBarVisibility(false)
                mBinding?.lstContact?.showAllLetter(false)
            }else{
                mBinding?.lstContact?.setIndexBarVisibility(true)
                mBinding?.lstContact?.showAllLetter(true)
            }
            mContactAdapter?.setDatas(users, object:IndexableAdapter.IndexCallback<User>{
                override fun onFinished(datas: MutableList<EntityWrapper<User>>?) {
                    // The search fragment receives the users only after the adapter has finished
                    // building its index.
                    mSearchFragment?.bindDatas(users)
                }
            })
        }else{
            mBinding?.searchView?.visibility=View.GONE
            changePageState(PageUtil.EMPTY)
        }
    }

    /**
     * Back-key handling: while the search fragment is visible it clears the query, hides the
     * fragment and returns true to consume the key; otherwise it returns false. commitNow applies
     * the hide at once rather than queuing it like the other commits. An exception is logged and
     * the key is still treated as consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        try {
            if(!mSearchFragment!!.isHidden){
                mBinding?.searchView?.setQuery(null,false)
                val fragmentTransaction=activity?.supportFragmentManager?.beginTransaction()
                fragmentTransaction?.hide(mSearchFragment!!)?.commitNowAllowingStateLoss()
                mContactAdapter?.notifyDataSetChanged()
            }else{
                return false
            }
        }catch (throwable:Exception){
            LogUtil.d(LOG_TAG,"判断搜索页面对象是否隐藏时发生异常"+throwable.message)
            return true
        }
        return true
    }

    fun onSelectedResult(): ArrayList<User>? {
        // Returns null when there is no adapter or its items are not an ArrayList.
        return mContactAdapter?.getItems() as? ArrayList<User>
    }

    fun isShowWithSearchFragment(): Boolean {
        // Throws if called before initView has created the search fragment.
        return !mSearchFragment!!.isHidden
    }

    override fun cancel() {
       // Clears every selection through the adapter.
       mContactAdapter?.onCancelAllSelected()
    }

    fun setSingleItemClickListener(listener: SingleItemClickListener<User>){
        mSingleListener=listener
    }

    override fun onFail(msg: String?, code: Int) {
        super.onFail(msg, code)
        // Stops the refresh spinner after the base class has handled the failure.
        mBinding?.layoutRefresh?.isRefreshing=false
    }

    override fun showStateLayout(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter after the base class's own teardown.
        mContactPresenter?.onDestory()
    }
}
