package com.lornenex.pro.dvr.vantrue.base

import me.yokeyword.fragmentation.SupportActivity

/**
 * Base of the activities that only host fragments (OTA details, device choice, image preview, live
 * preview and, through BaseTimerActivity, the device screens).
 */
abstract class BaseSupportAct : SupportActivity()
