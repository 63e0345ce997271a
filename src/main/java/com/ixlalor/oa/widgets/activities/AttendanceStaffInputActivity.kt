/*
 * Lets a user pick one staff member, shows that person's stored photo and starts a device
 * photograph session to register them. Staff selection goes out to ReceiverActivity under request
 * code 310 and comes back in onActivityResult, which stores mSelectedUser and asks the presenter
 * for the existing photo. Tapping the image needs a selected user and calls startupPhotograph in
 * "add" mode. The lists handed to starupSuccess and queryPhotoInfo are loaded into imgOfStaff
 * through Glide with the login cookie. The shared addedPhoto flag turns true only when Glide has
 * delivered an image, and it decides whether a long press reveals the delete icon.
 */
package com.ixlalor.oa.widgets.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityAttendanceStaffInputBinding
import com.ixlalor.oa.manager.LoginManager
import com.ixlalor.oa.model.attendance.PhotographResponse
import com.ixlalor.oa.model.user.User
import com.ixlalor.oa.presenter.attendance.AttendanceStaffInputPresenter
import com.ixlalor.oa.presenter.attendance.IStaffInputView
import com.ixlalor.oa.utils.ToastUtils

class AttendanceStaffInputActivity: BaseActivity(), IStaffInputView {

    private var mBinding: ActivityAttendanceStaffInputBinding? = null

    private var mPresenter: AttendanceStaffInputPresenter? = null

    /**
     * Set only in onActivityResult; until then, tapping the image shows a warning instead of
     * starting the device.
     */
    private var mSelectedUser: User? = null

    /**
     * True only after Glide reports a loaded photo; cleared by the delete icon or by an empty
     * photo query, and read by the long-press handler.
     */
    private var addedPhoto: Boolean = false;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding stays nullable, so every later view access goes through safe calls and does
        // nothing if the cast produced null.
        mBinding = bindContentView(R.layout.activity_attendance_staff_input) as ActivityAttendanceStaffInputBinding?

        initView()
        initEvent()
    }

    override fun initView() {
        val barTitle = getString(R.string.icon_txt_finger_input)
        setToolbarTitle(barTitle)

        mPresenter = AttendanceStaffInputPresenter(this)
    }

    override fun initEvent() {
        mBinding?.imgOfStaff?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (mSelectedUser == null){
                    ToastUtils.showToastWithIcon("请选择要录入人员",
                            mWarningDrawable)
                }else{
                    setLoadingText("设备开启中…")
                    // The user's code must be non-null here because of the !!, while the name may
                    // be null and is passed as is; the last argument fixes the mode as "add".
                    mPresenter?.startupPhotograph(mSelectedUser?.code!!,
                            mSelectedUser?.name,
                            "add")
                }
            }
        })

        mBinding?.imgDel?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Deleting only resets the local image to the placeholder and clears the flag; no
                // presenter call is made here.
                mBinding?.imgOfStaff?.setImageDrawable(resources.getDrawable(R.drawable.add_place_holder))
                mBinding?.imgDel?.visibility = View.GONE

                addedPhoto = false
            }

        })

        mBinding?.imgOfStaff?.setOnLongClickListener(object : View.OnLongClickListener{
            override fun onLongClick(v: View?): Boolean {
                // Returning true consumes the long press once a photo is shown; returning false
                // leaves it unconsumed, so Android still delivers the normal click on release,
                // which starts the device.
                if (addedPhoto){
                    mBinding?.imgDel?.visibility = View.VISIBLE
                    return true
                }
                return false
            }
        })

        mBinding?.btnStaffSelect?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val selectIntent = Intent(this@AttendanceStaffInputActivity, ReceiverActivity::class.java)

                selectIntent.putExtra("title",getString(R.string.attendance_select_staff))
                selectIntent.putExtra("page_type",259)
                selectIntent.putExtra("optional_page_type","single_select")

                // 310 is the request code that onActivityResult matches to recognise the staff
                // selection result.
                startActivityForResult(selectIntent, 310);
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request or a cancelled selection falls through to the superclass untouched;
        // the "data" extra is cast to User, so the picker has to return a User there.
        if (requestCode == 310&&resultCode == Activity.RESULT_OK){
            var d = data?.getSerializableExtra("data") as User
            mSelectedUser = d

            // The button shows the chosen name, then the existing photo is fetched by the user's
            // code.
            mBinding?.btnStaffSelect?.btnContent = mSelectedUser?.name!!

            setLoadingText("照片查询中…")
            mPresenter?.queryPhotoInfo(mSelectedUser?.code!!)
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun starupSuccess(data: List<PhotographResponse>?) {
        // A null list counts as failure; any non-null list, even an empty one, shows the success
        // toast, but only a non-empty list replaces the image, using the first entry's path.
        if (data != null){
            ToastUtils.showToastWithIcon("人员注册成功",mSuccessDrawable)

            if (data != null && data.size > 0){
                val imgUrl = data!!.get(0).path
                val builder = LazyHeaders.Builder()
                // The image URL is fetched with the login session, so LoginManager's cookie value
                // rides along as a Cookie header on the Glide request.
                builder.addHeader("Cookie", LoginManager.mCookieValue)
                val f = GlideUrl(imgUrl,builder.build())

                Glide.with(this)
                        .load(f)
                        .placeholder(R.drawable.add_place_holder)
                        .listener(object : RequestListener<GlideUrl, GlideDrawable> {
                            override fun onResourceReady(resource: GlideDrawable?,
                                                         model: GlideUrl?,
                                                         target: Target<GlideDrawable>?,
                                                         isFromMemoryCache: Boolean,
                                                         isFirstResource: Boolean): Boolean {
                               // Only a successful load marks a photo as present; both callbacks
                               // return false so Glide still puts the image or error state on the
                               // view itself.
                               addedPhoto = true
                                return false;
                            }

                            override fun onException(e: Exception?,
                                                     model: GlideUrl?,
                                                     target: Target<GlideDrawable>?,
                                                     isFirstResource: Boolean): Boolean {
                                return false
                            }

                        })
                        .dontAnimate()
                        .into(mBinding?.imgOfStaff)
            }
        }else{
            ToastUtils.showToastWithIcon("人员注册失败", mWarningDrawable)
        }
    }

    override fun queryPhotoInfo(data: List<PhotographResponse>?) {
        // Only the first photo of the list is shown; with no photo the view goes back to the
        // placeholder and the flag is cleared, so a long press will not offer deletion.
        if (data != null && data.size > 0) {
            var imgUrl = data!!.get(0).path
            val builder = LazyHeaders.Builder()
            builder.addHeader("Cookie", LoginManager.mCookieValue)
            val f = GlideUrl(imgUrl,builder.build())

            Glide.with(this)
                    .load(f)
                    .placeholder(R.drawable.add_place_holder)
                    .dontAnimate()
                    .listener(object : RequestListener<GlideUrl, GlideDrawable> {
                        override fun onResourceReady(resource: GlideDrawable?,
                                                     model: GlideUrl?, target:
                                                     Target<GlideDrawable>?,
                                                     isFromMemoryCache: Boolean,
                                                     isFirstResource: Boolean): Boolean {
                            addedPhoto = true
                            return false;
                        }

                        override fun onException(e: Exception?,
                                                 model: GlideUrl?,
                                                 target: Target<GlideDrawable>?,
                                                 isFirstResource: Boolean): Boolean {
                            return false
                        }

                    })
                    .into(mBinding?.imgOfStaff)



        }else{
            mBinding?.imgOfStaff?.setImageDrawable(resources.getDrawable(R.drawable.add_place_holder))
            addedPhoto = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Presenter teardown runs after the base class; the presenter was created in initView.
        mPresenter?.onDestory()
    }
}
