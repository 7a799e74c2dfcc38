/*
 * Unchecked exception holding a list of URIs that is readable from outside but reassigned only
 * inside the class.
 */
package com.lornenex.app.lib.device.module

import android.net.Uri

class FileDelException(uriList: MutableList<Uri>) : RuntimeException() {

    var dataList: List<Uri>? = uriList
        private set

    companion object {
        private const val serialVersionUID = -3199216223492126205L
    }
}
