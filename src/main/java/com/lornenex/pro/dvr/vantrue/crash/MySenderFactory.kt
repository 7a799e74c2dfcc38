/*
 * Registered through AutoService as an ACRA ReportSenderFactory, so ACRA can find it and obtain a
 * MySender built with its configuration.
 */
package com.lornenex.pro.dvr.vantrue.crash

import android.content.Context
import com.google.auto.service.AutoService
import org.acra.sender.ReportSenderFactory
import org.acra.config.CoreConfiguration
import org.acra.sender.ReportSender

@AutoService(ReportSenderFactory::class)
class MySenderFactory : ReportSenderFactory {
    override fun create(context: Context, config: CoreConfiguration): ReportSender {
        return MySender(config)
    }
}
