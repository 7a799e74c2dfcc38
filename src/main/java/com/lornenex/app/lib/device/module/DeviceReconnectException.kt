/*
 * Unchecked exception carrying a reconnect state code for callers to inspect.
 */
package com.lornenex.app.lib.device.module

class DeviceReconnectException(val state: Int) : RuntimeException()
