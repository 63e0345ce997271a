/*
 * View callback given the department list, which may be null.
 */
package com.ixlalor.oa.presenter.user

import com.ixlalor.oa.model.org.DepartmentInfo
import com.ixlalor.oa.presenter.IBaseView

interface IDepartmentView:IBaseView {
    fun onOrgStructureSuccess(orgList: ArrayList<DepartmentInfo>?)
}
