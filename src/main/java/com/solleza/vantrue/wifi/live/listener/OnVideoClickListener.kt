/*
 * Single callback that BaseVideoControl answers by performing a click on its surface container.
 */
package com.solleza.vantrue.wifi.live.listener

interface OnVideoClickListener {
    fun onVideoClick()
}
