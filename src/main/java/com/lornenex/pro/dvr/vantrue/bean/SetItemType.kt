/*
 * Runtime-retained marker annotation that may be placed only on value parameters.
 */
package com.lornenex.pro.dvr.vantrue.bean

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class SetItemType
