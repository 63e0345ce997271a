/*
 * View callback invoked with the user info after a successful login.
 */
package com.ixlalor.oa.presenter.login

import com.ixlalor.oa.model.user.UserInfo
import com.ixlalor.oa.presenter.IBaseView

interface ILoginView : IBaseView {
    fun loginSuccess(result: UserInfo)
}
