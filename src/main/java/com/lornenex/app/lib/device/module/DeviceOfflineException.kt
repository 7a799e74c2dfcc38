package com.lornenex.app.lib.device.module

// 设备下线异常
class DeviceOfflineException(val state: Int) : RuntimeException()
