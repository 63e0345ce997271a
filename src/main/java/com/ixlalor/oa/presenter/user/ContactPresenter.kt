/*
 * Fetches one department's contact list and passes its users to the view. Before the result is
 * checked, entries whose name equals the empty string are removed from the list in the background.
 * The filtered list is then delivered on the main thread, but only when preFilter accepts the
 * result.
 */
package com.ixlalor.oa.presenter.user

import com.ixlalor.oa.net.remoteapi.ApiService
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 通讯录Presenter
 */
class ContactPresenter(private val iContactView: IContactView?) : BasePresenter(iContactView) {
  
  /**
   * 获取通讯录列表
   */
  fun getContactListByDepartmentId(departmentId: String = "", showDialog: Boolean = false) {
    executeRequest(object : BusinessProcess {
      override suspend fun startNetRequest() {
        val contactCall = ApiService.getContactListByDepartmentIdAsync(departmentId)
        val result = contactCall?.await()
        if (result != null) {
          //手动移除姓名为空的数据
          val contact = result.data
          if (contact != null) {
            if (contact.user != null) {
              // Removing through the iterator changes the list in place while it is being walked.
              // Only names exactly equal to "" are dropped, so a name like " " stays.
              val innerIterator = contact.user!!.iterator()
              while (innerIterator.hasNext()) {
                val contactInfo = innerIterator.next()
                if (contactInfo.name.equals("")) {
                  innerIterator.remove()
                }
              }
            }
          }
          withContext(Dispatchers.Main) {
            if (preFilter(result)) {
              // If data is null, the view is never called.
              result.data?.let {
                iContactView?.onContactListResult(it.user)
              }
            }
            
          }
        } else {
          dataIsEmpty()
        }
      }
    }, showDialog)
  }
  
}
