/*
 * Keeps user rows in a local user_info table through LocalSqliteDBHelper, one row per user id.
 * saveOrUpdate turns a User into a row and uses getUserInfoById to decide between update and
 * insert. getLastLoginUser returns the row with the newest lastLoginTime and then stamps that row
 * with the current time, so each call changes what the next call sees. saveOrUpdate,
 * getUserInfoById and getLastLoginUser reassign mDatabase, which only closeDB closes. The other
 * update methods open their own writable handle without storing it.
 */
package com.ixlalor.oa.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.ixlalor.oa.model.user.User

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 操作用户信息相关的数据
 */

class UserInfoHelper(context: Context) {
    private val mLocalSqliteDBHelper: LocalSqliteDBHelper = LocalSqliteDBHelper(context)
    private var mDatabase: SQLiteDatabase? = null
    /**
     * The pattern is year-first and zero-padded, so sorting the stored text gives the same order
     * as sorting by time; getLastLoginUser relies on this when it uses ORDER BY on the column.
     */
    private val mDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA)


    fun saveOrUpdate(user: User) {
        val values = ContentValues()
        values.put(USERID, user.id)
        values.put(TOKEN, user.token)
        values.put(DEPARMENT, user.department)
        values.put(STATION, user.station)
        values.put(USER_NAME, user.name)
        values.put(QQ, user.qq)
        values.put(EMAIL, user.email)
        values.put(WECHAT, user.weChat)
        values.put(CODE, user.code)
        values.put(MOBILE, user.mobile)
        values.put(STAFF_ID, user.staffId)
        values.put(LOGIN_USER_NAME, user.loginName)
        values.put(LOGIN_PWD, user.loginPwd)
        values.put(AVATAR_URL, user.avatarUrl)
        values.put(MSG_PUSH_REG_ID,user.pushMsgRegId)
        // When lastLoginTime is null the column is not written at all, so an update keeps the
        // stored value rather than clearing it.
        user.lastLoginTime?.let {
            values.put(LASTLOGINTIME, mDateFormat.format(it))
        }

        mDatabase = mLocalSqliteDBHelper.writableDatabase
        // The existence check by id picks the branch: a matching row is updated in place,
        // otherwise a new row is inserted.
        if(getUserInfoById(user.id) != null) {
            mDatabase?.update("user_info",values, "$USERID = ? ",arrayOf(user.id))
        }else {
            mDatabase?.insert("user_info",null,values)
        }
    }

    /** * 根据用户ID查询用户信息 * **/

    private fun getUserInfoById(userId: String): User? {
        val query = "select * from user_info where  $USERID=?"
        mDatabase = mLocalSqliteDBHelper.readableDatabase
        val cursor: Cursor? = mDatabase?.rawQuery(query,arrayOf(userId))
        var user: User? = null
        // No cursor or no rows yields null. With several rows for one id, only the first is read.
        // lastLoginTime is not loaded here.
        if(cursor==null||cursor.count <= 0) {}else {
            cursor.moveToFirst()
            user = User()

            user.id = cursor.getString(cursor.getColumnIndex(USERID))
            user.token = cursor.getString(cursor.getColumnIndex(TOKEN))
            user.department = cursor.getString(cursor.getColumnIndex(DEPARMENT))
            user.station = cursor.getString(cursor.getColumnIndex(STATION))
            user.name = cursor.getString(cursor.getColumnIndex(USER_NAME))
            user.qq = cursor.getString(cursor.getColumnIndex(QQ))
            user.email = cursor.getString(cursor.getColumnIndex(EMAIL))
            user.weChat = cursor.getString(cursor.getColumnIndex(WECHAT))
            user.code = cursor.getString(cursor.getColumnIndex(CODE))
            user.staffId = cursor.getString(cursor.getColumnIndex(STAFF_ID))
            user.mobile = cursor.getString(cursor.getColumnIndex(MOBILE))
            user.loginName = cursor.getString(cursor.getColumnIndex(LOGIN_USER_NAME))
            user.loginPwd = cursor.getString(cursor.getColumnIndex(LOGIN_PWD))
            user.avatarUrl = cursor.getString(cursor.getColumnIndex(AVATAR_URL))
            user.pushMsgRegId = cursor.getString(cursor.getColumnIndex(MSG_PUSH_REG_ID))
        }
        cursor?.close()
       return user
    }

    /**
     * 获取最近登录的用户*/
    fun getLastLoginUser(): User? {
        mDatabase = mLocalSqliteDBHelper.readableDatabase
        // Descending order on the text column puts the most recent login first; SQLite sorts NULL
        // lowest, so rows without a login time come last.
        val cursor: Cursor? = mDatabase?.rawQuery("select * from user_info order by $LASTLOGINTIME desc",null)
        var user: User? = null
        if(cursor==null||cursor.count <= 0) {}else {
            cursor.moveToFirst()
            user = User()

            user.id = cursor.getString(cursor.getColumnIndex(USERID))
            user.token = cursor.getString(cursor.getColumnIndex(TOKEN))
            user.department = cursor.getString(cursor.getColumnIndex(DEPARMENT))
            user.station = cursor.getString(cursor.getColumnIndex(STATION))
            user.name = cursor.getString(cursor.getColumnIndex(USER_NAME))
            user.qq = cursor.getString(cursor.getColumnIndex(QQ))
            user.email = cursor.getString(cursor.getColumnIndex(EMAIL))
            user.weChat = cursor.getString(cursor.getColumnIndex(WECHAT))
            user.code = cursor.getString(cursor.getColumnIndex(CODE))
            user.mobile = cursor.getString(cursor.getColumnIndex(MOBILE))
            user.staffId = cursor.getString(cursor.getColumnIndex(STAFF_ID))
            user.loginName = cursor.getString(cursor.getColumnIndex(LOGIN_USER_NAME))
            user.loginPwd = cursor.getString(cursor.getColumnIndex(LOGIN_PWD))
            user.avatarUrl = cursor.getString(cursor.getColumnIndex(AVATAR_URL))
            user.pushMsgRegId = cursor.getString(cursor.getColumnIndex(MSG_PUSH_REG_ID))

            // A null column leaves lastLoginTime null; text that does not match the pattern makes
            // parse throw ParseException.
            user.lastLoginTime = cursor.getString(cursor.getColumnIndex(LASTLOGINTIME))?.let { mDateFormat.parse(it) }
        }
        cursor?.close()
        // Runs only when a row was found. It overwrites that row's login time with now, while the
        // returned object still carries the previous time.
        user?.apply {
            val sql = "update user_info set $LASTLOGINTIME = ? where $USERID=?"
            with(mLocalSqliteDBHelper.writableDatabase) {
                execSQL(sql,arrayOf(mDateFormat.format(Date()), id))
            }
        }

        return user

    }

    fun resetTokenInfo(userId:String) {
        // The token is set to an empty string, not NULL, and the row itself is kept.
        val sql = "update user_info set $TOKEN = '' where $USERID=?"
        with(mLocalSqliteDBHelper.writableDatabase) {
            execSQL(sql, arrayOf(userId))
        }

    }
    /**
     * Closes only the handle last stored in mDatabase and leaves the field set; later calls fetch
     * a handle from the helper again.
     */
    fun closeDB() {
        mDatabase?.also {
            it.close()
        }
    }

    fun updatePushMsgRegId(userId: String,regId:String) {
        // If no row has this userId the statement changes nothing; no row is inserted.
        val sql = "update user_info set $MSG_PUSH_REG_ID = ? where $USERID = ?"

        with(mLocalSqliteDBHelper.writableDatabase) {
            execSQL(sql, arrayOf(regId, userId))
        }
    }

    /**
     * Column names shared by the SQL strings and ContentValues keys above, so a rename here
     * applies to every query at once.
     */
    companion object {
        /**用户表的表字段**/
        //登录所用的用户名和密码
        const val LOGIN_USER_NAME = "login_user_name"
        const val LOGIN_PWD = "login_pwd"
        const val USER_NAME = "user_name"
        const val USERID = "userId"
        const val TOKEN = "token"
        const val DEPARMENT = "department"
        const val STATION = "station"

        const val QQ = "qq"
        const val EMAIL = "email"
        const val WECHAT = "wechat"
        const val CODE = "code"
        const val MOBILE = "mobile"
        const val STAFF_ID = "staffId"
        const val AVATAR_URL = "avatar_url"
        const val LASTLOGINTIME = "lastLoginTime"
        const val MSG_PUSH_REG_ID = "msgPushRegId"
    }
}
