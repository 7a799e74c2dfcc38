package com.lornenex.app.lib.device.config

object DeviceConstants {
    const val WEB_VANTRUE = "www.vendor.example"
    const val PREFERENCE_DEVICE = "device_info"
    const val KEY_CONDITIONAL_INFO = "conditional_info"
    const val KEY_MENU_INFO = "menu_info"
    const val KEY_PARENT_MENU_INFO = "menu_parent_info"

    /**
     * The dashcam's address, "host" or "host:port" for HTTP: the Java system property dashcam.host,
     * read at each use, by default the address the dashcam gives itself.
     */
    val DEVICE_HOST: String
        get() = System.getProperty("dashcam.host") ?: "192.168.1.254"

    /** The host alone, for the status socket. */
    val DEVICE_SOCKET_HOST: String
        get() = DEVICE_HOST.substringBefore(':')

    /** Port of the status socket: the system property dashcam.socket.port, by default 3333. */
    val DEVICE_SOCKET_PORT: Int
        get() = System.getProperty("dashcam.socket.port")?.toInt() ?: 3333

    /**
     * Readers get the address that DEVICE_HOST names at the time.
     */
    val BASE_URL: String
        get() = "http://$DEVICE_HOST/"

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
