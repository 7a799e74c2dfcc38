/*
 * Holds a file-private tag string named after the base device manager.
 */
package com.lornenex.app.lib.device.manager

private const val TAG = "BaseDeviceManager"
