/*
 * Annotation kept in source only, so it has no effect at runtime.
 */
package com.lornenex.app.lib.device.module

@Retention(AnnotationRetention.SOURCE)
annotation class HeartbeatAction
