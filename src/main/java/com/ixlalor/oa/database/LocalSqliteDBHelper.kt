/*
 * Creates and upgrades the local SQLite database "oa_db" at version 5, which holds a user table
 * and a permission table. The permission table's column names come from PermissionHelper's
 * constants, so the schema and that class's queries match. onUpgrade calls onCreate again, relying
 * on IF NOT EXISTS to leave existing tables untouched.
 */
package com.ixlalor.oa.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class LocalSqliteDBHelper(context: Context) : SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

    companion object {
         const val TABLE_USER = "user_info"
         const val TABLE_PERMISSION = "permission_info"
        private const val DB_NAME = "oa_db"
        private const val DB_VERSION = 5
    }

    override fun onCreate(db: SQLiteDatabase) {

        // One builder is reused for both CREATE statements; it is cleared between them.
        val sql = StringBuilder()
        sql.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_USER)
        sql.append("(")
        // userId as primary key allows at most one stored row per user.
        sql.append("userId").append(" varchar primary key,")
        sql.append("token").append(" varchar,")
        sql.append("department").append(" varchar,")
        sql.append("user_name").append(" varchar,")
        sql.append("station").append(" varchar,")
        sql.append("email").append(" varchar,")
        sql.append("mobile").append(" varchar,")
        sql.append("qq").append(" varchar,")
        sql.append("wechat").append(" varchar,")
        sql.append("code").append(" varchar,")
        sql.append("login_user_name").append(" varchar,")
        sql.append("login_pwd").append(" varchar,")
        sql.append("avatar_url").append(" varchar,")
        sql.append("staffId").append(" varchar,")
        sql.append("msgPushRegId").append(" varchar,")
        sql.append("lastLoginTime").append(" varchar)")
        db.execSQL(sql.toString())

        // Clearing is required, or the second statement would be appended to the first.
        sql.clear()

        sql.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_PERMISSION)
        sql.append("(")
        // user_id is the primary key here as well, so each user has one permission row.
        sql.append(PermissionHelper.USER_ID).append(" varchar primary key,")
        sql.append(PermissionHelper.PERMISSION_NAME).append(" TEXT)")

        db.execSQL(sql.toString())

    }

    /**
     * 数据库更新
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Upgrading from any version below 5 drops the user table, and its stored rows, so
        // onCreate rebuilds it with the current columns. The permission table is not dropped, and
        // IF NOT EXISTS keeps it unchanged.
        if (oldVersion < 5) {
            db.execSQL("DROP TABLE IF EXISTS $TABLE_USER")
        }
        onCreate(db)
    }


}
