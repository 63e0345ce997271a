package com.ixlalor.oa

import com.ixlalor.oa.widgets.activities.GuidePageActivity
import com.ixlalor.oa.widgets.activities.LoginActivity
import com.ixlalor.oa.widgets.activities.WelcomeActivity
import com.ixlalor.oa.R
import com.ixlalor.oa.utils.Global
import org.junit.Assert.assertFalse
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun firstRunShowsTheGuideAndItsEnterButtonOpensLogin() {
        val welcome = start(WelcomeActivity::class.java).get()
        val guide = follow(welcome, GuidePageActivity::class.java).get()
        click(guide.findViewById(R.id.btnEnter))
        assertFalse(Global.instance.getSharePreferceBooleanValue("show_guide_page", true))
        follow(guide, LoginActivity::class.java)
    }
}
