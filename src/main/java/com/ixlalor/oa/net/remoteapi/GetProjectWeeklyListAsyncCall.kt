/*
 * Fetches one page of the project weekly list for a date.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.project.ProjectPlanOfWeek
import kotlinx.coroutines.Deferred

class GetProjectWeeklyListAsyncCall(private val pageNo:Int,private val date: String) :
    () -> Deferred<ApiResult<List<ProjectPlanOfWeek>>>?{
    /**
     * pageNo and date are fixed when the object is built, so each page or date needs a new
     * instance.
     */
    override fun invoke(): Deferred<ApiResult<List<ProjectPlanOfWeek>>>? =
        ProjectManageApi.instance?.getProjectWeeklyListAsync(pageNo,date)


}
