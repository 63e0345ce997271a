/*
 * View callbacks for loaded user info and a success message.
 */
package com.ixlalor.oa.presenter.user

import com.ixlalor.oa.model.user.UserInfo
import com.ixlalor.oa.presenter.IBaseView

interface IUserView : IBaseView {
    fun onUserInfo(userInfo: UserInfo)
    fun onSuccess(msg:String)
}
