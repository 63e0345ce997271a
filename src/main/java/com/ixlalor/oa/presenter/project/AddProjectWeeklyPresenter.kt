/*
 * Sends project weekly-report requests on behalf of a view: one saves or updates a report, the
 * other loads one report's details. Each method passes a suspend block to executeRequest, awaits
 * the ProjectManageApi deferred, switches to the main dispatcher and forwards the response to the
 * view only when preFilter accepts it. Saving uploads any attachments first, so their returned ids
 * go out with the report.
 */
package com.ixlalor.oa.presenter.project

import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.net.remoteapi.ProjectManageApi
import com.ixlalor.oa.presenter.AppendixUploadUtil
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddProjectWeeklyPresenter(val iView: IAddProjectWeeklyView?) : BasePresenter(iView) {
    fun saveOrUpdateProjectWeekly(
        id: String?,
        projectId: String,
        planOfWeek: String,
        doneOfWeek: String,
        undone: String?,
        planOfNextWeek: String,
        remarks: String? = null,
        appendixs: List<AppendixInfo>? = null
    ) {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                // Stays null when no attachment list is given; an empty list is still handed to
                // the upload.
                var appendixIds: String? = null
                if (appendixs != null) {
                    appendixIds = AppendixUploadUtil.uploadAppendix(appendixs)
                }
                // Because the upload is awaited first, appendixIds is ready before this request is
                // built.
                ProjectManageApi.addOrUpdateProjectWeeklyAsync(
                    id,
                    projectId,
                    planOfWeek,
                    doneOfWeek,
                    undone,
                    planOfNextWeek,
                    remarks,
                    appendixIds
                )?.await()?.let {
                    // View callbacks run on the main thread. dataIsEmpty runs when the call or its
                    // awaited result is null.
                    withContext(Dispatchers.Main) {
                        if (preFilter(it)) {
                            iView?.onAddWeeklyResult(it.msg)
                        }
                    }
                } ?: dataIsEmpty()
            }
        })

    }

    fun getProjectWeeklyDetails(weeklyId: String) {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                // Uses the same path as saving, but with no upload step, and passes only the
                // response data to the view.
                ProjectManageApi.getProjectWeeklyDetailsAsync(weeklyId)?.await()?.let {
                    withContext(Dispatchers.Main) {
                        if (preFilter(it)) {
                            iView?.onProjectWeeklyDetails(it.data)
                        }
                    }
                } ?: dataIsEmpty()
            }
        })
    }
}
