/*
 * Asks the user to confirm cancelling their own application. On confirm, it asks the activity's
 * flow-approve presenter to cancel the application identified by id.
 */
package com.ixlalor.oa.widgets.activities

import android.content.DialogInterface
import android.view.View

import com.ixlalor.oa.model.approve.AttendanceFlowDetails
import com.ixlalor.oa.model.user.User
import com.ixlalor.oa.widgets.views.CustomDialog

internal class FlowApproveDetailsCancelClickListener(private val id: String, private val user: User, private val activity: FlowApproveDetailsActivity, private val details: AttendanceFlowDetails) : View.OnClickListener {

    override fun onClick(v: View?) {
        CustomDialog.Builder(activity).setMsg("确定取消该申请吗?")
                .setConfirmButton(null, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        // The dialog closes before the request is sent. If the presenter is null,
                        // nothing is sent.
                        dialog.dismiss()
                        activity.mFlowApprovePresenter?.cancelMyApply(id, "……")
                    }
                })
                .create().show()
    }
}
