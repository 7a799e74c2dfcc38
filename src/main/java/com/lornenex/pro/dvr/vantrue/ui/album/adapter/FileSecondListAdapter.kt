/*
 * Serves one ViewPager2 page per child folder of parentFolderInfo, each a FileContainerListFrag
 * given the parent, the child and its page index. replaceChildFolders refills childFolders in
 * place and reports the whole range as inserted from position 0.
 */
package com.lornenex.pro.dvr.vantrue.ui.album.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lornenex.app.lib.device.module.FolderInfo
import com.lornenex.pro.dvr.vantrue.ui.album.FileContainerListFrag
import me.yokeyword.fragmentation.SupportFragment

class FileSecondListAdapter(
    frag: SupportFragment,
    val parentFolderInfo: FolderInfo
) : FragmentStateAdapter(frag) {

    var childFolders: MutableList<FolderInfo> = ArrayList()

    fun replaceChildFolders(list: List<FolderInfo>) {
        if (list !== childFolders) {
            childFolders.clear()
            if (list.isNotEmpty()) {
                childFolders.addAll(list)
            }
        } else {
            // Same instance: copy it before clearing
            if (list.isNotEmpty()) {
                // The copy is needed because clearing childFolders first would also empty the
                // passed list when both are the same object; with it, two children passed in stay
                // two.
                val newList = ArrayList(list)
                childFolders.clear()
                childFolders.addAll(newList)
            } else {
                childFolders.clear()
            }
        }
        notifyItemRangeInserted(0, childFolders.size)
    }

    override fun createFragment(position: Int): Fragment =
        FileContainerListFrag.newInstance(parentFolderInfo, childFolders[position], position)

    override fun getItemCount(): Int {
        return childFolders.size
    }
}
