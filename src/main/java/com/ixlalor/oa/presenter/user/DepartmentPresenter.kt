/*
 * Fetches the organization structure and numbers every descendant of each child of the first root
 * department before delivery. Numbering runs inside the network coroutine; the view callback then
 * runs on the main dispatcher, gated by preFilter.
 */
package com.ixlalor.oa.presenter.user

import com.ixlalor.oa.model.org.DepartmentInfo
import com.ixlalor.oa.net.remoteapi.ApiService
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DepartmentPresenter(private val iContactView: IDepartmentView?) : BasePresenter(iContactView) {
    /**
     * @Description 获取组织结构
     */
   fun getOrgStructure() {
        executeRequest(object : BasePresenter.BusinessProcess {
            override suspend fun startNetRequest() {
                ApiService.getOrgStructueAsync()?.let { response ->
                    val orgStructString = response.await()

                    orgStructString?.let {
                        val data = orgStructString.data
                        // Only the first root's children are numbered; null or empty data skips
                        // numbering but is still delivered.
                        if (data != null && data.size > 0) {
                            data[0].children?.forEach { childInfo ->
                                childInfo.itemCount = setItemPosition(childInfo, 0)
                            }
                        }
                        withContext(Dispatchers.Main) {
                            if (preFilter(orgStructString)) {
                                iContactView?.onOrgStructureSuccess(orgStructString.data)
                            }
                        }
                    }

                }
            }

        })
    }

    /**
     * Numbers data's descendants depth-first from initIndex and returns the next unused index, so
     * from 0 it equals the descendant count. Example: children A (child A1) and B give A=0, A1=1,
     * B=2, returning 3.
     */
    private fun setItemPosition(data: DepartmentInfo, initIndex: Int): Int {
        var index = initIndex

        data.children?.forEach {
            it.position = index
            index++

            it.children?.forEach { orgModel ->
                orgModel.position = index
                index++

                index = setItemPosition(orgModel, index)
            }
        }
        return index
    }
}
