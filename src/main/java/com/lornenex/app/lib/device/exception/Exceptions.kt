package com.lornenex.app.lib.device.exception

/** The dashcam answered a command with a status other than success; cmd and status are its reply. */
class CmdException(val cmd: String?, val status: String?) : RuntimeException("cmd $cmd status $status")

/** The phone is not on the dashcam's WiFi. */
class DeviceWifiException : RuntimeException()

/** The phone has no working network. */
class NetException(message: String) : RuntimeException(message)

/** The dashcam's SD card is full. */
class SdCardFullException : RuntimeException()

/** The dashcam has no SD card. */
class SdCardRemovedException : RuntimeException()

/** The dashcam's SD card is there but not usable. */
class SdCardAbnormalException : RuntimeException()

/** A list came back empty. */
class EmptyListException(message: String) : RuntimeException(message)

/** The dashcam failed the app's verification. */
class VerifyException(message: String) : RuntimeException(message)

/** A file could not be copied, moved or shared. */
class FileOperationException(message: String? = null) : RuntimeException(message)

/** Files could not be deleted. */
class DeleteException(message: String? = null) : RuntimeException(message)

/** The installed app is the latest version. */
class ApkVersionLatestException : RuntimeException()

/** The phone's WiFi is not the dashcam's any more. */
class SsidMismatchException : RuntimeException()

/** The dashcam's list of supported commands could not be read; the message is its reply. */
class CmdListException(message: String) : RuntimeException(message)
