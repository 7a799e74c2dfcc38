package com.lornenex.pro.dvr.vantrue.crash

import android.content.Context
import com.google.auto.service.AutoService
import org.acra.sender.ReportSenderFactory
import rb.f_2

/**
 * AutoService generates the ServiceLoader registration that lets ACRA find this factory.
 */
@AutoService(ReportSenderFactory::class)
class MySenderFactory : ReportSenderFactory {
    override fun create(context: Context, config: hb.f_2): f_2 {
        return MySender(config)
    }
}
