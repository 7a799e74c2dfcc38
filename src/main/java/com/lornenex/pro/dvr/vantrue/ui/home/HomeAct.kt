/*
 * Hosts the four bottom-navigation tabs (album, connect, store, about) and acts as the view for
 * HomePresenter. The tab fragments live in one array indexed by the INDEX_ constants, and
 * lastPosition tracks which one is showing so that each tab switch can hide it. The tab index and
 * the selected menu item are saved in onSaveInstanceState and read back in onCreate before the
 * navigation view is set up. Presenter callbacks either go to OtaHelper or are forwarded to the
 * device about manager. That manager's LiveData comes back through aboutObserver to refresh the
 * device list or to call the presenter again.
 */
package com.lornenex.pro.dvr.vantrue.ui.home

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.factory.DeviceFactory
import com.lornenex.app.lib.device.module.OTAMessageBean
import com.lornenex.pro.dvr.vantrue.databinding.ActHomeBinding
import com.lornenex.pro.dvr.vantrue.ui.about.AboutFrag
import com.lornenex.pro.dvr.vantrue.ui.album.FileParentManagerFrag
import com.lornenex.pro.dvr.vantrue.ui.connect.DeviceListFrag
import com.lornenex.pro.dvr.vantrue.ui.store.StoreFrag
import com.lordenor.lib.mvp.MvpActivity
import com.lornenex.pro.dvr.vantrue.mvp.home.HomePresenter
import com.lornenex.pro.dvr.vantrue.mvp.home.HomeView
import me.yokeyword.fragmentation.SupportFragment


class HomeAct : MvpActivity<HomeView, HomePresenter>(), HomeView {
    lateinit var homeBinding: ActHomeBinding

    private var recreated = false
    var offset: Int = 0
    var flag = false
    /**
     * Holds the fragment for each tab, indexed by INDEX_ALBUM through INDEX_ABOUT; initFragments
     * fills it either with new instances or with the instances the fragment manager restored.
     */
    private val fragments = arrayOfNulls<SupportFragment>(4)

    /**
     * Index into fragments of the tab now showing; the navigation listener hides
     * fragments[lastPosition] before overwriting it with the new index.
     */
    var lastPosition = INDEX_CONNECT
    private var lastItemId = R.id.action_connect

    companion object {
        const val KEY_LAST_POSITION = "last_position"
        const val KEY_LAST_ITEM = "last_item"
        const val MAGIC_CODE = 2614
        const val TAG_ALBUM_PREFIX = "AlbumManagerFrag_"

        // 是否刷新
        const val ACTION_REFRESH_ABOUT = "refresh_about_list"

        // OTA推送成功
        const val ACTION_OTA_SUCCESS = "ota_push_success"

        // 底部导航页面索引
        const val INDEX_ALBUM = 0
        const val INDEX_CONNECT = 1
        const val INDEX_STORE = 2
        const val INDEX_ABOUT = 3
    }

    //是否进行页面的销毁重建
    override fun recreate() {
        super.recreate()
        recreated = true
    }

    /**
     * Ignores events while the activity is below STARTED. Values 4 and 5 refresh the connect tab's
     * device list, 2 refreshes the about info and 3 checks the version; any other value does
     * nothing.
     */
    private val aboutObserver: Observer<Int> by lazy {
        Observer {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                when(it){
                    4,5->{
                        (fragments[INDEX_CONNECT] as DeviceListFrag).refreshDeviceList()
                    }
                    2->{
                        presenter.refreshAboutInfo()
                    }
                    3->{
                        presenter.checkVersionInfo()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every start observes the about events. onHomeCreated runs only on a fresh start; on
        // restore, the saved tab is read back instead, falling back to the connect tab.
        DeviceFactory.getInstance(this).getAboutManager().getAboutLiveData().observe(this, aboutObserver)
        if (savedInstanceState == null) {
            presenter.onHomeCreated()
        } else {
            lastPosition = savedInstanceState.getInt(KEY_LAST_POSITION, INDEX_CONNECT)
            lastItemId = savedInstanceState.getInt(KEY_LAST_ITEM, R.id.action_connect)
        }
        homeBinding = ActHomeBinding.inflate(layoutInflater)
        setContentView(homeBinding.root)
        // Must run after setContentView, because setupBottomNav reads homeBinding.
        initFragments()
        offset = resources.getDimensionPixelOffset(R.dimen.dp_10)

        // Broadcast is limited to this app's package by setPackage; onNewIntent sends the same
        // action without the isClear extra.
        val intent = Intent()
        intent.setPackage(packageName)
        intent.action = "android.intent.action.ACTION_CRASH_REPORTER"
        intent.putExtra("isClear", false)
        sendBroadcast(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 当前界面为空或为本界面时才移除观察者
        val activity = DeviceFactory.get().currentActivity()
        if (activity == null || activity.javaClass.name == javaClass.name) {
            DeviceFactory.getInstance(this).getAboutManager().getAboutLiveData().removeObserver(aboutObserver)
        }
    }

    fun initFragments() {
        // Runs before the fragments exist; this works because the listener only reads the array
        // when an item is tapped.
        setupBottomNav()
        val connectFrag = findFragment(DeviceListFrag::class.java)
        // A missing DeviceListFrag is taken to mean a fresh start, so all four fragments are
        // created and loaded with the connect tab visible; otherwise the restored instances are
        // reused so that no duplicates are added.
        if (connectFrag == null) {
            intent.putExtra("reset_data", true)
            fragments[INDEX_ALBUM] = FileParentManagerFrag()
            fragments[INDEX_CONNECT] = DeviceListFrag()
            fragments[INDEX_STORE] = StoreFrag()
            fragments[INDEX_ABOUT] = AboutFrag()
            loadMultipleRootFragment(
                R.id.fl_content,INDEX_CONNECT,
                fragments[INDEX_ALBUM],
                fragments[INDEX_CONNECT],
                fragments[INDEX_STORE], fragments[INDEX_ABOUT]
            )
        } else {
            fragments[INDEX_ALBUM] = findFragment(FileParentManagerFrag::class.java)
            fragments[INDEX_CONNECT] = connectFrag
            fragments[INDEX_STORE] = findFragment(StoreFrag::class.java)
            fragments[INDEX_ABOUT] = findFragment(AboutFrag::class.java)
        }
    }

    fun setupBottomNav() {
        // Set before the listener is attached, so restoring the saved item does not call
        // showHideFragment.
        homeBinding.bottomNavigationView.selectedItemId = lastItemId
        homeBinding.bottomNavigationView.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.action_album -> {
                    // For example, going from connect to album shows fragments[0], hides
                    // fragments[1] and sets lastPosition to 0.
                    showHideFragment(fragments[INDEX_ALBUM], fragments[lastPosition])
                    lastPosition = INDEX_ALBUM
                }

                R.id.action_connect -> {
                    showHideFragment(fragments[INDEX_CONNECT], fragments[lastPosition])
                    lastPosition = INDEX_CONNECT
                }

                R.id.action_store -> {
                    showHideFragment(fragments[INDEX_STORE], fragments[lastPosition])
                    lastPosition = INDEX_STORE
                }

                R.id.action_about -> {
                    showHideFragment(fragments[INDEX_ABOUT], fragments[lastPosition])
                    lastPosition = INDEX_ABOUT
                }

            }
            // Returning true lets the navigation view mark the item as selected.
            true
        }
    }

    fun selectItem(tag: Int) {
        // Setting selectedItemId programmatically goes through the same selection listener, so the
        // shown fragment and lastPosition stay in step.
        homeBinding.bottomNavigationView.selectedItemId = tag
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val crashIntent = Intent()
        crashIntent.setPackage(packageName)
        crashIntent.action = "android.intent.action.ACTION_CRASH_REPORTER"
        sendBroadcast(crashIntent)
        // A null intent or a missing extra counts as false, so neither the tab switch nor the OTA
        // handling happens.
        val refresh = intent?.getBooleanExtra(ACTION_REFRESH_ABOUT, false) ?: false
        val wifiOta = intent?.getBooleanExtra( ACTION_OTA_SUCCESS, false)?:false
        if (refresh) {
            selectItem(R.id.action_connect)
        }

        if(wifiOta){
            OtaHelper.onOtaPushSuccess(this)
        }
    }

    override fun showLoading(type: Int, cancelable: Boolean, msgId: Int) {
    }

    override fun hideLoading(type: Int, cancelAble: Boolean) {
    }

    override fun showError(what: Int, msg: String?, throwable: Throwable?) {
        if (throwable != null) {
            throwable.printStackTrace()
        }
    }

    override fun createPresenter() = HomePresenter(this)

    /**
     * Hands the connection to OtaHelper first, then asks the about manager to refresh, which can
     * come back to aboutObserver.
     */
    override fun onDeviceConnected() {
        OtaHelper.onDeviceConnected(this)
        DeviceFactory.getInstance(this)
            .getAboutManager()
            .notifyAboutRefresh()
    }

    override fun onAboutRefresh() {
        DeviceFactory.getInstance(this)
            .getAboutManager()
            .notifyAboutRefresh()
    }

    override fun onOtaMessage(otaMessageBean: OTAMessageBean) {
        OtaHelper.showOtaMessage(this, otaMessageBean)
    }
    override fun onOtaPushMessage(otaMessageBean: OTAMessageBean) {
        OtaHelper.showOtaMessage(this, otaMessageBean)
    }

    override fun onVersionMsgChanged() {
        DeviceFactory.getInstance(this)
            .getAboutManager()
            .notifyVersionMsg()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_LAST_POSITION, lastPosition)
        // Saves the actual selected menu id rather than lastItemId, which is only the value from
        // launch or restore.
        outState.putInt(KEY_LAST_ITEM, homeBinding.bottomNavigationView.selectedItemId)
    }
}
