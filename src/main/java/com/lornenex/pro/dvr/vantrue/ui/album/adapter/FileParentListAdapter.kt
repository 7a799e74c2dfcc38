/*
 * Serves one ViewPager2 page per top-level folder, building each page as a FileSecondManagerFrag
 * with the folder and its childList. replaceFolders refills the folders list in place and reports
 * every entry as inserted from position 0.
 */
package com.lornenex.pro.dvr.vantrue.ui.album.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lornenex.app.lib.device.module.FolderInfo
import com.lornenex.pro.dvr.vantrue.ui.album.FileSecondManagerFrag
import me.yokeyword.fragmentation.SupportFragment

class FileParentListAdapter(
    frag: SupportFragment
) : FragmentStateAdapter(frag) {

    var folders: MutableList<FolderInfo> = ArrayList()

    fun replaceFolders(list: List<FolderInfo>) {
        if (list !== folders) {
            folders.clear()
            if (list.isNotEmpty()) {
                folders.addAll(list)
            }
        } else {
            // Same instance: copy it before clearing
            if (list.isNotEmpty()) {
                // Without the copy, passing folders itself would empty the source at clear()
                // before addAll, leaving no pages; with it, three folders passed in stay three.
                val newList = ArrayList(list)
                folders.clear()
                folders.addAll(newList)
            } else {
                folders.clear()
            }
        }
        notifyItemRangeInserted(0, folders.size)
    }

    override fun createFragment(position: Int): Fragment = FileSecondManagerFrag.newInstance(
        folders[position],
        folders[position].childList
    )

    override fun getItemCount(): Int {
        return folders.size
    }
}
