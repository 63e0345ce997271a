/*
 * Receives push clicks delivered as intent extras, copies the known keys into a CustomMsg, hands
 * it to PushHelper.messageProcess and then closes itself. onCreate and onNewIntent both route
 * their intent through processIntent, so an instance that receives a new intent handles each push
 * the same way.
 */
package com.ixlalor.oa.widgets.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import com.ixlalor.oa.model.CustomMsg
import com.ixlalor.oa.utils.LogUtil
import com.ixlalor.oa.widgets.utils.PushHelper

/**
 * OPPO推送辅助类
 */
class HeytapPushActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 通过Intent接收数据
        processIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        processIntent(intent)
    }

    /**
     * Each recognised key's value is turned into a string, and a null value gives "". Unrecognised
     * keys are ignored. Any exception is logged, and the finally block finishes the activity
     * whether or not processing succeeded, including when the bundle is null.
     */
    private fun processIntent(intent : Intent?) {
        if (intent != null) {
            try {
                val bundle = intent.extras
                if (bundle != null) {
                    val extras = bundle.keySet()
                    val msg = CustomMsg()
                    for (s in extras) {
                        s ?: continue
                        when(s){
                            "id" -> {
                                msg.id = bundle.get(s)?.toString() ?: ""
                            }
                            "proDefKey" -> {
                                msg.proDefKey = bundle.get(s)?.toString() ?: ""
                            }
                            "searchTime" -> {
                                msg.searchTime = bundle.get(s)?.toString() ?: ""
                            }
                            "state" -> {
                                msg.state = bundle.get(s)?.toString() ?: ""
                            }
                            "jump" -> {
                                msg.jump = bundle.get(s)?.toString() ?: ""
                            }

                            "type" -> {
                                msg.type = bundle.get(s)?.toString() ?: ""
                            }
                        }
                    }
                    // Assessment is built only when at least one of searchTime or type arrived.
                    // When both are empty, data keeps whatever CustomMsg gave it.
                    if (msg.searchTime.isNotEmpty() || msg.type.isNotEmpty()) {
                        msg.data = CustomMsg.Assessment(msg.searchTime,msg.type)
                    }
                    PushHelper.messageProcess(this,msg)
                }
            }
            catch (e : Exception){
                LogUtil.trace(e)
            }finally {
                finish()
            }
        }
    }

    /**
     * Collects the package name of every installed package and checks whether packageName is among
     * them. If the package manager returns no list, the result is false.
     */
    fun isAvilible(context: Context, packageName: String): Boolean {
        val packageManager = context.packageManager
        val packageInfos = packageManager?.getInstalledPackages(0)
        val packageNames = ArrayList<String>()

        if (packageInfos != null) {
            for (i in packageInfos.indices) {
                val packName = packageInfos.get(i).packageName
                packageNames.add(packName)
            }
            return packageNames.contains(packageName)
        } else {
            return false
        }
    }
}
