package com.lornenex.app.lib.device.factory

/**
 * The long device tasks running now, by code (3 file list, 8 list insert, 9 delete), each with
 * the objects that run it.
 */
class TaskStateManager private constructor() {
    private val mTasks = HashMap<Int, MutableSet<Any>>()

    @Synchronized
    fun start(code: Int, owner: Any) {
        mTasks.getOrPut(code) { mutableSetOf() }.add(owner)
    }

    @Synchronized
    fun finish(code: Int, owner: Any) {
        mTasks[code]?.remove(owner)
    }

    companion object {
        private val sInstance = TaskStateManager()

        @JvmStatic
        fun getInstance(): TaskStateManager = sInstance
    }
}
