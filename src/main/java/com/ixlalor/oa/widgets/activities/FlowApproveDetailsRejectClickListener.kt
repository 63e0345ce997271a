/*
 * Opens a dialog for rejecting an approval and ending the flow, with a field for the reason. It
 * does nothing when the activity has no mProceId. Otherwise the confirm button sends that id,
 * false as the decision, the typed reason and the auto-approve checkbox state to
 * excuteFlowApprove.
 */
package com.ixlalor.oa.widgets.activities

import android.content.DialogInterface
import android.view.View
import android.widget.EditText

import com.ixlalor.oa.R
import com.ixlalor.oa.widgets.views.CustomDialog

internal class FlowApproveDetailsRejectClickListener(private val activity: FlowApproveDetailsActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.mProceId?.let {
            var builder = CustomDialog.Builder(activity)
                    .setTitle("驳回并终止流程")
            // The reject-reason EditText is inflated and added to the dialog's view container.
            var view = activity.layoutInflater.inflate(R.layout.dialog_approvel_reject_reason, builder.getViewContainer(), false).also { builder.setCustomContentView(it) }
            builder.setConfirmButton(null, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                    // The reason is null when the inflated view is not an EditText, and the
                    // checkbox value is null when the binding is missing.
                    activity.mFlowApprovePresenter?.excuteFlowApprove(it, false, (view as? EditText)?.text?.toString(), activity.mBinding?.chkAutoApprove?.isChecked)
                }
            }).showViewContainer()
            builder.create().show()
        }
    }
}
