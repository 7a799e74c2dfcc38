package com.lornenex.app.lib.media.crop

/**
 * One progress report of a trim or ffmpeg command: progress in percent, the command result code
 * and the task type it belongs to.
 */
class ExecuteProgress(val progress: Int, val result: Int, val taskType: Long)
