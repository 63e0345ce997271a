/*
 * Checks that the official document details screen, opened by a signed-in user with "o1" as its
 * "data" extra, loads that stored document and shows its title, message type and attachment file
 * name.
 */
package com.ixlalor.oa.publish

import android.content.Intent
import com.ixlalor.oa.AppTest
import com.ixlalor.oa.R
import com.ixlalor.oa.widgets.activities.OfficialDocumentDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class OfficialDocumentTest : AppTest() {
    @Test
    fun showsTheStoredDocument() {
        signIn("zhangsan")
        val d = start(OfficialDocumentDetailsActivity::class.java, Intent().putExtra("data", "o1")).get()
        waitFor("document") { text(d.findViewById(R.id.tvTitle)) == "关于调整作息时间的通知" }
        assertEquals("通知", text(d.findViewById(R.id.tvMsgType)))
        assertTrue(textView(d, "考勤管理制度.txt") != null)
    }
}
