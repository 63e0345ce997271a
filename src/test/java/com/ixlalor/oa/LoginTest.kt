package com.ixlalor.oa

import com.ixlalor.oa.manager.LoginManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LoginTest : AppTest() {
    @Test
    fun loginOpensMainWithTheUsersSession() {
        val main = signIn("zhangsan")
        assertEquals("zhangsan", LoginManager.userInfo?.user?.loginName)
        assertTrue(records("sessions").any { it.get("userId").asString == LoginManager.userInfo?.user?.id })
        assertTrue(main.findViewById<android.view.View>(R.id.frameContent) != null)
    }
}
