/*
 * Shows one parent folder's child folders as ViewPager2 pages, with a TabLayout kept in step
 * through TabLayoutMediator, one tab per child. The parent folder and the child list come in as
 * arguments from newInstance and are read in onCreate. onCreate also loads the last page from
 * SpCacheManager under a key that includes the parent folder id, onViewCreated jumps to that page,
 * and onSaveInstanceState writes the current page back. Tab selection and setTabsEnabled pass
 * state up to the top FileParentManagerFrag.
 */
package com.lornenex.pro.dvr.vantrue.ui.album

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.lornenex.app.lib.device.control.SpCacheManager
import com.lornenex.app.lib.device.module.FolderInfo
import com.lornenex.pro.dvr.vantrue.base.BaseMVPFragment
import com.lornenex.pro.dvr.vantrue.databinding.FileSecondManagerBinding
import com.lornenex.pro.dvr.vantrue.ui.album.adapter.FileSecondListAdapter
import java.util.ArrayList
import com.google.android.material.tabs.TabLayoutMediator
import com.lornenex.pro.dvr.vantrue.mvp.file.FileSecondPresenter
import com.lornenex.pro.dvr.vantrue.mvp.file.FileSecondView

class FileSecondManagerFrag : BaseMVPFragment<FileSecondView, FileSecondPresenter>(),
    FileSecondView {

    companion object {
        const val PARENT_FOLDER_KEY = "parent_folder"
        const val CHILD_TAB_LIST_KEY = "child_tab_list"
        /**
         * This is used as a key prefix with the parent folder id appended, so parent id 3 gives
         * current_position3 and each parent folder remembers its own page.
         */
        const val CURRENT_POSITION_KEY = "current_position"

        @JvmStatic
        fun newInstance(
            parentFolder: FolderInfo,
            childTabList: ArrayList<FolderInfo>
        ): FileSecondManagerFrag {
            // Both values are stored as serializable arguments, which onCreate reads back.
            return FileSecondManagerFrag().apply {
                this.arguments = Bundle().apply {
                    putSerializable(CHILD_TAB_LIST_KEY, childTabList)
                    putSerializable(PARENT_FOLDER_KEY, parentFolder)
                }
            }
        }
    }

    private var parentFolder: FolderInfo? = null
    private var childTabList: ArrayList<FolderInfo>? = null

    private var pagerAdapter: FileSecondListAdapter? = null
    /**
     * -1 means no stored page, and onViewCreated jumps only when this value is zero or more.
     */
    private var savedPosition: Int = -1

    private lateinit var mSecondManagerBinding: FileSecondManagerBinding
    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun createPresenter(): FileSecondPresenter =
        FileSecondPresenter(requireContext()) // 创建文件夹子页面管理 Presenter

    override fun getTopFragment(): com.lornenex.pro.dvr.vantrue.ui.album.FileParentManagerFrag? =
        parentFragment as FileParentManagerFrag?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The non-null casts throw if an argument is missing, so this fragment must be built
        // through newInstance.
        parentFolder = arguments?.getSerializable(PARENT_FOLDER_KEY) as FolderInfo
        childTabList = arguments?.getSerializable(CHILD_TAB_LIST_KEY) as ArrayList<FolderInfo>
        // Reads the page saved for this parent folder and falls back to -1 when nothing was
        // stored.
        savedPosition =
            SpCacheManager.getInstance().get("$CURRENT_POSITION_KEY${parentFolder?.id}", -1) as Int
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mSecondManagerBinding = FileSecondManagerBinding.inflate(inflater, container, false)
        return mSecondManagerBinding.root
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The position is stored in SpCacheManager under the per-parent key rather than in
        // outState, which is why onCreate reads it from there.
        SpCacheManager.getInstance()
            .put("$CURRENT_POSITION_KEY${parentFolder?.id}", mSecondManagerBinding.viewPagerAlbumChild.currentItem)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! depends on onCreate having already read parentFolder from the arguments.
        pagerAdapter = FileSecondListAdapter(this, parentFolder!!) // 创建文件夹子页面数据适配器
        // One page on each side of the current one is kept attached.
        mSecondManagerBinding.viewPagerAlbumChild.offscreenPageLimit = 1
        // tab标签 创建页数的标签
        childTabList?.let { tabList ->
            pagerAdapter?.replaceChildFolders(tabList) // 加载文件夹子页面数据
            mSecondManagerBinding.viewPagerAlbumChild.adapter = pagerAdapter
            TabLayoutMediator(mSecondManagerBinding.tabLayoutAlbum, mSecondManagerBinding.viewPagerAlbumChild) { tab, position ->
                configureTab(tab, position) // 设置每个文件夹标签的文本内容
            }.attach() // 将 TabLayout 和 ViewPager2 关联在一起
            // This runs after attach, so the selected tab follows the page change. For example,
            // savedPosition 2 with three folders opens the third page without animation.
            if (savedPosition >= 0) { // 跳转到上次滑动位置
                mSecondManagerBinding.viewPagerAlbumChild.setCurrentItem(savedPosition, false)
            }
        }
        mSecondManagerBinding.tabLayoutAlbum.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Any tab change turns off multi-select mode in the top fragment.
                getTopFragment()?.setSelectEnabled(false) // 获取顶层父级页面并关闭多选模式
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * 配置每个 TabLayout Tab
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // position indexes childTabList, and it matches the pages because the same list was passed
        // to replaceChildFolders.
        tab.text = requireActivity().resources.getString(childTabList!![position].textRes) // 设置标签文本
    }

    /**
     * 切换标签的功能状态
     */
    fun setTabsEnabled(enabled: Boolean) {
        // 切换 ViewPager2 是否允许用户滑动
        mSecondManagerBinding.viewPagerAlbumChild.isUserInputEnabled = enabled
        val tabList = mSecondManagerBinding.tabLayoutAlbum // 获取 tabLayout
        // 遍历启用 TabLayout 的每一个标签
        for (i in 0 until tabList.tabCount) {
            val tab = tabList.getTabAt(i)
            // When disabled, tabs stay visible but ignore taps, and long click is turned off in
            // both states.
            tab?.view?.isClickable = enabled // 设置点击状态
            tab?.view?.isLongClickable = false // 忽略长点击事件
            // tooltipText exists only from API 26, so it is cleared only on those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tab?.view?.tooltipText = null
            }
        }

        // The top fragment gets the same enabled state, so both levels switch together.
        getTopFragment()?.setTabsEnabled(enabled) // 同步父级页面状态
    }


    /**
     * 获取当前正在显示的页数子页面
     */
    fun getCurrentChildFragment(): FileContainerListFrag? {
        // 根据 ViewPager2 当前页数的item id。设置 Fragment 标签
        val tag = "f" + (pagerAdapter?.getItemId(mSecondManagerBinding.viewPagerAlbumChild.currentItem) ?: 0L)
        // 通过标签查找子级页面
        return childFragmentManager.findFragmentByTag(tag) as? FileContainerListFrag
    }

    /**
     * 返回当前正在显示页数的文件夹
     */
    val currentFolder: FolderInfo?
        get() = childTabList?.let {
            // This assumes the pager's pages follow childTabList in the same order and count.
            it[mSecondManagerBinding.viewPagerAlbumChild.currentItem]
        }
}
