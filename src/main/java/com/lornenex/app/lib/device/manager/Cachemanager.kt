/*
 * Provides a cache-manager class whose isNovatek check always returns false.
 */
package com.lornenex.app.lib.device.manager

class Cachemanager {
    fun isNovatek(): Boolean {
        return false
    }
}
