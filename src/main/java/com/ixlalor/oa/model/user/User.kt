/*
 * Holds one user's profile, login and session fields, filled from JSON with Gson names such as
 * office and photo. It implements the indexable-list entity, so that list library reads name as
 * the index key, writes it back, and stores the computed pinyin.
 */
package com.ixlalor.oa.model.user

import com.google.gson.annotations.SerializedName
import me.yokeyword.indexablerv.IndexableEntity
import java.io.Serializable
import java.util.Date

class User : IndexableEntity, Serializable {
    /**
     * Writing the index field overwrites name itself, so it changes what getFieldIndexBy returns.
     */
    override fun setFieldIndexBy(indexField: String) {
        name = indexField
    }

    override fun setFieldPinyinIndexBy(pinyin: String) {
        this.pinyin = pinyin
    }

    override fun getFieldIndexBy(): String {
        return name
    }

    var id: String = ""
    // 部门
    @SerializedName("office")
    var department: String = ""
    var station: String = ""
    var loginName: String = ""
    var loginPwd: String = ""
    var name: String = ""
    var email: String = ""
    var mobile: String = ""
    var qq: String = ""
    var weChat: String = ""
    var code: String = ""
    @SerializedName("photo")
    var avatarUrl: String = ""
    var token: String = ""
    var pushMsgRegId: String = ""
    var pinyin: String = ""
    var staffId: String? = null
    val permission: List<String>? = null
    val attendence: String? = null
    var selected = false
    var lastLoginTime: Date? = null

    /**
     * Prints only loginName and token and leaves the other fields out.
     */
    override fun toString(): String {
        return "loginName=$loginName;token=$token"
    }
}
