/*
 * View callback that receives the contact list as users.
 */
package com.ixlalor.oa.presenter.user

import com.ixlalor.oa.model.user.User
import com.ixlalor.oa.presenter.IBaseView

interface IContactView:IBaseView {
    fun onContactListResult(contactList:List<User>)
}
