/*
 * Declares a file-private log tag constant for this package.
 */
package com.lornenex.pro.dvr.vantrue.crash

private const val TAG = "MySender"
