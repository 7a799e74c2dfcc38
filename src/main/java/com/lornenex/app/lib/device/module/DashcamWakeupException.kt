/*
 * Unchecked exception carrying an integer state, which whoever catches it can read.
 */
package com.lornenex.app.lib.device.module

class DashcamWakeupException(val state: Int) : RuntimeException()
