package com.lornenex.app.lib.device.config

object DeviceConstants {
    const val WEB_VANTRUE = "www.vendor.example"
    const val PREFERENCE_DEVICE = "device_info"
    const val KEY_CONDITIONAL_INFO = "conditional_info"
    const val KEY_MENU_INFO = "menu_info"
    const val KEY_PARENT_MENU_INFO = "menu_parent_info"

    /**
     * Unlike the const values, this can be reassigned at runtime, and readers get the current
     * value.
     */
    var BASE_URL = "http://192.168.1.254/"

    const val APP_DEVICE_CERTIFICATION = "certification"
    const val ACTION_SOCKET_SERVICE = "android.intent.action.SocketService"
    const val ACTION_DOWNLOAD_SERVICE = "android.intent.action.download.service"

    /**
     * These codes are strings, so compare them as strings, not as numbers.
     */
    const val SUNMU_WIFIAPP_RET_SENSOR_NUM_CHANGED = "1"
    const val SUNMU_WIFIAPP_RET_EMERGENCY_REC_STARTED = "2"
    const val SUNMU_WIFIAPP_RET_EMERGENCY_REC_STOPPED = "3"
    const val SUNMU_WIFIAPP_RET_RECORD_STARTED = "4"
    const val SUNMU_WIFIAPP_RET_RECORD_STOPPED = "5"
    const val SUNMU_WIFIAPP_RET_DISCONNECT = "6"
    var isStartGuideByAddDevice = false
}
