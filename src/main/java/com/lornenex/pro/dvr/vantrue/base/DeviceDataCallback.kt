package com.lornenex.pro.dvr.vantrue.base

/**
 * Both halves of the dashcam notifications, as fragments take them.
 */
interface DeviceDataCallback : DeviceCallback, DashcamListener
