/*
 * View callback receiving the avatar file once it has loaded.
 */
package com.ixlalor.oa.presenter.user

import com.ixlalor.oa.presenter.IBaseView
import java.io.File

interface IAvatarView :IBaseView{
    /**
     * @Description 加载头像
     */
   fun onLoadAvatarSuccess(file:File)
}
