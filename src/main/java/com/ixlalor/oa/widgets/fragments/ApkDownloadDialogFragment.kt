/*
 * Shows a non-cancelable dialog with a circular progress bar while UpgradeManager downloads an
 * APK, then lets the user install it or retry. Callers drive it in order: startDownload with the
 * expected length, onProgress with updates, then onComplete or onFail. onComplete compares the
 * file length with the stored size and switches the install button between install mode and retry
 * mode through mRetry. setFocusInstall must be called before onComplete, because onComplete reads
 * that flag to decide whether cancel stays enabled.
 */
package com.ixlalor.oa.widgets.fragments

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.content.FileProvider
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button

import com.ixlalor.oa.R
import com.ixlalor.oa.manager.UpgradeManager
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.views.CircleProgressBar

import java.io.File

class ApkDownloadDialogFragment : DialogFragment() {
    private var mBtnInstall:Button?=null
    private var mBtnCancelDownload:Button?=null
    //下载完成后是否强制安装
    private var mFocuseInstall : Boolean =false

    private var mProgressBar :CircleProgressBar?=null

    //文件大小
    private var mFileSize:Long =0
    private var mDownloadFile:File?=null

    private var mRetry:Boolean=false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       // setStyle must run before the dialog is created, which is why it is in onCreate rather
       // than onCreateView.
       setStyle(STYLE_NO_TITLE,  R.style.dialog_fragment_style)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      val view =  inflater.inflate(R.layout.app_upgrade_progress_layout, null, false)
        mBtnInstall=view?.findViewById<Button>(R.id.btnInstall)
        mProgressBar=view?.findViewById<CircleProgressBar>(R.id.down_progressbar)
        mBtnCancelDownload=view?.findViewById<Button>(R.id.btnCancelDownload)

        val window = dialog.window
        // Side padding of 60 pixels with MATCH_PARENT width keeps the centered dialog away from
        // the screen edges.
        window?.decorView?.setPadding(60,0,60,0)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT)
        window?.attributes?.gravity = Gravity.CENTER

        mBtnInstall?.setOnClickListener {
            // The button acts only when enabled. mRetry, set by onComplete, chooses between
            // downloading again and installing the stored file.
            if(mBtnInstall!=null && mBtnInstall!!.isEnabled){
                if(mRetry){
                    //下载重试
                    mBtnInstall?.text=getString(R.string.downloading)
                    // The button stays disabled until the next onComplete enables it again.
                    mBtnInstall?.isEnabled=false
                    mBtnInstall?.setTextColor(resources.getColor(R.color.major_txt_color))
                    UpgradeManager.instance.downloadRetry()
                }else{
                    installApk()
                }
            }
        }

        mBtnCancelDownload?.setOnClickListener {
            if(mBtnCancelDownload!=null && mBtnCancelDownload!!.isEnabled){
                // Because isCancelable is false, back presses and outside taps are ignored, so
                // this button is how the user leaves. UpgradeManager is told before the dialog
                // goes away.
                UpgradeManager.instance.onDestory()
                dismiss()
            }
        }

        isCancelable=false
        return view

    }

    fun setFocusInstall(value : Boolean) {
        this.mFocuseInstall=value
    }

    /**
     * This stores the length that onComplete checks against. If startDownload is never called,
     * mFileSize stays 0 and only an empty file would count as complete.
     */
    fun startDownload(length: Long) {
        this.mFileSize=length
        mProgressBar?.progress=0
    }

    fun onProgress(progress: Int) {
        mProgressBar?.progress=progress
    }

    /**
     * A null file is ignored and leaves the buttons unchanged. Example: with mFileSize 5242880, a
     * file of 5242880 bytes enables install, while 5000000 bytes switches the button to retry
     * mode.
     */
    fun onComplete(file: File?) {
        if(file !=null){
            if(file.length()==mFileSize){
                mDownloadFile=file
                mBtnInstall?.text=getString(R.string.install_txt)
                mBtnInstall?.setTextColor(resources.getColor(R.color.normal_txt_color))
                mBtnCancelDownload?.setTextColor(resources.getColor(R.color.major_txt_color))
                mBtnInstall?.isEnabled=true
                // With forced install, cancel keeps the major text color set just above and is
                // disabled, so installing is the only action left.
                if(!mFocuseInstall){
                    mBtnCancelDownload?.setTextColor(resources.getColor(R.color.normal_txt_color))
                }
                mBtnCancelDownload?.isEnabled = !mFocuseInstall
                mRetry=false
            }else{
                //包不完整，重新下载
                mBtnInstall?.text=getString(R.string.download_retry)
                mBtnInstall?.setTextColor(resources.getColor(R.color.normal_txt_color))
                mBtnInstall?.isEnabled=true

                // In retry mode the cancel button keeps whatever state it had before.
                mRetry=true
                ToastUtils.showToast("下载包不完整，重新下载")
            }
        }
    }

    /**
     * This only shows the message. The buttons and mRetry are unchanged, so any recovery is up to
     * the caller.
     */
    fun onFail(errorMsg: String?) {
        errorMsg?.let { ToastUtils.showToast(it) }
    }

    /**
     * Nothing happens until onComplete has stored a full-size file. From Android N, file URIs
     * cannot be shared with other apps, so the file goes through a FileProvider. Its authority,
     * the package name plus ".fileProvider", must match the manifest declaration, and the
     * installer is granted read access.
     */
    private  fun installApk(){
        mDownloadFile?.let {
            val intent = Intent(Intent.ACTION_VIEW)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val app = Global.instance.mApp
                if(app !=null){
                    var fileUri = FileProvider.getUriForFile(app, app.packageName+".fileProvider", it)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.setDataAndType(fileUri, "application/vnd.android.package-archive")
                }

            } else {
                intent.setDataAndType(
                        Uri.fromFile(it),
                        "application/vnd.android.package-archive")
            }
            val act = activity
            act?.startActivity(intent)
            // The host activity is finished right after the installer is launched.
            act?.finish()
        }

    }
}
