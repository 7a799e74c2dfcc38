/*
 * Drives the dashcam setting screens under Robolectric against a local dashcam that each test
 * starts and stops. Each test then checks both what the rows show and what the dashcam ends up
 * holding. setUp reports the dashcam's SSID as the current Wi‑Fi connection and caches the manager
 * class. It then blocks on the Wi‑Fi info, supported command list and device info requests, so
 * every screen opens on a primed manager. Tests find rows by cmd in the adapter data and tap them
 * through the fragment's own OnItemClickListener. They poll with waitFor until the expected
 * fragment is on top or cam.setting(cmd) has changed.
 */
package com.lornenex.pro.dvr.vantrue.ui.device

import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lordenor.lib.net.AbNetDelegate
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener
import com.lordenor.lib.utils.BaseUtils
import com.lornenex.app.lib.device.DeviceManagerImpl
import com.lornenex.app.lib.device.config.DeviceConstants
import com.lornenex.app.lib.device.control.DeviceInitializer
import com.lornenex.app.lib.device.manager.DeviceManagerUtils
import com.lornenex.app.lib.device.module.DeviceMenuOptionInfo
import com.lornenex.app.lib.novatek.control.NovatekManager
import com.lornenex.pro.dvr.vantrue.ScreenTests
import com.lornenex.pro.dvr.vantrue.ScreenTests.waitFor
import com.lornenex.pro.dvr.vantrue.bean.DeviceSystemInfo
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean
import com.lornenex.pro.dvr.vantrue.ui.dialog.AppAlertDialog
import com.lornenex.pro.dvr.vantrue.ui.setting.san.SanSetTimePickerPickerFrag
import com.solleza.vantrue.R
import dashcam.DashcamStandIn
import me.yokeyword.fragmentation.SupportFragment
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
 * The Novatek setting screens (DeviceSettingListAct and the ui/device screens it opens) against the
 * stand-in dashcam: each row is tapped through the screen's own click handler.
 */
@RunWith(RobolectricTestRunner::class)
class NovatekSettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A fresh dashcam per test, so settings changed by one test never leak into the next.
     */
    private lateinit var cam: DashcamStandIn
    /**
     * Kept so a test can read a value back through the same request path the screens use, as the
     * plate test does.
     */
    private lateinit var manager: DeviceManagerImpl

    @Before
    fun setUp() {
        BaseUtils.init(app)
        cam = ScreenTests.startDashcam()
        // Sets the SSID on the shadowed WifiManager before any manager is built, so device code
        // reading the current connection sees the dashcam's network.
        shadowOf(app.getSystemService(WifiManager::class.java))
            .setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID(cam.ssid) })
        // The manager class must be cached before initManager runs, since initManager is what
        // picks it up.
        DeviceManagerUtils.setDeviceMangerByCache(NovatekManager::class.java)
        DeviceManagerUtils.initManager()
        val builder = AbNetDelegate.Builder(DeviceConstants.BASE_URL, app)
        DeviceInitializer(builder).init()
        manager = DeviceManagerImpl(builder)
        // Each call blocks until its request completes, so setup returns only with the data
        // loaded. getSupportCmdList waits for its stream's last item, not its first.
        manager.getDeviceWiFiInfo(true).blockingFirst()
        manager.getSupportCmdList().blockingLast()
        manager.getDeviceInfo(true).blockingFirst()
    }

    @After
    fun tearDown() {
        // Stops the dashcam so its port and state are free for the next test's startDashcam.
        ScreenTests.stopDashcam(cam)
    }

    private fun openList(): DeviceSettingListAct {
        // setup() runs the activity through create, start and resume. The menu rows arrive
        // asynchronously, so the wait below is needed before any row lookup.
        val act = Robolectric.buildActivity(DeviceSettingListAct::class.java).setup().get()
        waitFor("the menu rows") { rows(act.findFragment(DeviceSettingListFrag::class.java)!!).isNotEmpty() }
        return act
    }

    /**
     * Looks for recycler_setting_list, then recycler_gsonsor_list, then the first list
     * ScreenTests.firstList finds. If none is found the !! throws, and a non-BaseRecyclerAdapter
     * fails the cast.
     */
    private fun adapter(frag: SupportFragment): BaseRecyclerAdapter<*, *> =
        (frag.requireView().findViewById<RecyclerView>(R.id.recycler_setting_list)
            ?: frag.requireView().findViewById<RecyclerView>(R.id.recycler_gsonsor_list)
            ?: ScreenTests.firstList(frag.requireView())!!).adapter as BaseRecyclerAdapter<*, *>

    /**
     * The items are untyped; callers cast them to MenuInfoBean, DeviceMenuOptionInfo or
     * DeviceSystemInfo depending on which screen they read.
     */
    private fun rows(frag: SupportFragment): List<Any?> = adapter(frag).getData()

    /** Taps the row whose item matches, through the screen's own click listener. */
    private fun tap(frag: SupportFragment, view: View = View(app), match: (Any?) -> Boolean) {
        // Only the first match is tapped, so with duplicate rows the earliest position wins.
        val position = rows(frag).indexOfFirst(match)
        assertTrue("a matching row", position >= 0)
        (frag as OnItemClickListener).onItemClick(adapter(frag), view, position)
        // Runs the work the click posted to the main looper before returning, so callers see its
        // effects at once.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Casts every row to MenuInfoBean, so option screens whose rows are DeviceMenuOptionInfo must
     * use tap with their own match instead.
     */
    private fun tapRow(frag: SupportFragment, cmd: String) = tap(frag) { (it as MenuInfoBean).cmd == cmd }

    /**
     * The reified type makes the `is T` check real at run time; the wait returns only once that
     * fragment class is on top.
     */
    private inline fun <reified T : SupportFragment> top(act: DeviceSettingListAct): T {
        waitFor("${T::class.java.simpleName} on top") { act.topFragment is T }
        return act.topFragment as T
    }

    /**
     * The list fragment stays in the activity while other screens are pushed over it, so it can
     * still be found from any screen.
     */
    private fun list(act: DeviceSettingListAct) = act.findFragment(DeviceSettingListFrag::class.java)!!

    private fun row(act: DeviceSettingListAct, cmd: String) = row(list(act), cmd)

    /**
     * first throws if no row has that cmd, which fails the test at the lookup rather than at a
     * later assertion.
     */
    private fun row(frag: SupportFragment, cmd: String) = rows(frag).map { it as MenuInfoBean }.first { it.cmd == cmd }

    @Test
    fun theListShowsTheDashcamMenusWithTheirValues() {
        val act = openList()
        assertEquals("1 Min", row(act, "2003").itemVal)
        assertEquals("Volume", row(act, "3108").itemName)
        assertTrue(rows(list(act)).any { (it as MenuInfoBean).cmd == "3010" })
    }

    @Test
    fun eachGroupedRowOpensItsScreenWithTheDashcamsRows() {
        val act = openList()
        // Every row must have a name that is not all digits. Since all() is true on an empty
        // string, an empty name fails this too.
        assertTrue(rows(list(act)).none { (it as MenuInfoBean).itemName!!.all(Char::isDigit) })
        assertEquals(app.getString(R.string.setting_title), list(act).requireView().findViewById<TextView>(R.id.tv_toolbar_title)!!.text)
        // Each pair maps a row's cmd to the fragment class its tap must open. After checking that
        // the screen has rows, the loop goes back to the list before the next pair.
        listOf(
            "10003" to DeviceSettingRotateListFrag::class.java, "10004" to DeviceSettingChildListFrag::class.java,
            "10005" to DeviceSettingSecondSwitchFrag::class.java, "10006" to DeviceSettingSecondSwitchFrag::class.java,
            "10012" to DeviceSettingSecondSwitchFrag::class.java, "10008" to DeviceSettingResolutionFrag::class.java,
            "10009" to DeviceSettingGPSInfoFrag::class.java, "10011" to DeviceSettingWifiManagerFrag::class.java,
            "2226" to DeviceSettingBatteryFrag::class.java, "2221" to DeviceSettingCertificationFrag::class.java,
            "8206" to DeviceVoiceContentListFrag::class.java
        ).forEach { (cmd, screen) ->
            tapRow(list(act), cmd)
            waitFor("${screen.simpleName} on top") { screen.isInstance(act.topFragment) }
            // firstList may find no list, or one with no adapter yet; ?: 0 keeps the wait polling
            // instead of throwing.
            waitFor("$cmd's rows") { (ScreenTests.firstList(act.topFragment!!.requireView())?.adapter?.itemCount ?: 0) > 0 }
            act.onBackPressedSupport()
            waitFor { act.topFragment is DeviceSettingListFrag }
        }
    }

    /**
     * Advances the main looper two seconds first so delayed posts from the last write run. It then
     * pops screens until the list is on top, which may take several presses for nested screens.
     */
    private fun back(act: DeviceSettingListAct) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        while (act.topFragment !is DeviceSettingListFrag) {
            act.onBackPressedSupport()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theSwitchScreensTurnTheirRowsOverOnTheDashcam() {
        val act = openList()
        // Pairs the group row to open with the switch cmd inside it that is toggled.
        listOf("10003" to "2130", "10005" to "2102", "10011" to "2222", "10009" to "3115").forEach { (group, cmd) ->
            val before = cam.setting(cmd)
            tapRow(list(act), group)
            // Waits for a non-null view as well, because rows() calls requireView on the screen.
            waitFor("$group's screen") { act.topFragment !is DeviceSettingListFrag && act.topFragment?.view != null }
            val screen = act.topFragment!!
            waitFor("$cmd's row") { rows(screen).any { (it as MenuInfoBean).cmd == cmd } }
            tapRow(screen, cmd)
            // Only a change from the earlier value is checked, so the test holds whichever way the
            // switch started.
            waitFor("$cmd turned over") { cam.setting(cmd) != before }
            back(act)
        }
    }

    @Test
    fun resolutionAndBatteryOptionsChosenAreWrittenToTheDashcam() {
        val act = openList()
        tapRow(list(act), "10008")
        val cameras = top<DeviceSettingResolutionFrag>(act)
        // The row counts here (2, 4 and 5) come from the menus the dashcam reports.
        waitFor("the cameras") { rows(cameras).size == 2 }
        tapRow(cameras, "2002")
        val options = top<DeviceSettingCResolutionFrag>(act)
        waitFor("the resolution options") { rows(options).size == 4 }
        // The option is picked by its index, and the dashcam then holds that index as the setting,
        // here "0".
        tap(options) { (it as DeviceMenuOptionInfo).index == "0" }
        waitFor("2160P on the dashcam") { cam.setting("2002") == "0" }
        back(act)
        tapRow(list(act), "2226")
        val battery = top<DeviceSettingBatteryFrag>(act)
        waitFor("the battery options") { rows(battery).size == 5 }
        // Index "2" is the third of the five battery options; the dashcam stores that index string
        // for 2226.
        tap(battery) { (it as DeviceMenuOptionInfo).index == "2" }
        waitFor("12.0V on the dashcam") { cam.setting("2226") == "2" }
    }

    @Test
    fun parkingModeChosenIsWrittenToTheDashcam() {
        val act = openList()
        tapRow(list(act), "2101")
        val parking = top<DeviceSettingSettingParkingModeFrag>(act)
        waitFor("the parking options") { rows(parking).size == 3 }
        // Parking rows are matched by itemKey, not cmd, and the tap passes a view whose id is
        // R.id.setting_item.
        tap(parking, View(app).apply { id = R.id.setting_item }) { (it as MenuInfoBean).itemKey == "1" }
        waitFor("collision detection on the dashcam") { cam.setting("2101") == "1" }
    }

    @Test
    fun rotateSwitchTurnsOverOnTheDashcam() {
        val act = openList()
        tapRow(list(act), "2106")
        val rotate = top<DeviceSettingRotateListFrag>(act)
        waitFor("the rotate switch") { rows(rotate).size == 1 }
        tapRow(rotate, "2106")
        waitFor("the image rotated on the dashcam") { cam.setting("2106") == "1" }
    }

    @Test
    fun groupedMenuOpensItsOptionsAndWritesTheChosenOne() {
        val act = openList()
        tapRow(list(act), "10001")
        val group = top<DeviceSettingChildToChildListFrag>(act)
        waitFor("the grouped rows") { rows(group).isNotEmpty() }
        tapRow(group, "10001")
        val options = top<DeviceSettingChildListFrag>(act)
        waitFor("the G-sensor options") { rows(options).size == 4 }
        tap(options) { (it as DeviceMenuOptionInfo).index == "3" }
        waitFor("G-sensor high on the dashcam") { cam.setting("10001") == "3" }
    }

    @Test
    fun volumeLevelChosenIsWrittenToTheDashcam() {
        // The controller is kept rather than the activity, so recreate() can be called on it
        // later.
        val screen = Robolectric.buildActivity(DeviceSettingListAct::class.java).setup()
        waitFor("the menu rows") { rows(list(screen.get())).isNotEmpty() }
        tapRow(list(screen.get()), "3108")
        top<DeviceSettingVolumeFrag>(screen.get())
        // A rotation on the volume screen keeps the list under it.
        screen.recreate()
        // recreate() replaces the activity, so the new instance must be fetched before it is
        // queried.
        val act = screen.get()
        // After recreation the list fragment is restored hidden beneath the volume screen rather
        // than shown over it.
        assertTrue(list(act).isHidden)
        val volume = top<DeviceSettingVolumeFrag>(act)
        waitFor("the volume levels") { rows(volume).size == 4 }
        tap(volume) { (it as DeviceMenuOptionInfo).index == "3" }
        waitFor("volume high on the dashcam") { cam.setting("3108") == "3" }
    }

    @Test
    fun plateNumberTypedIsWrittenToTheDashcam() {
        val act = openList()
        tapRow(list(act), "2104")
        val plate = top<DeviceSettingPlateNumberFrag>(act)
        // Waits until the screen's 2204 request has reached the dashcam, so the text typed next
        // comes after that request.
        waitFor("the plate loaded") { cam.received().contains("2204") }
        plate.requireView().findViewById<EditText>(R.id.et_plate)!!.setText("AB123")
        plate.requireView().findViewById<View>(R.id.btn_ok)!!.performClick()
        // Reads the plate back through the manager, so it checks the value the screens would load,
        // not the dashcam's internal state.
        waitFor("the plate on the dashcam") { manager.getPlateNumber().blockingFirst().string == "AB123" }
    }

    @Test
    fun wifiPasswordTooShortIsRefusedAndAFullOneIsSet() {
        val act = openList()
        tapRow(list(act), "3004")
        val page = top<DeviceSettingWiFiPasswordFrag>(act).requireView()
        val ok = page.findViewById<View>(R.id.btn_ok)!!
        page.findViewById<EditText>(R.id.et_old_password)!!.setText(cam.password)
        page.findViewById<EditText>(R.id.et_new_password)!!.setText("1234")
        // A four-character new password leaves OK disabled.
        assertFalse(ok.isEnabled)
        // Seven characters and a space: the trimmed password is too short.
        page.findViewById<EditText>(R.id.et_new_password)!!.setText("8765432 ")
        page.findViewById<EditText>(R.id.et_last_password)!!.setText("8765432 ")
        ok.performClick()
        assertEquals(app.getString(R.string.password_twice_new_inconsistent), ShadowToast.getTextOfLatestToast())
        page.findViewById<EditText>(R.id.et_new_password)!!.setText("87654321")
        page.findViewById<EditText>(R.id.et_last_password)!!.setText("87654321")
        // Matching eight-character entries in both fields enable OK.
        assertTrue(ok.isEnabled)
        ok.performClick()
        // cam.password changes only once the write reaches the dashcam, so this wait covers the
        // whole request.
        waitFor("the new password on the dashcam") { cam.password == "87654321" }
    }

    /** The value a picker wheel shows in its centre. */
    private fun wheel(picker: View, id: Int): Int {
        val list = picker.findViewById<RecyclerView>(id)!!
        // Picks the child whose vertical centre is nearest the list's centre. With a height of 300
        // the centre is 150, so a child spanning 120 to 180 scores 0 and is chosen. minBy throws
        // if the list has no laid-out children.
        val child = (0 until list.childCount).map { list.getChildAt(it) }
            .minBy { Math.abs((it.top + it.bottom) / 2 - list.height / 2) }
        // The shown text is parsed as an Int, which throws on anything that is not a number.
        return child.findViewById<TextView>(R.id.tv_time_content)!!.text.toString().toInt()
    }

    @Test
    fun dateFormatIsChosenFromItsOptionsAndTheClockPickerOpensAtTheDashcamDateWhileGpsTimeIsOff() {
        val act = openList()
        tapRow(list(act), "10007")
        val dateTime = top<DeviceSettingDateTimeFrag>(act)
        waitFor("the date and time rows") { rows(dateTime).any { (it as MenuInfoBean).cmd == "3005" } }
        // These bean objects are kept so that the later wait reads the same objects the screen
        // marks as selected.
        val formats = rows(dateTime).map { it as MenuInfoBean }.filter { it.cmd == "2214" && it.itemType == MenuInfoBean.MENU_TYPE_SELECTED }
        assertEquals(listOf("YY/MM/DD", "MM/DD/YY", "DD/MM/YY"), formats.map { it.itemName })
        tap(dateTime) { (it as MenuInfoBean).cmd == "2214" && it.itemName == "DD/MM/YY" }
        waitFor("DD/MM/YY on the dashcam") { cam.setting("2214") == "2" }
        // Polls the beans captured above, so it sees the selection only if the screen changes
        // those objects.
        waitFor("the row shows it chosen") { formats.map { it.isSelected } == listOf(false, false, true) }

        tapRow(dateTime, "3005")
        // While 2213 is still on, tapping the clock row only shows the tips_gps_close toast and
        // opens no picker.
        assertEquals(app.getString(R.string.tips_gps_close), ShadowToast.getTextOfLatestToast())
        tapRow(dateTime, "2213")
        // Waits for the dashcam and the row's itemKey to both show "0", so the next tap sees GPS
        // time off.
        waitFor("GPS time off") { cam.setting("2213") == "0" && row(dateTime, "2213").itemKey == "0" }
        tapRow(dateTime, "3005")
        val picker = top<SanSetTimePickerPickerFrag>(act).requireView()
        // The dashcam date is read after the picker opens and compared by year, month and day
        // only.
        val today = cam.deviceTime()
        waitFor("the picker at the dashcam's date") {
            listOf(wheel(picker, R.id.rv_year_list), wheel(picker, R.id.rv_month_list), wheel(picker, R.id.rv_day_list)) ==
                listOf(today.year, today.monthValue, today.dayOfMonth)
        }
    }

    /**
     * The dialog is looked up in the fragment's child manager under its class name as tag. It
     * waits until the dialog's view exists before clicking OK.
     */
    private fun confirm(frag: SupportFragment) {
        waitFor("the confirm dialog") {
            frag.childFragmentManager.findFragmentByTag(AppAlertDialog::class.java.name)?.view != null
        }
        val dialog = frag.childFragmentManager.findFragmentByTag(AppAlertDialog::class.java.name)!!
        dialog.requireView().findViewById<View>(R.id.dialog_btn_ok)!!.performClick()
    }

    @Test
    fun formatAsksFirstThenEmptiesTheCard() {
        val act = openList()
        assertTrue(cam.files().isNotEmpty())
        tapRow(list(act), "3010")
        // Nothing has been sent yet: the format request goes out only after the dialog is
        // confirmed.
        assertFalse(cam.received().contains("3010&par=1"))
        confirm(list(act))
        waitFor("the card emptied") { cam.files().isEmpty() }
    }

    @Test
    fun aSwitchRowTurnsOverAndResetAsksFirstThenRestoresTheDefaults() {
        val act = openList()
        tapRow(list(act), "2004")
        // The tap changes 2004 to "0" on the dashcam; the reset later brings it back to "1".
        waitFor("WDR off on the dashcam") { cam.setting("2004") == "0" }
        waitFor("the row shows it") { row(act, "2004").itemKey == "0" }
        tapRow(list(act), "3011")
        confirm(list(act))
        waitFor("WDR back on") { cam.setting("2004") == "1" }
    }

    @Test
    fun systemInfoShowsTheDashcamFirmwareAndMac() {
        val act = openList()
        tapRow(list(act), "3012")
        val info = top<DeviceSettingSystemInfoFrag>(act)
        waitFor("the firmware row") {
            rows(info).any { (it as DeviceSystemInfo).itemValue == "N5_STANDIN_V1.0_20240101" }
        }
        val mac = rows(info).map { it as DeviceSystemInfo }.first { it.itemName == app.getString(R.string.system_info_mac) }
        // The MAC row is found by its localised name and must show the dashcam's MAC.
        assertEquals("02:00:00:00:00:01", mac.itemValue)
    }

    @Test
    fun aRefusedWriteShowsItsError() {
        val act = openList()
        // With the card removed the format request is refused, and the failure must appear as the
        // loading dialog's title.
        cam.removeCard()
        tapRow(list(act), "3010")
        confirm(list(act))
        val failed = app.getString(R.string.format_failed)
        waitFor("the failure shown") {
            // The safe calls let the wait keep polling until the loading dialog and its title
            // exist.
            list(act).loadingDialog?.view?.findViewById<TextView>(R.id.tv_loading_title)?.text?.toString() == failed
        }
    }
}
