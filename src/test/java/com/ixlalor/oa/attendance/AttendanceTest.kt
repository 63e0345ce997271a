/*
 * Drives the attendance, month-summary, staff-photo and door-opening screens under Robolectric
 * against the test server from AppTest. It checks both what the server stores (the punches, procs,
 * faceRequests and doorLog records) and what each screen shows. The helpers fake the device: fix
 * pushes a GPS location through the shadow LocationManager, connectWifi makes the active network
 * Wi-Fi with a given SSID, and day formats a date offset from today. openAttendance keeps the
 * activity's controller so the @After hook can tear the screen down. Most steps go through
 * waitFor, because locations, server replies and clocks arrive asynchronously.
 */
package com.ixlalor.oa.attendance

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.MonthView
import com.ixlalor.oa.AppTest
import com.ixlalor.oa.R
import com.ixlalor.oa.widgets.activities.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Asserts non-null, so a missing id throws right at the lookup instead of surfacing later as a
 * null view.
 */
fun <T : View> Activity.find(id: Int): T = findViewById<T>(id)!!
fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

class AttendanceTest : AppTest() {
    /**
     * A getter, not a stored value, so every use reads the application of the test that is running
     * now.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val locations get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * Adds whole 86,400,000 ms days to the current time and formats the result in the default time
     * zone; for example, day(-2) is two days ago as yyyy-MM-dd and day(-2, "yyyy-MM") is that
     * day's month.
     */
    private fun day(offset: Int, pattern: String = "yyyy-MM-dd") =
        SimpleDateFormat(pattern).format(Date(System.currentTimeMillis() + offset * 86400_000L))
    /**
     * Only punches of user u1 on the given day count, so day must use the same yyyy-MM-dd form the
     * store uses.
     */
    private fun punches(day: String) = records("punches").filter { it["userId"].asString == "u1" && it["day"].asString == day }

    /** A GPS fix at [lat],[lng] arrives, as Android's LocationManager reports it. */
    private fun fix(lat: Double, lng: Double) = shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        // Stamps the fix with the current wall-clock and elapsed-realtime values, so it carries
        // now as its time.
        latitude = lat; longitude = lng; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    })

    /**
     * The idle after the tab click lets the workstation page settle before callers look up its
     * views.
     */
    private fun openWorkstation(main: MainActivity): MainActivity = main.also { click(it.findViewById(R.id.tabWorkstationMenu)); idle() }

    private var attendance: ActivityController<CheckOnWorkAttendanceActivity>? = null

    /**
     * Signs in, opens the workstation tab, taps the attendance entry and follows the started
     * intent; the controller is kept for the teardown.
     */
    private fun openAttendance(): CheckOnWorkAttendanceActivity {
        val main = openWorkstation(signIn("zhangsan"))
        click(main.findViewById(R.id.tvAttendance))
        return follow(main, CheckOnWorkAttendanceActivity::class.java).also { attendance = it }.get()
    }

    /** The screen's clock ticks until it is destroyed; left running, it would tick into later tests. */
    @After
    fun leaveAttendance() { attendance?.pause()?.stop()?.destroy() }

    /**
     * Three shadows must agree before the app sees a Wi-Fi connection: the active network info,
     * the WifiInfo carrying the SSID, and the WifiManager's connection info. The broadcast and the
     * idle then let listeners re-read the new state.
     */
    private fun connectWifi(ssid: String) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // The WifiInfo is built through its declared no-argument constructor, found by reflection.
        val info = WifiInfo::class.java.getDeclaredConstructor().newInstance()
        shadowOf(info).setSSID(ssid)
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(info)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
    }

    /**
     * With the clock-out rule set to 23:59, the first punch stores a clock-in and the second punch
     * must pass a confirmation before a second record lands.
     */
    @Test
    fun clockInThenConfirmAnEarlyClockOut() {
        server.store().config("attendanceRule").addProperty("offwork", "23:59") // any clock-out today is early
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        fix(30.657, 104.066)
        // The screen and the store show the fix as two six-decimal coordinates, so 30.657 becomes
        // "30.657000".
        val place = "30.657000,104.066000"
        val screen = openAttendance()
        val punch = screen.find<TextView>(R.id.btnCheckOnWork)
        // The test waits on three things together, the enabled state, the clock-in label and the
        // address, because the location reaches the screen asynchronously.
        waitFor("clock-in button") { punch.isEnabled && text(punch) == "上班打卡" && text(screen.findViewById(R.id.tvLocationAddress)) == place }
        click(punch)
        waitFor("clock-in stored and shown") { punches(day(0)).size == 1 && text(punch) == "下班打卡" }
        assertEquals(place, punches(day(0))[0]["location"].asString)
        // A clock-in record is stored with type "2".
        assertEquals("2", punches(day(0))[0]["type"].asString)
        assertTrue(text(screen.findViewById(R.id.tvCheckinTimePropmt)).startsWith("上班打卡时间"))
        val clock = screen.find<TextView>(R.id.tvDate)
        val first = text(clock)
        // Waiting for the date text to change proves the screen's clock is running before the
        // second punch.
        waitFor("server clock ticking") { text(clock) != first }
        click(punch)
        val ask = ShadowDialog.getLatestDialog()
        assertEquals("未到下班时间确定要打卡吗?", text(ask.findViewById(R.id.tvMsgView)))
        // The confirmation dialog holds the clock-out back: nothing more is stored until
        // btnConfirm is tapped.
        assertEquals(1, punches(day(0)).size)
        click(ask.findViewById(R.id.btnConfirm))
        waitFor("clock-out stored and shown") { punches(day(0)).size == 2 && text(screen.findViewById(R.id.tvPMState)) == "早退" }
        // After both punches the punch button is hidden.
        assertEquals(View.GONE, punch.visibility)
    }

    /**
     * With the GPS provider off, tapping the attendance entry shows a dialog instead of opening
     * the screen; confirming it starts the system location settings, and no punch is stored.
     */
    @Test
    fun locationOffOffersTheLocationSettings() {
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val main = signIn("zhangsan")
        click(openWorkstation(main).findViewById(R.id.tvAttendance))
        val ask = ShadowDialog.getLatestDialog()
        assertTrue(text(ask.findViewById(R.id.tvMsgView)).contains("未开启GPS定位服务"))
        click(ask.findViewById(R.id.btnConfirm))
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).nextStartedActivity.action)
        assertTrue(punches(day(0)).isEmpty())
    }

    @Test
    fun monthSummaryShowsThePunchesAndOpensADaysFlow() {
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val leaveDay = day(-2) // the seed has a late clock-in that day
        // Submits a half-day leave for the afternoon of leaveDay through the server endpoint, so
        // the test starts with exactly one proc.
        post("zhangsan", "/a/activiti/t_OA_Leave/app/save", mapOf("leaveType" to "1", "startTime" to "$leaveDay 14:00",
            "endTime" to "$leaveDay 18:00", "reason" to "看病", "duration" to "0.5"))
        val leave = records("procs").single()
        val screen = openAttendance()
        screen.find<View>(R.id.tabMyAttendance).performClick()
        idle()
        val month = day(-2, "yyyy-MM")
        if (month != day(0, "yyyy-MM")) // early in a month: back to the last one, once this month has loaded
            waitFor("last month") { click(screen.findViewById(R.id.imgPreMonth)); idle(); text(screen.findViewById(R.id.tvYearAndMonth)) == month.replace("-", ".") }
        // Counts the seeded punch days that fall in the month shown. On the 2nd, for example, the
        // month is last month and yesterday (the 1st) is outside it, so the count is 1; on the 1st
        // both days are in last month, so it is 2.
        val punched = listOf(day(-1), leaveDay).count { it.startsWith(month) }
        waitFor("month totals") { content(screen.findViewById(R.id.btnWorkCheckInDays)) == "${punched}天" }
        // The seed has one late clock-in, on leaveDay, and it counts as 1 whichever month is
        // shown.
        assertEquals("1次", content(screen.findViewById(R.id.btnBeLate)))
        click(screen.findViewById(R.id.tvShowMonthView))
        val total = follow(screen, AttendanceMonthTotalActivity::class.java).get()
        // The summary screen receives its month as a millisecond extra under "data", and that
        // value must format back to the same yyyy-MM.
        assertEquals(month, SimpleDateFormat("yyyy-MM").format(Date(total.intent.getLongExtra("data", 0))))
        val calendar = total.find<CalendarView>(R.id.calendarView)
        // Reads the calendar's private mSchemes map by reflection; its keys are yyyyMMdd strings,
        // and it fills asynchronously, which is why the next line waits until it is non-empty.
        val schemes = CalendarView::class.java.getDeclaredField("mSchemes").apply { isAccessible = true }.get(calendar) as Map<*, *>
        waitFor("punch days marked") { schemes.isNotEmpty() }
        // The leave day carries scheme "1"; yesterday, when it falls in this month, carries "0".
        assertEquals("1", (schemes[leaveDay.replace("-", "")] as com.haibin.calendarview.Calendar).scheme)
        if (day(-1).startsWith(month)) assertEquals("0", (schemes[day(-1).replace("-", "")] as com.haibin.calendarview.Calendar).scheme)
        // tap the day in the month grid
        val grid = (0 until calendar.childCount).map { calendar.getChildAt(it) }.filterIsInstance<MonthView>().single()
        // Turns the leave day into a grid cell index: day of month minus 1, plus the weekday of
        // the 1st minus 1, which puts Sunday in the first column. If the 1st is a Wednesday
        // (DAY_OF_WEEK 4) and leaveDay is the 10th, the index is 9 + 3 = 12.
        val c = Calendar.getInstance().apply { time = SimpleDateFormat("yyyy-MM-dd").parse(leaveDay) }
        val index = c.get(Calendar.DAY_OF_MONTH) - 1 + Calendar.getInstance().apply { time = c.time; set(Calendar.DAY_OF_MONTH, 1) }.get(Calendar.DAY_OF_WEEK) - 1
        // Aims at the centre of that cell in a grid of 7 columns and 6 rows; index 12 gives column
        // 5 and row 1, so x = 5.5 × width / 7 and y = 1.5 × height / 6.
        val x = (index % 7 + 0.5f) * grid.width / 7
        val y = (index / 7 + 0.5f) * grid.height / 6
        val t = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart, deliver one tap on the month view.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
        assertEquals("迟到", text(total.findViewById(R.id.tvAMState)))
        assertEquals("正常", text(total.findViewById(R.id.tvPMState)))
        // 09:12 is the seeded late clock-in on leaveDay.
        assertEquals("上班打卡时间：09:12", text(total.findViewById(R.id.tvCheckinTimePropmt)))
        val flows = total.find<View>(R.id.layoutAttendanceState)
        assertEquals(View.VISIBLE, flows.visibility)
        // The leave applied for above is listed as pending approval; tapping its row must open the
        // details screen for that proc.
        assertTrue(flows.withText("审批中") != null)
        tapRow(flows, "请假申请")
        val details = shadowOf(total).nextStartedActivity
        assertEquals(FlowApproveDetailsActivity::class.java.name, details.component?.className)
        assertEquals("leaveProcess", details.getStringExtra("data"))
        assertEquals(leave["id"].asString, details.getStringExtra("procInsId"))
    }

    /**
     * Tapping next month from the current month only shows a toast, and the month header keeps its
     * text.
     */
    @Test
    fun noFutureMonthSummary() {
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val screen = openAttendance()
        screen.find<View>(R.id.tabMyAttendance).performClick()
        idle()
        val month = screen.find<TextView>(R.id.tvYearAndMonth)
        val shown = text(month)
        // taps count once this month's totals have loaded
        waitFor("the warning") { click(screen.findViewById(R.id.imgNextMonth)); toast() == "不能选择未来的日子" }
        assertEquals(shown, text(month))
    }

    /**
     * A user with the staff-input entry picks a staff member in the picker, waits for the stored
     * photo, taps it and expects a capture request stored with the member's account and the
     * requester's id.
     */
    @Test
    fun registerAStaffFacePhoto() {
        val screen = fromWorkstation("lisi", R.id.tvFingerInput, AttendanceStaffInputActivity::class.java)
        click(screen.findViewById(R.id.btnStaffSelect))
        val picker = follow(screen, ReceiverActivity::class.java).get()
        val staff = views(picker.window.decorView).filterIsInstance<RecyclerView>().first()
        // When the row is not yet bound, the block scrolls the list by 100 px and returns false,
        // so waitFor keeps scrolling until the name shows up.
        waitFor("张三 in the staff list") { picker.window.decorView.withText("张三") != null || false.also { staff.scrollBy(0, 100) } }
        tapRow(picker.window.decorView, "张三")
        returnResult(screen, picker)
        assertEquals("张三", content(screen.findViewById(R.id.btnStaffSelect)))
        val photo = screen.find<ImageView>(R.id.imgOfStaff)
        // Waits until Glide has put a decoded bitmap drawable into the ImageView.
        waitFor("stored photo shown") { photo.drawable is GlideBitmapDrawable }
        click(photo)
        waitFor("capture requested") { records("faceRequests").isNotEmpty() }
        val req = records("faceRequests").single()
        assertEquals(listOf("1001", "张三", "add", "u2"), listOf("account", "name", "type", "requestedBy").map { req[it].asString })
        waitFor("success toast") { toast() == "人员注册成功" }
    }

    /**
     * A user without the permission gets a toast and no new screen; a permitted user who taps the
     * photo before choosing anyone gets a toast, and no request is stored.
     */
    @Test
    fun staffPhotoNeedsThePermissionAndAStaffMember() {
        val nobody = signIn("zhaoliu")
        click(openWorkstation(nobody).findViewById(R.id.tvFingerInput))
        idle()
        assertEquals("您没有访问权限", toast())
        assertEquals(null, shadowOf(nobody).nextStartedActivity)
        val screen = fromWorkstation("lisi", R.id.tvFingerInput, AttendanceStaffInputActivity::class.java)
        click(screen.findViewById(R.id.imgOfStaff))
        idle()
        assertEquals("请选择要录入人员", toast())
        assertTrue(records("faceRequests").isEmpty())
    }

    /**
     * The door tab first asks for coarse location only. After the grant, the office SSID is
     * recognised and a tap stores one doorLog record for u1; on another SSID the image has no
     * click handler left.
     */
    @Test
    fun openTheDoorOnTheOfficeWifiAfterGrantingLocation() {
        connectWifi("AndroidWifi")
        val main = signIn("zhangsan")
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        click(main.findViewById(R.id.tabOpenDoorMenu))
        idle()
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_COARSE_LOCATION), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // Robolectric records the permission request but delivers no result, so the test passes
        // the grant to the activity by hand.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val prompt = main.find<TextView>(R.id.tvPropmt)
        waitFor("office wifi recognised") { text(prompt) == "已连接WiFi：AndroidWifi" }
        click(main.findViewById(R.id.imgOpenDoor))
        waitFor("door opened") { text(prompt) == "开门成功" }
        assertEquals("u1", records("doorLog").single()["userId"].asString)
        // off the office wifi, back on the door tab: a tap opens nothing
        connectWifi("Guest")
        // Leaving the door tab and coming back makes the screen check the Wi-Fi again.
        click(main.findViewById(R.id.tabWorkstationMenu))
        click(main.findViewById(R.id.tabOpenDoorMenu))
        waitFor("wifi checked again") { text(prompt) == "未连接公司WiFi" }
        // performClick returns false when no OnClickListener is set, so this asserts that the door
        // image is no longer clickable.
        assertTrue(!main.find<View>(R.id.imgOpenDoor).performClick())
    }

    /**
     * A user without door rights gets a toast and the door fragment is never added; a permitted
     * user on the Guest network sees the not-connected prompt, and a tap stores nothing.
     */
    @Test
    fun doorStaysShutOffTheOfficeWifiOrWithoutPermission() {
        val nobody = signIn("zhaoliu")
        click(nobody.findViewById(R.id.tabOpenDoorMenu))
        idle()
        assertEquals("你无开门权限", toast())
        assertEquals(null, nobody.supportFragmentManager.findFragmentByTag(MainActivity.OPEN_DOOR_TAG))
        connectWifi("Guest")
        val main = signIn("zhangsan")
        click(main.findViewById(R.id.tabOpenDoorMenu))
        idle()
        val prompt = main.find<TextView>(R.id.tvPropmt)
        waitFor("wifi checked") { text(prompt) == "未连接公司WiFi" }
        main.find<View>(R.id.imgOpenDoor).performClick()
        idle()
        assertTrue(records("doorLog").isEmpty())
    }
}
