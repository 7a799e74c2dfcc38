package com.lornenex.app.lib.device.module

/** The par of the record command: 1 starts recording, 0 stops it. */
enum class RecordState(val value: Int) {
    START(1),
    STOP(0)
}
