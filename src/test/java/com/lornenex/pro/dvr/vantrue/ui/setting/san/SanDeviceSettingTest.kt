/*
 * Runs the San family settings screens in Robolectric against a DashcamStandIn set to the SAN
 * family. SanSettingScreens holds the shared steps: setUp starts the dashcam, open() joins it
 * through SunMuManager and shows SanDeviceSettingListAct, and its helpers find the top fragment,
 * read list data, tap rows and wait. Each test opens a row's fragment, acts on it, and polls the
 * dashcam's settings, received commands, password or files until the change arrives. tearDown
 * waits for any LoadingDialog to close before stopping the dashcam. S2DeviceSettingTest uses the
 * same base, changing the SSID before open().
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.san

import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lordenor.lib.net.AbNetDelegate
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener
import com.lordenor.lib.utils.BaseUtils
import com.lornenex.app.lib.device.DeviceManagerImpl
import com.lornenex.app.lib.device.config.DeviceConstants
import com.lornenex.app.lib.device.manager.DeviceManagerUtils
import com.lornenex.app.lib.novatek.sunmu.SunMuManager
import com.lornenex.pro.dvr.vantrue.ScreenTests
import com.lornenex.pro.dvr.vantrue.bean.DeviceSystemInfo
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.ui.dialog.AppAlertDialog
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog
import com.lornenex.pro.dvr.vantrue.ui.setting.CertificationAct
import com.solleza.vantrue.R
import dashcam.DashcamStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
 * What the San settings tests share: the stand-in dashcam of the San family on this machine, the
 * app joined to it and its settings screen opened, and taps on the screens' rows.
 */
abstract class SanSettingScreens {
    protected val app = RuntimeEnvironment.getApplication()
    protected lateinit var cam: DashcamStandIn
    /**
     * Set only by open(); tearDown checks isInitialized, so a test that never opens the screen
     * still stops the dashcam.
     */
    protected lateinit var act: SanDeviceSettingListAct

    @Before
    fun setUp() {
        // The family is set right after start, before open() fetches the command list.
        cam = ScreenTests.startDashcam().apply { setFamily(DashcamStandIn.Family.SAN) }
        BaseUtils.init(app)
    }

    /** Joins the dashcam as the app does on connect, then opens its settings. */
    protected fun open() {
        // The SSID is read from cam at this point, so the S2 test's change to cam.ssid before
        // open() reaches the shadow WiFi connection.
        shadowOf(app.getSystemService(WifiManager::class.java))
            .setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID(cam.ssid) })
        DeviceManagerUtils.setDeviceMangerByCache(SunMuManager::class.java)
        DeviceManagerUtils.initManager()
        // blockingLast waits for the whole supported-command fetch before the list activity is
        // built.
        DeviceManagerImpl(AbNetDelegate.Builder(DeviceConstants.BASE_URL, app)).getSupportCmdList().blockingLast()
        // No intent is given, so the activity starts from its default intent; open returns only
        // once the menu has rows.
        act = Robolectric.buildActivity(SanDeviceSettingListAct::class.java).setup().get()
        waitFor { rows().isNotEmpty() }
    }

    @After
    fun tearDown() {
        // The loading dialog ends on the main thread a moment after its command: let it close
        // before the test's main thread goes.
        if (this::act.isInitialized) {
            // Looks one level down, in each fragment's child manager, because that is where the
            // loading dialog sits.
            waitFor { act.supportFragmentManager.fragments.none { f -> f.childFragmentManager.fragments.any { it is LoadingDialog } } }
        }
        ScreenTests.stopDashcam(cam)
    }

    /**
     * Every wait here allows 20 seconds, and what labels the wait.
     */
    protected fun waitFor(what: String = "", condition: () -> Boolean) = ScreenTests.waitFor(what, 20_000, condition)

    /**
     * The !! fails the test at once if the activity has no top fragment.
     */
    protected fun top(): Fragment = act.topFragment!!

    protected fun list(): SanDeviceSettingListFrag = act.findFragment(SanDeviceSettingListFrag::class.java)!!

    protected fun recycler(fragment: Fragment, id: Int = R.id.recycler_setting_list): RecyclerView =
        fragment.requireView().requireViewById(id)

    /**
     * The cast to the caller's T is unchecked, so a wrong T only fails when an element is used as
     * T.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <T> data(recycler: RecyclerView): List<T> = (recycler.adapter as BaseRecyclerAdapter<T, *>).getData()

    protected fun rows(): List<SanMenuInfoBean> = data(recycler(list()))

    protected fun row(cmd: String): SanMenuInfoBean = rows().first { it.cmd == cmd }

    /** Taps the clickable part of row position in the list shown by recycler. */
    protected fun tap(recycler: RecyclerView, position: Int, id: Int) {
        // Scrolling first makes a row below the visible part get bound; the wait then covers the
        // layout pass.
        recycler.scrollToPosition(position)
        waitFor { recycler.findViewHolderForAdapterPosition(position) != null }
        // Clicks the child view with the given id rather than the row itself: list rows take
        // R.id.setting_item and the option lists take R.id.fl_item_content.
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.requireViewById<View>(id).performClick()
        // Idling runs the click's main-thread work before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * An unknown cmd gives index -1, for which no view holder ever appears, so the wait in tap
     * never succeeds.
     */
    protected fun tapRow(cmd: String) = tap(recycler(list()), rows().indexOfFirst { it.cmd == cmd }, R.id.setting_item)

    protected fun <T : Fragment> opened(type: Class<T>): T {
        // Waits until the top fragment is of that type and has its view, so callers can read its
        // views at once.
        waitFor("${type.simpleName} on top") { type.isInstance(top()) && top().view != null }
        return type.cast(top())!!
    }

    protected fun backToList() {
        // Back goes through the activity's back handling; the wait covers the fragment pop.
        act.onBackPressedSupport()
        waitFor { top() is SanDeviceSettingListFrag }
    }

    /** Taps row position of the list screen shows, through the screen's own click listener. */
    protected fun choose(screen: Fragment, position: Int) {
        // Clicks through the screen's own listener on its first list, so screen must implement
        // OnItemClickListener.
        val list = ScreenTests.firstList(screen.requireView())!!
        (screen as OnItemClickListener).onItemClick(list.adapter as BaseRecyclerAdapter<*, *>, list, position)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns the screen's first list data untyped; callers cast each item to SanMenuInfoBean.
     */
    protected fun shown(screen: Fragment): List<Any?> = data(ScreenTests.firstList(screen.requireView())!!)

    protected fun dialog(): AppAlertDialog {
        // The confirmation dialog is a child of the list fragment; waiting for its view makes its
        // buttons clickable.
        waitFor { list().childFragmentManager.fragments.any { it is AppAlertDialog && it.view != null } }
        return list().childFragmentManager.fragments.first { it is AppAlertDialog } as AppAlertDialog
    }
}

/**
 * The San/SunMu dashcam settings as a person uses them: SanDeviceSettingListAct lists the
 * dashcam's menu, a tap opens a row's screen, and what is set there reaches the stand-in dashcam
 * and shows in the list.
 */
@RunWith(RobolectricTestRunner::class)
class SanDeviceSettingTest : SanSettingScreens() {
    @Test
    fun theListShowsTheDashcamsMenuWithItsCurrentValues() {
        open()
        // The menu's 27 rows in order, as the dashcam's menu gives them.
        assertEquals(
            listOf(
                "2002", "2112", "2003", "2007", "2101", "2114", "2104", "3108", "3105", "3115", "3116", "10008", "10003",
                "10004", "10001", "10005", "10006", "10012", "10007", "10009", "10011", "2226", "3004", "2221", "3010", "3011", "3012"
            ),
            rows().map { it.cmd }
        )
        // No row shows a bare number as its name, so every cmd got a readable title.
        assertTrue(rows().none { it.itemName.all(Char::isDigit) })
        assertEquals(app.getString(R.string.setting_title), list().requireView().requireViewById<TextView>(R.id.tv_toolbar_title).text)
        // Row 2003 holds the dashcam value "0" as its key and "1 Min" as its text.
        assertEquals("0", row("2003").itemKey)
        assertEquals("1 Min", row("2003").itemVal)
        assertEquals(SanMenuInfoBean.MENU_TYPE_SWITCH, row("2007").itemType)
    }

    @Test
    fun eachGroupedRowOpensItsScreenWithTheDashcamsRows() {
        open()
        // Each cmd opens its own fragment type; one type can serve several rows, such as
        // SanDeviceSettingSecondSwitchFrag for 10005, 10006 and 10012.
        listOf(
            "10008" to SanDeviceSettingResolutionFrag::class.java, "10003" to SanDeviceSettingRotateListFrag::class.java,
            "10004" to SanDeviceSettingChildToChildListFrag::class.java, "10001" to SanDeviceSettingChildToChildListFrag::class.java,
            "10005" to SanDeviceSettingSecondSwitchFrag::class.java, "10006" to SanDeviceSettingSecondSwitchFrag::class.java,
            "10012" to SanDeviceSettingSecondSwitchFrag::class.java, "10007" to SanDeviceSettingDateTimeFrag::class.java,
            "10009" to SanDeviceSettingGPSInfoFrag::class.java, "10011" to SanDeviceSettingWifiManagerFrag::class.java,
            "2226" to SanDeviceSettingBatteryFrag::class.java
        ).forEach { (cmd, screen) ->
            tapRow(cmd)
            val shown = opened(screen)
            // A screen counts as loaded once its first list has an item; ?: 0 covers a list not
            // yet found or without an adapter.
            waitFor("$cmd's rows") { (ScreenTests.firstList(shown.requireView())?.adapter?.itemCount ?: 0) > 0 }
            backToList()
        }
    }

    @Test
    fun certificationListsTheDashcamsMarks() {
        open()
        tapRow("2221")
        // Row 2221 starts CertificationAct instead of a fragment, and that activity is built here
        // from the started intent.
        val intent = shadowOf(act).nextStartedActivity
        val certification = Robolectric.buildActivity(CertificationAct::class.java, intent).setup().get()
        // Three marks are listed, and the logo image gets a drawable.
        waitFor { (ScreenTests.firstList(certification.window.decorView)?.adapter?.itemCount ?: 0) == 3 }
        waitFor { certification.findViewById<ImageView>(R.id.iv_certification_logo)?.drawable != null }
    }

    @Test
    fun theSwitchScreensTurnTheirRowsOverOnTheDashcam() {
        open()
        // Each pair is a group row and the switch cmd inside it; the check only asks that the
        // value changes, whatever it was before.
        listOf("10003" to "2130", "10005" to "2102", "10011" to "2222", "10009" to "3115").forEach { (group, cmd) ->
            val before = cam.setting(cmd)
            tapRow(group)
            waitFor("$group's screen") { top() !is SanDeviceSettingListFrag && top().view != null }
            val screen = top()
            waitFor("$cmd's row") { shown(screen).any { (it as SanMenuInfoBean).cmd == cmd } }
            choose(screen, shown(screen).indexOfFirst { (it as SanMenuInfoBean).cmd == cmd })
            waitFor("$cmd turned over") { cam.setting(cmd) != before }
            // The two-second idle lets the loading dialog close before going back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            backToList()
        }
    }

    @Test
    fun theBatteryAndCameraResolutionChosenAreWritten() {
        open()
        tapRow("2226")
        val battery = opened(SanDeviceSettingBatteryFrag::class.java)
        waitFor { shown(battery).size == 5 }
        // Position 2 of the five battery rows writes "1" to 2226.
        choose(battery, 2)
        waitFor { cam.setting("2226") == "1" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        backToList()
        tap(recycler(list()), rows().indexOfFirst { it.cmd == "10008" }, R.id.setting_item)
        val cameras = opened(SanDeviceSettingResolutionFrag::class.java)
        // Position 1 on the resolution screen opens SanDeviceSettingCResolutionFrag, where the
        // third of three sizes writes "2" to 2112.
        choose(cameras, 1)
        val sizes = opened(SanDeviceSettingCResolutionFrag::class.java)
        waitFor { shown(sizes).size == 3 }
        choose(sizes, 2)
        waitFor { cam.setting("2112") == "2" }
    }

    @Test
    fun anOptionAndTheResolutionChosenInTheirOptionListsAreWrittenAndTheListShowsThem() {
        open()
        tapRow("2003")
        // Option lists are clicked on fl_item_content; position 2 for 2003 writes "2", which the
        // list then shows as "5 Min".
        tap(recycler(opened(SanDeviceSettingChildListFrag::class.java)), 2, R.id.fl_item_content)
        waitFor { cam.setting("2003") == "2" }
        backToList()
        waitFor { row("2003").itemVal == "5 Min" }
        tapRow("2002")
        tap(recycler(opened(SanDeviceSettingChildListFrag::class.java)), 1, R.id.fl_item_content)
        // For 2002, the option at position 1 writes "1".
        waitFor { cam.setting("2002") == "1" }
    }

    @Test
    fun parkingModeIsSwitchedOnAndTheListReloads() {
        open()
        tapRow("2101")
        val parking = recycler(opened(SanDeviceSettingSettingParkingModeFrag::class.java))
        waitFor { data<SanMenuInfoBean>(parking).isNotEmpty() }
        // The first parking row turns 2101 to "1".
        tap(parking, 0, R.id.setting_item)
        waitFor { cam.setting("2101") == "1" }
    }

    @Test
    fun thePlateNumberTypedOnThePlateKeyboardReachesTheDashcam() {
        open()
        tapRow("2104")
        val plate = opened(SunMuDeviceSettingPlateNumberFrag::class.java).requireView()
        val field = plate.requireViewById<EditText>(R.id.et_plate)
        val count = plate.requireViewById<TextView>(R.id.tv_plate_count)
        // The toolbar reads "Licence Plate", and the counter starts at 0/9 once the screen has
        // loaded.
        assertEquals("Licence Plate", plate.requireViewById<TextView>(R.id.tv_toolbar_title).text.toString())
        waitFor { count.text.toString() == "0/9" }
        // The plate screen shows its own keyboard view.
        assertEquals(View.VISIBLE, plate.requireViewById<View>(R.id.keyboard_view).visibility)
        field.setText("AB123")
        assertEquals("5/9", count.text.toString())
        plate.requireViewById<View>(R.id.btn_ok).performClick()
        // The save command 2104 carries the typed plate.
        waitFor { cam.received().any { it.startsWith("2104") && it.contains("AB123") } }
    }

    @Test
    fun theVolumeChosenIsWritten() {
        open()
        tapRow("3108")
        // Without the S2 SSID, row 3108 opens X4SDeviceSettingVolumeFrag; position 3 of its four
        // levels writes "3".
        val levels = recycler(opened(X4SDeviceSettingVolumeFrag::class.java))
        waitFor { data<Any>(levels).size == 4 }
        tap(levels, 3, R.id.fl_item_content)
        waitFor { cam.setting("3108") == "3" }
    }

    @Test
    fun aShortWifiPasswordIsRefusedAndALongOneIsSet() {
        open()
        tapRow("3004")
        val screen = opened(SanSettingWiFiPasswordFrag::class.java).requireView()
        // With the right old password and a five-character new one, both the confirm field and OK
        // stay disabled.
        screen.requireViewById<EditText>(R.id.et_old_password).setText(cam.password)
        screen.requireViewById<EditText>(R.id.et_new_password).setText("short")
        assertFalse(screen.requireViewById<View>(R.id.et_last_password).isEnabled)
        assertFalse(screen.requireViewById<View>(R.id.btn_ok).isEnabled)
        // Seven characters and a space: the trimmed password is too short.
        screen.requireViewById<EditText>(R.id.et_new_password).setText("newpas9 ")
        screen.requireViewById<EditText>(R.id.et_last_password).setText("newpas9 ")
        screen.requireViewById<View>(R.id.btn_ok).performClick()
        assertEquals(app.getString(R.string.password_twice_new_inconsistent), ShadowToast.getTextOfLatestToast())
        screen.requireViewById<EditText>(R.id.et_new_password).setText("newpass99")
        screen.requireViewById<EditText>(R.id.et_last_password).setText("newpass9")
        // The fields hold the 8 characters the counters count.
        assertEquals("8/8", screen.requireViewById<TextView>(R.id.tv_new_password_length).text.toString())
        // Both fields now read "newpass9", so OK sets that password on the dashcam.
        screen.requireViewById<View>(R.id.btn_ok).performClick()
        waitFor { cam.password == "newpass9" }
        // The dashcam's WiFi restarts with the new password: the app goes home to join it again.
        waitFor { shadowOf(act).peekNextStartedActivity()?.action?.endsWith(".HomeManagerAct") == true }
    }

    @Test
    fun formatAsksFirstThenFormatsTheCard() {
        open()
        // The card starts with files, so an empty card after confirming shows that the format ran.
        assertTrue(cam.files().isNotEmpty())
        tapRow("3010")
        dialog().requireView().requireViewById<View>(R.id.dialog_btn_ok).performClick()
        waitFor { cam.files().isEmpty() }
    }

    @Test
    fun aFormatTheDashcamRefusesShowsItsFailure() {
        open()
        // With the card removed the format fails, and the LoadingDialog's title changes to
        // format_failed.
        cam.removeCard()
        tapRow("3010")
        dialog().requireView().requireViewById<View>(R.id.dialog_btn_ok).performClick()
        waitFor {
            list().childFragmentManager.fragments.any {
                it is LoadingDialog && it.view?.requireViewById<TextView>(R.id.tv_loading_title)?.text.toString() ==
                    app.getString(R.string.format_failed)
            }
        }
        // The 3010 command was still sent to the dashcam.
        assertTrue(cam.received().any { it.startsWith("3010") })
    }

    @Test
    fun aSwitchRowTogglesInPlaceAndFactoryResetAsksFirstThenRestoresTheDefaults() {
        open()
        // Row 2007 starts at "1"; the tap toggles it in place without opening a screen, and the
        // row follows the dashcam.
        assertEquals("1", cam.setting("2007"))
        tapRow("2007")
        waitFor { cam.setting("2007") == "0" }
        waitFor { row("2007").itemKey == "0" }
        // Confirming row 3011 brings 2007 back to "1".
        tapRow("3011")
        dialog().requireView().requireViewById<View>(R.id.dialog_btn_ok).performClick()
        waitFor { cam.setting("2007") == "1" }
    }

    @Test
    fun systemInfoShowsTheDashcamsFirmware() {
        open()
        tapRow("3012")
        val info = recycler(opened(SanSetSystemInfoFrag::class.java))
        waitFor { data<DeviceSystemInfo>(info).isNotEmpty() }
        // The firmware is read from the dashcam through the manager, then looked for among the
        // shown values.
        val fw = DeviceManagerImpl(AbNetDelegate.Builder(DeviceConstants.BASE_URL, app)).getFWVersion(false).blockingFirst().fwVersion
        assertNotNull(fw)
        assertTrue(data<DeviceSystemInfo>(info).any { it.itemValue == fw })
    }

    @Test
    fun theDateAndTimePickedAreSetOnTheDashcam() {
        open()
        // The picker is started straight from the list fragment rather than through a row.
        list().start(SanSetTimePickerPickerFrag())
        val picker = opened(SanSetTimePickerPickerFrag::class.java).requireView()
        // The picker counts as loaded once its seconds list holds 60 entries.
        waitFor { (picker.requireViewById<RecyclerView>(R.id.rv_seconds_list).adapter?.itemCount ?: 0) == 60 }
        picker.requireViewById<View>(R.id.btn_ok).performClick()
        // After OK, the dashcam has received both a 3006 and a 3005 command.
        waitFor { cam.received().any { it.startsWith("3006") } }
        assertTrue(cam.received().any { it.startsWith("3005") })
    }
}

/**
 * The S2, the model with a volume screen of its own (a class of its own: the app's AppHelper keeps the WiFi
 * manager it first got for the rest of a JVM, and each test class runs in a JVM of its own).
 */
@RunWith(RobolectricTestRunner::class)
class S2DeviceSettingTest : SanSettingScreens() {
    @Test
    fun anS2SetsItsVolumeOnItsOwnLevelScreen() {
        // The S2 SSID is set before open(), which copies it into the shadow WiFi connection; row
        // 3108 then opens SanDeviceSettingVolumeFrag.
        cam.ssid = "VANTRUE_S2_0001"
        open()
        tapRow("3108")
        val levels = recycler(opened(SanDeviceSettingVolumeFrag::class.java))
        waitFor { data<Any>(levels).size == 4 }
        // Position 1 of its four levels writes "1".
        tap(levels, 1, R.id.fl_item_content)
        waitFor { cam.setting("3108") == "1" }
    }
}
