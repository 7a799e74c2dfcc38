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

    /** The other family's file list names start and finish addAction and removeAction. */
    fun addAction(code: Int, owner: Any) = start(code, owner)

    fun removeAction(code: Int, owner: Any) = finish(code, owner)

    @Synchronized
    fun isRunning(code: Int): Boolean = mTasks[code]?.isNotEmpty() == true

    companion object {
        private val sInstance = TaskStateManager()

        @JvmStatic
        fun getInstance(): TaskStateManager = sInstance
    }
}

/** The other family's file list names the same tracker ActionTracker. */
typealias ActionTracker = TaskStateManager
