/*
 * Runtime exception for device connection failures, carrying a boolean fromType flag.
 */
package com.lornenex.pro.dvr.vantrue.crash

/**
 * 连接设备自定义异常
 */
class DeviceConnectException(val fromType : Boolean) : RuntimeException() {
    companion object {
        private const val serialVersionUID = 6740068534890410920L
    }
}
