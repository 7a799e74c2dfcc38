package com.lornenex.pro.dvr.vantrue.ui.album.adapter

/**
 * Told once the adapter has removed deleted files from the grid.
 */
fun interface FileDelCallback {
    fun onDeleted(isSuccess: Boolean)
}
