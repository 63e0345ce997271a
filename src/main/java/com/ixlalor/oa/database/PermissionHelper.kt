/*
 * Saves and reads one permission string per user id in LocalSqliteDBHelper's permission table.
 * Saving deletes any old row for the user and then inserts. Reading returns the stored string or
 * null. mDatabase keeps the handle opened most recently, so closeDB can close it.
 */
package com.ixlalor.oa.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase

class PermissionHelper(context: Context) {

    companion object {
        const val USER_ID = "user_id"

        const val PERMISSION_NAME = "permission_name"
    }

    private val mLocalSqliteDBHelper: LocalSqliteDBHelper = LocalSqliteDBHelper(context)
    /**
     * Null until savePermissions or getUserPermissionsById opens a handle.
     */
    private var mDatabase: SQLiteDatabase? = null


    fun savePermissions(userId: String, permissions: String) {
        val values = ContentValues()
        values.put(USER_ID, userId)
        values.put(PERMISSION_NAME, permissions)
        // Deleting first keeps one row per user; because user_id is the primary key, a plain
        // insert over an existing row would fail.
        deletePermissionById(userId)
        mDatabase = mLocalSqliteDBHelper.writableDatabase
        mDatabase?.insert(LocalSqliteDBHelper.TABLE_PERMISSION, null, values)
    }

    fun getUserPermissionsById(userId: String): String? {
        var permissions: String? = null
        var sql = "select * from ${LocalSqliteDBHelper.TABLE_PERMISSION}" + " where  " + USER_ID + "=?"

        mDatabase = mLocalSqliteDBHelper.readableDatabase

        val cursor = mDatabase?.rawQuery(sql, arrayOf(userId))
        // With a null cursor or no matching row, the method returns null.
        if (cursor != null && cursor.count > 0) {

            cursor.moveToFirst()

            // Looked up by name, so the read does not depend on the column's position in select *.
            val permissionName = cursor.getColumnIndex(PERMISSION_NAME)
            permissions = cursor.getString(permissionName)
        }

        cursor?.close()

        return permissions
    }


    private fun deletePermissionById(userId: String) {
        val sql = "delete from ${LocalSqliteDBHelper.TABLE_PERMISSION}" + " where " + USER_ID + " = ? "

        mLocalSqliteDBHelper.writableDatabase.execSQL(sql, arrayOf(userId))
    }

    fun closeDB() {
        // Does nothing if neither save nor get has run.
        mDatabase?.close()
    }


}
