/*
 * Turns the device's XML response into its list of command codes for an RxJava map step, and
 * rethrows any failure as CmdListException carrying the raw response text.
 */
package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.module.DashcamCmdDataPackage
import com.lornenex.app.lib.device.exception.CmdListException
import io.reactivex.rxjava3.functions.Function
import okhttp3.ResponseBody
import org.simpleframework.xml.core.Persister

/**
 * 将设备返回的 XML 文本解析为 CMD 命令列表，并清空用户操作记录
 */
internal class CmdListParser(
    private val impl: SunMuDeviceImpl
) : Function<ResponseBody, List<String>> {

    @Throws(Exception::class)
    override fun apply(body: ResponseBody): List<String> {
        val sdCardStr = body.string()
        return try {
            // Stored user-action records are cleared before parsing, so they are already gone if
            // the parse below fails.
            impl.mUserActionInfoDao.deleteAll()
            Persister().read<DashcamCmdDataPackage>(DashcamCmdDataPackage::class.java, sdCardStr).cmd
        } catch (ne: Exception) {
            throw CmdListException(sdCardStr)
        }
    }
}
