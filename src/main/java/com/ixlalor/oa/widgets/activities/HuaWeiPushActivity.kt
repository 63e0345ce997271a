/*
 * Opens from a push click, reads a JSON payload from the intent, parses it into CustomMsg with
 * Gson, passes it to PushHelper.messageProcess and finishes afterwards.
 */
package com.ixlalor.oa.widgets.activities

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import com.google.gson.Gson
import com.ixlalor.oa.model.CustomMsg
import com.ixlalor.oa.utils.LogUtil
import com.ixlalor.oa.widgets.utils.PushHelper

/**
 * 华为推送辅助类
 */
class HuaWeiPushActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 通过Intent接收数据
        intent?.let {
            // The payload is read from "message.android.data" first, falling back to
            // "message.data" when that is null or empty. With neither present, the activity just
            // finishes.
            var data = it.getStringExtra("message.android.data")
            if (data.isNullOrEmpty()) {
                data = intent.getStringExtra("message.data")
            }

            if (!data.isNullOrEmpty()) {
              processMsg(data)
            } else {
              finish()
            }
        }
    }

    private fun processMsg(data: String){
        try{
            PushHelper.messageProcess(this,Gson().fromJson(data,CustomMsg::class.java))
        }
        catch (e : Exception){
            LogUtil.trace(e)
        }finally {
            finish()
        }
    }
}
