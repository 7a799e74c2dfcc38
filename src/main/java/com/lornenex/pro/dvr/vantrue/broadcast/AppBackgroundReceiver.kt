/*
 * Carries start and stop commands for a background timer from an activity to AppBackgroundManager
 * through a broadcast. sendTimerCommand puts an integer code under EXTRA_TIMER_START. onReceive
 * reads that code back and calls startTimer or stopTimer on the shared manager instance.
 */
package com.lornenex.pro.dvr.vantrue.broadcast

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lornenex.pro.dvr.vantrue.broadcast.AppBackgroundReceiver.Companion.EXTRA_TIMER_START
import com.lornenex.pro.dvr.vantrue.broadcast.AppBackgroundReceiver.Companion.START_TIMER
import com.lornenex.pro.dvr.vantrue.broadcast.AppBackgroundReceiver.Companion.STOP_TIMER


//接收从Activity传输来的广播
class AppBackgroundReceiver : BroadcastReceiver() {
    companion object{
        const val TAG = "AppBackgroundReceiver"
        const val ACTION_TIMER = "com.lornenex.pro.dvr.vantrue.background.timer"
        const val EXTRA_TIMER_START = "timer_start"
        const val START_TIMER = 1
        const val STOP_TIMER = 2

        //发送广播，用于开启或关闭后台定时器
        fun sendTimerCommand(activity: Activity, timer : Int) {
            val intent = Intent()
            // Setting the package limits delivery to this app's own receivers.
            intent.setPackage(activity.packageName)
            intent.action = ACTION_TIMER
            intent.putExtra(EXTRA_TIMER_START,timer)
            activity.sendBroadcast(intent)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent gives null and a missing extra gives -1. Neither matches a branch, so
        // nothing happens; any code other than 1 or 2 is ignored the same way.
        val timerCommand = intent?.getIntExtra(EXTRA_TIMER_START,-1)
        when(timerCommand){
            START_TIMER->{
                AppBackgroundManager.instance.startTimer()
            }
            STOP_TIMER->{
                AppBackgroundManager.instance.stopTimer()
            }
        }
    }
}
