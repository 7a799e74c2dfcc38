/*
 * Drives the Novatek settings activities in Robolectric against a running DashcamStandIn and
 * checks what reaches it. setUp starts the dashcam, makes the shadow WiFi report its SSID, selects
 * NovatekManager and blocks until the supported command list is fetched. Each test then opens an
 * activity from an intent carrying a SettingItemContent, polls with waitFor until rows appear, and
 * taps rows through the activity's own item click listener. Results are read back from the
 * dashcam's settings, its received commands and password, the latest toast, and the activity's
 * result code and intent.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting

import android.app.Activity
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import androidx.core.content.IntentCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.lordenor.lib.net.AbNetDelegate
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lordenor.lib.utils.BaseUtils
import com.lornenex.app.lib.device.DeviceManagerImpl
import com.lornenex.app.lib.device.config.DeviceConstants
import com.lornenex.app.lib.device.manager.DeviceManagerUtils
import com.lornenex.app.lib.novatek.control.NovatekManager
import com.lornenex.pro.dvr.vantrue.ScreenTests
import com.lornenex.pro.dvr.vantrue.bean.DeviceSystemInfo
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.solleza.vantrue.R
import dashcam.DashcamStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import java.time.Duration

/**
 * The activity settings screens (opened by their com.solleza.vantrue.cloud.* actions) against the
 * stand-in dashcam: each reads the dashcam's settings and writes the one changed.
 */
@RunWith(RobolectricTestRunner::class)
class SetActsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var cam: DashcamStandIn

    @Before
    fun setUp() {
        cam = ScreenTests.startDashcam()
        BaseUtils.init(app)
        // The shadow WiFi reports the dashcam's SSID as the current connection, as on a phone
        // joined to it; cam must already be started to supply that SSID.
        shadowOf(app.getSystemService(WifiManager::class.java))
            .setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID(cam.ssid) })
        // NovatekManager is cached as the manager class before initManager runs.
        DeviceManagerUtils.setDeviceMangerByCache(NovatekManager::class.java)
        DeviceManagerUtils.initManager()
        // blockingLast waits for the whole supported-command stream to complete, so each test
        // starts after the dashcam has answered.
        DeviceManagerImpl(AbNetDelegate.Builder(DeviceConstants.BASE_URL, app)).getSupportCmdList().blockingLast()
    }

    @After
    fun tearDown() {
        ScreenTests.stopDashcam(cam)
    }

    /** Waits for done, then lets the loading dialog close. */
    private fun waitFor(done: () -> Boolean) {
        // Polls for up to 10 seconds; idleFor then advances the main looper clock by two seconds,
        // running tasks posted with delays up to that long.
        ScreenTests.waitFor(ms = 10_000, done = done)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /**
     * Builds a row bean with only cmd, item type and name set, and zero or null for the other
     * arguments; type 0 and the name "row" are the defaults.
     */
    private fun item(cmd: String?, type: Int = 0, name: String = "row") = SettingItemContent(cmd, null, type, 0, name, null, null)

    /**
     * Puts item under set_item_content_info only when one is given, then each entry of extras as a
     * string extra; with neither, the intent names only the target class.
     */
    private fun intent(cls: Class<out Activity>, item: SettingItemContent? = null, extras: Map<String, String> = emptyMap()) =
        Intent(app, cls).also { intent ->
            item?.let { intent.putExtra("set_item_content_info", it) }
            extras.forEach { (k, v) -> intent.putExtra(k, v) }
        }

    /**
     * setup() takes the activity through create, start and resume and makes it visible, so its
     * views and list adapter exist on return.
     */
    private fun <T : Activity> open(cls: Class<T>, item: SettingItemContent? = null, extras: Map<String, String> = emptyMap()): T =
        Robolectric.buildActivity(cls, intent(cls, item, extras)).setup().get()

    /**
     * Reads the rows from the adapter's data rather than from bound views, so rows scrolled off
     * screen are included.
     */
    @Suppress("UNCHECKED_CAST")
    private fun rows(activity: Activity): List<SettingItemContent> =
        (activity.findViewById<RecyclerView>(R.id.recycler_setting_list)!!.adapter as BaseRecyclerAdapter<SettingItemContent, *>).getDataList()

    /**
     * Calls the activity's OnItemClickListener with the list and its adapter, as a click on that
     * row would; the cast fails for an activity that does not implement the interface.
     */
    private fun tap(activity: Activity, position: Int) {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_setting_list)!!
        (activity as com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener)
            .onItemClick(list.adapter as BaseRecyclerAdapter<*, *>, list, position)
    }

    @Test
    fun settingsListShowsTheDashcamSettingsAndTurnsASwitchOver() {
        val act = open(SetManagerAct::class.java)
        waitFor { rows(act).isNotEmpty() }
        // Row 2004 is a type-2 row whose key is "1" before the tap.
        val wdr = rows(act).first { it.cmd == "2004" }
        assertEquals(2, wdr.itemType)
        assertEquals("1", wdr.itemKey)
        // Rows 3010 and 3011 are listed too; the format test taps 3010.
        assertTrue(rows(act).any { it.cmd == "3010" } && rows(act).any { it.cmd == "3011" })

        // The tap goes by the row's index in the data, so it works wherever 2004 sits in the list;
        // the dashcam's value then goes to "0" and the row follows.
        tap(act, rows(act).indexOf(wdr))
        waitFor { cam.setting("2004") == "0" }
        assertEquals("0", rows(act).first { it.cmd == "2004" }.itemKey)
    }

    @Test
    fun optionScreenWritesTheChoiceHandsItBackAndShowsItWhenReopened() {
        val loop = item("2003", 1, "Loop Recording")
        val act = open(SetOptionInfoAct::class.java, loop)
        // The option screen for 2003 lists three choices, with the first one selected.
        waitFor { rows(act).size == 3 }
        assertTrue(rows(act)[0].isSelected)

        // Tapping position 2 writes "2" to the dashcam.
        tap(act, 2)
        waitFor { cam.setting("2003") == "2" }
        // The screen hands back the updated row under the same extra it was opened with, its key
        // now "2".
        val result = shadowOf(act).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(act).resultCode)
        assertEquals("2", IntentCompat.getParcelableExtra(result, "set_item_content_info", SettingItemContent::class.java)!!.itemKey)

        // A fresh screen for the same cmd reads the value back from the dashcam, so the third
        // choice is now the selected one.
        val again = open(SetOptionInfoAct::class.java, item("2003", 1))
        waitFor { rows(again).size == 3 }
        assertTrue(rows(again)[2].isSelected)
    }

    @Test
    fun formatAsksFirstThenClearsTheCard() {
        // A file on the card gives the format something to clear.
        cam.addFile("DCIM/NORMAL/2024_0101_120000_003F.MP4", ByteArray(10))
        val act = open(SetManagerAct::class.java)
        waitFor { rows(act).isNotEmpty() }
        tap(act, rows(act).indexOfFirst { it.cmd == "3010" })
        // Idling shows the confirmation dialog, and the card still holds its file because nothing
        // is formatted until OK is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(cam.files().isEmpty())

        // The dialog is found by its fragment tag; its OK button starts the format.
        val dialog = act.supportFragmentManager.findFragmentByTag("format_reset_dialog_tag") as DialogFragment
        dialog.requireDialog().findViewById<View>(R.id.dialog_btn_ok)!!.performClick()
        waitFor { cam.files().isEmpty() }
    }

    @Test
    fun volumeLevelIsWrittenToTheDashcam() {
        val act = open(SetVolumeAct::class.java, item("3108", 0, "Volume"))
        waitFor { rows(act).isNotEmpty() }
        // Position 1 of the volume rows writes "1" for 3108.
        tap(act, 1)
        waitFor { cam.setting("3108") == "1" }
    }

    @Test
    fun plateNumberIsSavedAndReadBack() {
        val act = open(SetPlatNumberAct::class.java, item("2104", 0, "Plate"))
        // The screen has sent its 2204 command before the field is filled; saving then sends 2104.
        waitFor { cam.received().any { it.startsWith("2204") } }
        act.binding.etPlate.setText("AB123")
        act.binding.btnOk.performClick()
        waitFor { cam.received().any { it.startsWith("2104") } }

        val again = open(SetPlatNumberAct::class.java, item("2104", 0, "Plate"))
        waitFor { again.binding.etPlate.text.toString() == "AB123" }
        // The reopened screen shows the saved plate, and the counter gives its length over 9:
        // "AB123" is 5/9.
        assertEquals("5/9", again.binding.tvPlateCount.text.toString())
    }

    @Test
    fun wifiPasswordChangeChecksTheOldPasswordAndTheLength() {
        val act = open(SetWiFiPasswordAct::class.java)
        // The screen sends 3029 on opening, and the test waits for it before typing.
        waitFor { cam.received().any { it.startsWith("3029") } }
        act.binding.etOldPassword.setText("12345678")
        act.binding.etNewPassword.setText("short")
        // With a new password of five characters, OK stays disabled.
        assertFalse(act.binding.btnOk.isEnabled)

        act.binding.etOldPassword.setText("wrongpass")
        act.binding.etNewPassword.setText("newpass99")
        act.binding.etLastPassword.setText("newpass99")
        act.binding.btnOk.performClick()
        // A wrong old password is refused with a toast, and the dashcam keeps its password
        // 12345678.
        assertEquals(app.getString(R.string.password_old_incorrect), ShadowToast.getTextOfLatestToast())
        assertEquals("12345678", cam.password)

        // Eight characters with the space, seven without: the trimmed password is too short.
        act.binding.etOldPassword.setText("12345678")
        act.binding.etNewPassword.setText("abcdefg ")
        act.binding.etLastPassword.setText("abcdefg ")
        act.binding.btnOk.performClick()
        // This toast is the password_twice_new_inconsistent text.
        assertEquals(app.getString(R.string.password_twice_new_inconsistent), ShadowToast.getTextOfLatestToast())

        act.binding.etOldPassword.setText("12345678")
        act.binding.etNewPassword.setText("newpass99")
        act.binding.etLastPassword.setText("newpass99")
        act.binding.btnOk.performClick()
        // With the right old password and matching nine-character new ones, the dashcam's password
        // changes.
        waitFor { cam.password == "newpass99" }
    }

    @Test
    fun systemInfoShowsTheDashcamFirmware() {
        val act = open(DashcamSystemInfoAct::class.java, item("3012", 0, "System"))
        val list = act.findViewById<RecyclerView>(R.id.recycler_setting_list)!!
        @Suppress("UNCHECKED_CAST")
        fun info() = (list.adapter as BaseRecyclerAdapter<DeviceSystemInfo, *>).getDataList()
        waitFor { info().isNotEmpty() }
        // The firmware row is found by its localized name, and its value is the firmware string
        // the dashcam reports.
        assertEquals("N5_STANDIN_V1.0_20240101", info().first { it.itemName == app.getString(R.string.system_info_fw_version) }.itemValue)
    }

    @Test
    fun dateAndTimeAreSetByHandOnlyWithGpsAutoTimeOff() {
        val act = open(SetDateInfoAct::class.java, item("10007", 0, "Date"))
        waitFor { rows(act).isNotEmpty() }
        // The first row is 2213 and starts selected; while it is on, tapping the 3005 row only
        // shows the tips_gps_close toast.
        assertEquals("2213", rows(act)[0].cmd)
        assertTrue(rows(act)[0].isSelected)
        val byHand = rows(act).indexOfFirst { it.cmd == "3005" }
        tap(act, byHand)
        assertEquals(app.getString(R.string.tips_gps_close), ShadowToast.getTextOfLatestToast())

        // Tapping row 0 turns 2213 off on the dashcam; after that, the 3005 row starts
        // TimePickerAct for a result.
        tap(act, 0)
        waitFor { cam.setting("2213") == "0" }
        tap(act, byHand)
        val picker = shadowOf(act).nextStartedActivityForResult
        assertEquals("com.solleza.vantrue.cloud.TimePickerAct", picker.intent.action)
        // The picker's result is fed back as "20240506 07:08:09", which reaches the dashcam clock
        // as year 2024, month 5, day 6.
        shadowOf(act).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("select_val", "20240506 07:08:09"))
        waitFor { cam.deviceTime().year == 2024 }
        assertEquals(5, cam.deviceTime().monthValue)
        assertEquals(6, cam.deviceTime().dayOfMonth)
    }

    @Test
    fun timePickerReturnsTheDateAndTimePicked() {
        // The picker starts at def_date, and OK with no change returns that same string under
        // select_val.
        val act = open(TimePickerAct::class.java, extras = mapOf("def_date" to "20240506 07:08:09"))
        // Idling runs the work the screen posted while opening before OK is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        act.binding.btnOk.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(act).resultCode)
        assertEquals("20240506 07:08:09", shadowOf(act).resultIntent.getStringExtra("select_val"))
    }

    @Test
    fun hdrTimerReturnsTheOnAndOffTimesPicked() {
        // The HDR timer takes "08:30-18:45" as def_date and returns it with its own RESULT_SELECT
        // code rather than RESULT_OK.
        val act = open(SetHdrTimerAct::class.java, extras = mapOf("def_date" to "08:30-18:45"))
        shadowOf(Looper.getMainLooper()).idle()
        act.binding.btnOk.performClick()
        assertEquals(SetHdrTimerAct.RESULT_SELECT, shadowOf(act).resultCode)
        assertEquals("08:30-18:45", shadowOf(act).resultIntent.getStringExtra("select_val"))
    }

    @Test
    fun e360PageListsTheMenuGroupsAndATapOpensTheSettingsList() {
        // The activity is opened through its action, with the package set to this app.
        val act = Robolectric.buildActivity(
            SetE360ManagerAct::class.java, Intent("com.solleza.vantrue.cloud.SetE360ManagerAct").setPackage(app.packageName)
        ).setup().get()
        val list = act.findViewById<RecyclerView>(R.id.recycler_setting_list)!!
        // Waits for a bound view holder, because the click here goes through the row's view rather
        // than a listener call.
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals("Image Rotation", rows(act)[0].itemName)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Clicking the first group row starts SetManagerAct by its action.
        assertEquals("com.solleza.vantrue.cloud.SetManagerAct", shadowOf(act).nextStartedActivity.action)
    }

    @Test
    fun resolutionScreensListTheCamerasAndSetTheResolution() {
        val act = open(SetResolutionAct::class.java, item("10008", 1, "Resolution"))
        waitFor { rows(act).isNotEmpty() }
        // The row stored as front is the type-3 row for 2002; tapping it starts
        // SetResolutionOptionListAct for a result.
        val front = rows(act).indexOfFirst { it.cmd == "2002" && it.itemType == 3 }
        tap(act, front)
        assertEquals("com.solleza.vantrue.cloud.SetResolutionOptionListAct", shadowOf(act).nextStartedActivityForResult.intent.action)

        // The option list is opened directly with that row; choosing position 0 writes "0" to 2002
        // and sets RESULT_OK.
        val options = open(SetResolutionOptionListAct::class.java, rows(act)[front])
        waitFor { rows(options).isNotEmpty() }
        tap(options, 0)
        waitFor { cam.setting("2002") == "0" }
        assertEquals(Activity.RESULT_OK, shadowOf(options).resultCode)
    }

    @Test
    fun gpsSwitchIsTurnedOverOnTheDashcam() {
        val act = open(SetGpsInfoAct::class.java, item("10009", 0, "GPS"))
        waitFor { rows(act).isNotEmpty() }
        // Tapping the 3115 row turns it to "0" on the dashcam.
        tap(act, rows(act).indexOfFirst { it.cmd == "3115" })
        waitFor { cam.setting("3115") == "0" }
    }

    @Test
    fun wifiInfoShowsTheDashcamNameAndPassword() {
        val act = open(SetWifiInfoAct::class.java, item("10011", 1, "WiFi"))
        waitFor { rows(act).isNotEmpty() }
        // The first WiFi row carries the dashcam's SSID as its key and its password as its value.
        assertEquals(cam.ssid, rows(act)[0].itemKey)
        assertEquals(cam.password, rows(act)[0].itemVal)
    }
}
