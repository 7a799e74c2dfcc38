package com.lornenex.app.lib.device.exception

/** The same exceptions under the package their callers import. */
typealias SdCardException = com.lornenex.app.lib.device.module.SdCardException
typealias FileDelException = com.lornenex.app.lib.device.module.FileDelException
typealias RemoteFileDelException = com.lornenex.app.lib.device.module.RemoteFileDelException
