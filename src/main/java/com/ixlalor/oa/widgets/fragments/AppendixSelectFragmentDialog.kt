/*
 * Offers camera, album and file-picker choices for attaching content and returns the chosen Uri to
 * a listener. newInstance stores three flags in the arguments, onCreateView reads them back, and
 * initEvent hides buttons or wires clicks according to those flags. Each choice launches a system
 * activity with its own request code; onActivityResult resolves the returned Uri and hands it to
 * the listener, then dismisses the dialog. The listener comes from the host context at attach time
 * or from setAnnexListener, and is cleared on detach.
 */
package com.ixlalor.oa.widgets.fragments

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.DialogAppendixSelectBinding
import com.ixlalor.oa.utils.Global

import java.util.Date

/**
 * Argument keys written by newInstance and read in onCreateView; the two sides must use the same
 * constant for each flag.
 */
private const val PARMAS = "params1"
private const val PARAMS2 = "params2"
private const val PARAMS3 = "params3"

/**
 * Description: 附件选择
 */

class AppendixSelectFragmentDialog : BaseDialogFragment() , View.OnClickListener {
    companion object {
        /**
         * 拍照返回Code
         */
        const val CAMERA_REQ_CODE   = 100
        /**
         * 获得相册图片返回Code
         */
        const val ALBUM_REQ_CODE    = 200
        /**
         * 文件浏览返回Code
         */
        const val FILE_SELECTOR_CODE= 300

        /**
         * With the defaults (true, false, false), all three buttons are shown and the file picker
         * accepts any type.
         */
        fun newInstance(isShowFileSelector: Boolean = true, onlyShowFile: Boolean = false, onlySelectEditFile: Boolean = false): AppendixSelectFragmentDialog {
            val dialog: AppendixSelectFragmentDialog = AppendixSelectFragmentDialog()
            val params: Bundle = Bundle()
            params.putBoolean(PARMAS, isShowFileSelector)
            params.putBoolean(PARAMS2, onlyShowFile)
            params.putBoolean(PARAMS3, onlySelectEditFile)
            dialog.arguments = params
            return dialog
        }
    }

    private var mBinding  : DialogAppendixSelectBinding? = null
    /**
     * Holds the MediaStore entry created before the camera starts, so a camera result with no data
     * Uri can still be reported.
     */
    private var mPhotoUri : Uri? = null
    /**
     * 附件回调接口
     */
    private var mAnnexListener : AppendixListener? = null
    /**
     * 是否显示文件浏览器
     */
    private var mIsShowFileSelector = true
    /**
     * 是否仅显示文件浏览器
     */
    private var mOnlyShowFile = false
    /**
     * 是否只显示编辑文件
     */
    private var mOnlySelectEditFile = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = bindContentView(inflater, R.layout.dialog_appendix_select, container)
        val arguments = arguments
        // Without arguments, the field defaults are kept: file selector shown, photo buttons
        // shown, any file type.
        if(arguments != null) {
            mIsShowFileSelector    = arguments.getBoolean(PARMAS)
            mOnlyShowFile          = arguments.getBoolean(PARAMS2)
            mOnlySelectEditFile    = arguments.getBoolean(PARAMS3)
        }
        //初始化
        initWindow()
        // Must run after the flags are read, because it decides visibility and click wiring from
        // them.
        initEvent()
        return mBinding?.root
    }

    override fun initEvent() {
        mBinding?.btnCancel?.setOnClickListener(this)
        // In file-only mode the photo buttons are hidden and get no click listener, so onClick can
        // only be reached through cancel or the file button.
        if(mOnlyShowFile) {
            mBinding?.btnCamera?.visibility = View.GONE
            mBinding?.btnSelectPhoto?.visibility = View.GONE
            mBinding?.line1?.visibility = View.GONE
            mBinding?.hideLine?.visibility = View.GONE

        } else {
            mBinding?.btnCamera?.setOnClickListener(this)
            mBinding?.btnSelectPhoto?.setOnClickListener(this)
        }
        // Both branches can hide hideLine; it stays visible only when photo buttons and the file
        // selector are both shown.
        if(mIsShowFileSelector) {
            mBinding?.btnSelectFile?.setOnClickListener(this)
        } else {
            mBinding?.btnSelectFile?.visibility = View.GONE
            mBinding?.hideLine?.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.btnCancel        -> { dismiss() }
            R.id.btnCamera        -> { excuteCallCamera() }
            R.id.btnSelectPhoto   -> { openSystemAlbum() }
            R.id.btnSelectFile    -> { openFileFromExplorer() }

        }
    }
    /**
     * 呼叫系统相机
     */
    private fun excuteCallCamera() {
        val intent: Intent = Intent()
        intent.action = MediaStore.ACTION_IMAGE_CAPTURE
        try {
            //输出照片的文件名
            val fileName: String = Global.DATETIME_FILE_NAME_FORMAT.format(Date())
            val cv = ContentValues()
            cv.put(MediaStore.Images.Media.TITLE, fileName)
            val app = Global.instance.mApp
            val cr = app?.contentResolver
            // When the app or its resolver is unavailable, the Uri is null and the camera is
            // started without an output location.
            mPhotoUri = if(app != null && cr != null) cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv) else null
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs even if inserting the MediaStore row threw, because the exception is only printed.
        startActivityForResult(intent, CAMERA_REQ_CODE)
    }

    /**
     * 打开系统相册
     */
    private fun openSystemAlbum() {
        val intent: Intent = Intent()
        intent.action = Intent.ACTION_PICK
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, ALBUM_REQ_CODE)
    }

    private fun openFileFromExplorer() {
        val intentTem = Intent(Intent.ACTION_GET_CONTENT)
        // Restricts the picker to Word, Excel, plain text and Works MIME types; otherwise any type
        // is allowed.
        if(mOnlySelectEditFile) {
            val types: Array<String> = arrayOf("application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    "application/vnd.ms-excel",
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                    "text/plain",
                    "application/vnd.ms-works")
            intentTem.putExtra(Intent.EXTRA_MIME_TYPES, types)
        } else {
            intentTem.type = "*/*"
        }
        // CATEGORY_OPENABLE limits results to content that can be opened as a stream.
        intentTem.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intentTem, FILE_SELECTOR_CODE)
    }

    /**
     * Any non-OK result, such as a cancel, only dismisses the dialog and never calls the listener.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(resultCode == Activity.RESULT_OK) {
            var uri:Uri? = data?.data
            // When the camera writes to EXTRA_OUTPUT, it may return no data Uri, so the Uri
            // inserted before launch is used instead.
            if(requestCode == CAMERA_REQ_CODE) {
                //表示是拍照返回处理
                if(uri == null) {
                    uri = mPhotoUri
                }
            }
            // For a camera result the Uri can still be null if the MediaStore insert failed.
            mAnnexListener?.onSelectedResult(uri)
        }
        dismiss()
    }


    /**
     * A listener set through setAnnexListener is kept unless the attached context itself
     * implements AppendixListener.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if(context is AppendixListener) {
            this.mAnnexListener = context
        }
    }

    /**
     * Clears any listener, including one set through setAnnexListener, so no result is delivered
     * after detach.
     */
    override fun onDetach() {
        super.onDetach()
        this.mAnnexListener = null
    }

    interface AppendixListener {
        fun onSelectedResult(uri: Uri?)
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setAnnexListener(listener: AppendixListener): AppendixSelectFragmentDialog {
        this.mAnnexListener = listener
        return this
    }
}
