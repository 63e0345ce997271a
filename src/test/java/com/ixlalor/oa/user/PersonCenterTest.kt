/*
 * Drives the personal centre tab of the main screen: the profile shown from the server's user
 * record, changing the password, editing contact fields through the shared info editor, replacing
 * the avatar through picker and crop, and logging out. Each check reads back both the screen and
 * the server's user or file records through user() and records(). Editors are reached by clicking
 * a profile button and following the started InfoUpdateActivity. The edit loop tears down each
 * editor and points Global's current activity back at the main screen before it moves on to the
 * next field.
 */
package com.ixlalor.oa.user

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.daltavio.viewlib.AvatarCropActivity
import com.ixlalor.oa.R
import com.ixlalor.oa.database.UserInfoHelper
import com.ixlalor.oa.manager.LoginManager
import com.ixlalor.oa.net.RetrofitHelper
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.widgets.activities.InfoUpdateActivity
import com.ixlalor.oa.widgets.activities.LoginActivity
import com.ixlalor.oa.widgets.fragments.AppendixSelectFragmentDialog
import com.ixlalor.oa.widgets.views.CustomDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

class PersonCenterTest : UserTest() {
    @Test
    fun profileShowsDepartmentNameJobNumberContactsAndAvatar() {
        // The photo path is set on the server before sign-in so the profile loads it; the avatar
        // then shows as a Glide drawable.
        user("zhangsan").addProperty("photo", "/a/app/file/download/face-1001.png")
        val v = personCenter(signIn("zhangsan")).view!!
        assertEquals("研发一组", text(v.findViewById(R.id.tvDepartment)))
        assertTrue(text(v.findViewById(R.id.tvUserNameAndIdentity)).let { it.contains("张三") && it.contains("开发工程师") })
        assertEquals("工号：zhangsan", text(v.findViewById(R.id.tvUserNo)))
        assertEquals("13800001001", content(v.findViewById(R.id.btnUserPhone)))
        assertEquals("zhangsan@oa.example.com", content(v.findViewById(R.id.btnEmail)))
        waitFor("avatar") { v.findViewById<android.widget.ImageView>(R.id.ivAvatar)!!.drawable is GlideDrawable }
    }

    @Test
    fun changePasswordRefusesAMismatchAndAWrongOldOneAndChangesItOnTheServer() {
        val main = signIn("zhangsan")
        click(personCenter(main).view!!.findViewById(R.id.btnUpdatePwd))
        val info = follow(main, InfoUpdateActivity::class.java).get()
        fun save(old: String, new: String, confirm: String) {
            type(info.findViewById(R.id.edtOldPwd), old); type(info.findViewById(R.id.edtNewPwd), new)
            type(info.findViewById(R.id.edtConfirmNewPwd), confirm)
            click(info.findViewById(R.id.toolbar_right_tv))
        }
        // The first attempt differs only in the confirmation and the second only in the old
        // password. Neither may change the stored password, which stays the seeded 123456.
        save("123456", "654321", "654320")
        waitFor("mismatch") { alert() == info.getString(R.string.pwd_not_same) }
        save("111111", "654321", "654321")
        waitFor("wrong old password") { alert() == info.getString(R.string.old_pwd_error) }
        assertEquals("123456", user("zhangsan").get("password").asString)
        save("123456", "654321", "654321")
        // Only the third attempt changes the server record, and the editor finishes after the
        // success toast.
        waitFor("changed") { user("zhangsan").get("password").asString == "654321" }
        waitFor("toast") { toast() == info.getString(R.string.update_pwd_success) }
        assertTrue(info.isFinishing)
    }

    @Test
    fun editQqPhoneWeChatAndEmailStoresThemAndShowsThemInThePersonalCentre() {
        val main = signIn("zhangsan")
        val v = personCenter(main).view!!
        // Each triple holds the profile button, the user record field it edits and a new value;
        // the same editor serves all four.
        for ((button, field, value) in listOf(Triple(R.id.btnUserQQ, "qq", "10001"), Triple(R.id.btnUserPhone, "mobile", "13900002002"),
                Triple(R.id.btnWeChat, "weChat", "zs_wx"), Triple(R.id.btnEmail, "email", "zs@example.org"))) {
            click(v.findViewById(button))
            val info = follow(main, InfoUpdateActivity::class.java)
            // performClick returns false while the save button has no click listener, so saving is
            // not possible until something has been typed.
            assertFalse("nothing to save yet", info.get().findViewById<View>(R.id.toolbar_right_tv)!!.performClick())
            type(info.get().findViewById(R.id.edtInfo), value)
            click(info.get().findViewById(R.id.toolbar_right_tv))
            waitFor("$field saved") { info.get().isFinishing }
            assertEquals(value, user("zhangsan").get(field).asString)
            assertEquals(value, content(v.findViewById(button)))
            // Global tracks the current activity; resetting it to the main screen leaves the state
            // a real return from the editor would leave.
            info.pause().stop().destroy(); Global.instance.currentActivity = main
        }
    }

    @Test
    fun changeAvatarCropsUploadsAndShowsItAndACancelledCropIsReported() {
        val main = signIn("zhangsan")
        val v = personCenter(main).view!!
        // A real 400×300 PNG is written so that the crop screen has an image to decode.
        val picture = File(kotlin.io.path.createTempDirectory("album").toFile(), "me.png").also { ImageIO.write(BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", it) }
        // One pass opens the avatar dialog and answers the album picker with the file. It then
        // launches the crop screen from the app's crop request, confirms or cancels, and hands the
        // crop result back to the main screen.
        fun crop(confirm: Boolean): Activity {
            click(v.findViewById(R.id.ivAvatar))
            idle()
            val dialog = main.supportFragmentManager.findFragmentByTag("AppendixSelectFragmentDialog") as AppendixSelectFragmentDialog
            click(dialog.view!!.findViewById(R.id.btnSelectPhoto))
            val pick = shadowOf(main).nextStartedActivityForResult
            assertEquals(Intent.ACTION_PICK, pick.intent.action)
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.data)
            // The pick result is delivered by hand; the app then has to issue a crop request for
            // the same Uri.
            shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            val cropReq = shadowOf(main).nextStartedActivityForResult
            assertEquals(Uri.fromFile(picture), cropReq.intent.data)
            val crop = Robolectric.buildActivity(AvatarCropActivity::class.java, cropReq.intent).setup().get()
            if (confirm) {
                // Before confirming, the wait requires the crop view to be visible and some
                // ImageView to hold a drawable.
                waitFor("picture loaded") { crop.findViewById<View>(R.id.ucrop)!!.alpha > 0f && views(crop.window.decorView).any { it is android.widget.ImageView && it.drawable != null } }
                click(crop.findViewById(R.id.btnConfirm))
            } else click(crop.findViewById(R.id.btnCancel))
            waitFor("crop closed") { crop.isFinishing }
            returnResult(main, crop)
            return crop
        }
        crop(false)
        waitFor("cancel reported") { toast() == "裁剪头像失败" }
        // A cancelled crop leaves the stored photo empty.
        assertEquals("", user("zhangsan").get("photo").asString)
        val crop = crop(true)
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        waitFor("uploaded") { user("zhangsan").get("photo").asString.isNotEmpty() }
        // The file id is the last path segment of the stored photo path, and it must match an
        // uploaded file of non-zero size.
        val id = user("zhangsan").get("photo").asString.substringAfterLast("/")
        assertTrue(records("files").any { it.get("id").asString == id && it.get("size").asInt > 0 })
        // The new avatar shows as a BitmapDrawable, unlike the GlideDrawable that the first test
        // gets from a loaded path.
        waitFor("shown") { v.findViewById<android.widget.ImageView>(R.id.ivAvatar)!!.drawable is BitmapDrawable }
    }

    @Test
    fun logOutAsksFirstThenResetsTheTokenAndOpensLoginOnAClearedTask() {
        val main = signIn("zhangsan")
        val v = personCenter(main).view!!
        click(v.findViewById(R.id.btnLogOut))
        click(showing(CustomDialog::class.java).last().findViewById(R.id.btnCancel))
        // Cancelling the confirm dialog must start nothing.
        assertNull(shadowOf(main).nextStartedActivity)
        click(v.findViewById(R.id.btnLogOut))
        click(showing(CustomDialog::class.java).last().findViewById(R.id.btnConfirm))
        waitFor("logout") { shadowOf(main).peekNextStartedActivity() != null }
        // Confirming removes the server session before the login screen is started.
        assertTrue(records("sessions").isEmpty())
        val next = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        // Masking with both flags checks that both are set, whatever other flags the intent
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, next.flags and (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        // The default of true makes the check fail unless the extra is present and false.
        assertFalse(next.getBooleanExtra("only_login", true))
        assertTrue(main.isFinishing)
        assertNull(LoginManager.userInfo)
        assertFalse(RetrofitHelper.hasCookies())
        // The stored last user keeps its login name, and its token is cleared to the empty string.
        val stored = UserInfoHelper(RuntimeEnvironment.getApplication()).run { getLastLoginUser().also { closeDB() } }
        assertEquals("zhangsan", stored?.loginName)
        assertEquals("", stored?.token)
    }
}
