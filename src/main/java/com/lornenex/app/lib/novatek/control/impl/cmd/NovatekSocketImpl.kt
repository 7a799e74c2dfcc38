/*
 * Keeps a TCP link to the dashcam and turns its byte stream into parsed result objects.
 * startConnectSocket opens the socket kept in mSocket, and receiveMsg must be subscribed after
 * that succeeds, because it reads mSocket once at subscription and completes with no items if it
 * is null. The volatile mIsRunning flag is shared. A successful connect and the read loop set it,
 * stopConnectSocket clears it to end the loop, and the heartbeat's retry policy reads it to decide
 * whether to keep going. Messages that arrive while isAppInBackground() returns true go to
 * mDeviceMsgInfoImpl instead of the subscriber.
 */
package com.lornenex.app.lib.novatek.control.impl.cmd

import com.lornenex.app.lib.device.control.DeviceMsgInfoImpl
import com.lornenex.app.lib.device.control.api.DeviceMsgInfo
import com.lornenex.app.lib.device.factory.api.SocketApi
import com.lornenex.app.lib.device.internal.device.BaseDeviceImpl
import com.lornenex.app.lib.device.module.DashcamResultInfo
import com.lordenor.lib.net.AbNetDelegate
import com.lordenor.lib.net.NetConfig

import io.reactivex.rxjava3.core.Observable

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketException
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import java.util.regex.Pattern

import com.lornenex.app.lib.device.config.DeviceConstants
import com.lordenor.lib.utils.LogManager

class NovatekSocketImpl constructor(private val builder: AbNetDelegate.Builder) : BaseDeviceImpl(builder),
    SocketApi {
    companion object {
        private const val TAG = "SocketInfoImpl"
        private const val SOCKET_CONNECT_TIMEOUT: Int = 5000 //毫秒
        /**
         * Used below as the heartbeat period in seconds.
         */
        private const val HTTP_CONNECT_TIME_OUT = 5L
        private const val BUFFER_LENGTH = 512
    }

    /**
     * Created only when the first message arrives while isAppInBackground() returns true.
     */
    private val mDeviceMsgInfoImpl: DeviceMsgInfo by lazy { DeviceMsgInfoImpl(builder) }
    /**
     * Written by startConnectSocket and set to null when a connect attempt fails; each receiveMsg
     * subscription captures it once.
     */
    private var mSocket: Socket? = null
    @Volatile
    var mIsRunning = false
    override fun isRunning(): Boolean = mIsRunning

    override fun sendHeartBeatToSocket(): Observable<DashcamResultInfo> {
        NetConfig.setTimeout(5L, 5L, 5L)

        //记录已重试次数
        var i = 0
        return start(
            Observable.interval(0, HTTP_CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .flatMap { execute("3016", clazz = DashcamResultInfo::class.java) }
                .retryWhen { errors ->
                    errors.flatMap { throwable: Throwable ->
                        if (i++ > 3 && !mIsRunning) {
                            return@flatMap Observable.error(throwable)
                        }
                        return@flatMap start(Observable.timer(3L, TimeUnit.SECONDS))
                    }
                }
        )
    }

    override fun startConnectSocket(): Observable<Boolean> {
        // Both resets run when this method is called, not on subscribe, so subscribing the same
        // Observable again carries on with the old retryCount.
        mIsRunning = false
        retryCount = 0
        return createObservableOnSubscribe<Boolean> { emitter ->
            try {
                LogManager.logger.debug(TAG, "开始连接socket****************************************************")
                mSocket = Socket()
                mSocket!!.connect(
                    InetSocketAddress(DeviceConstants.DEVICE_SOCKET_HOST, DeviceConstants.DEVICE_SOCKET_PORT),
                    SOCKET_CONNECT_TIMEOUT
                )
                mSocket?.run {
                    tcpNoDelay = true
                }

                // Only a connected, unclosed socket counts as running. Otherwise the socket is
                // closed and a SocketException goes to the catch below, which errors the emitter
                // so retryWhen can try again.
                mIsRunning = ((mSocket != null) && mSocket!!.isConnected && !mSocket!!.isClosed)
                LogManager.logger.debug(
                    TAG, "socket连接状态：[${mIsRunning}]" + "****************************************************"
                )
                if (mIsRunning) {
                    emitter.onNext(true)
                    emitter.onComplete()
                } else {
                    try {
                        mSocket?.close()
                        mSocket = null
                    } catch (e: Exception) {
                    }
                    throw SocketException()
                }
            } catch (e: Exception) {
                reportLog(null, e)
                // When the subscriber is gone, the error is only printed and the socket is left as
                // it is.
                if (emitter.isDisposed) {
                    e.printStackTrace()
                } else {
                    try {
                        mSocket?.close()
                        mSocket = null
                    } catch (e: Exception) {
                    }
                    emitter.onError(e)
                }
            }
        }
            .retryWhen { errors ->
                errors.flatMap { throwable: Throwable ->
                    val integer = retryCount
                    retryCount = integer + 1
                    // integer is the count before this error, so values 0 to 3 retry after 3 s.
                    // That gives one connect and four retries before the fifth error is passed on.
                    if (integer <= 3) {
                        LogManager.logger.debug(TAG, "startConnectSocket: 3s后重试")

                        return@flatMap start(Observable.timer(3L, TimeUnit.SECONDS))
                    }
                    return@flatMap Observable.error(throwable)
                }
            }
    }

    /*
    * //在回调中保持一直接收
    * */
    override fun receiveMsg(): Observable<DashcamResultInfo> {
        // Decodes bytes into messageStr and cuts it at each </Function>, parsing every piece that
        // holds an XML declaration. It runs until the flag drops, the socket disconnects, the peer
        // sends end of stream, or the app-state check below ends it.
        return createObservableOnSubscribe<DashcamResultInfo> { emitter ->
            try {
                val socketInfoBuffer = ByteArray(BUFFER_LENGTH)
                // Bytes of a character split across reads stay in byteBuf until the rest arrives.
                val decoder = Charsets.UTF_8.newDecoder()
                    .onMalformedInput(CodingErrorAction.REPLACE)
                    .onUnmappableCharacter(CodingErrorAction.REPLACE)
                // Four spare places: a full 512-byte read plus up to three leftover bytes of a
                // split character fit in byteBuf. Those at most 515 bytes decode to no more than
                // 515 chars, so charBuf cannot overflow either.
                val byteBuf = ByteBuffer.allocate(BUFFER_LENGTH + 4)
                val charBuf = CharBuffer.allocate(BUFFER_LENGTH + 4)
                val messageStr = StringBuilder()
                val socket = mSocket
                if (socket != null) {
                    //开始接受消息
                    val inputStream = socket.getInputStream()
                    LogManager.logger.debug(TAG, "开始接收消息")
                    mIsRunning = true
                    var lastTestTime = System.currentTimeMillis()
                    var lastTestAppTime = System.currentTimeMillis()

                    var appStatus = false
                    socket.soTimeout = 1000
                    while (mIsRunning && !emitter.isDisposed) {
                        if (!socket.isConnected) {
                            //socket连接意外断开
                            mIsRunning = false
                            break
                        }
                        if (System.currentTimeMillis() - lastTestAppTime >= 3000) {
                            lastTestAppTime = System.currentTimeMillis()
                        }
                        if (!appStatus) {
                            appStatus = isAppInBackground()
                        }
                        // stop reading once the app state check has held for 3s without a fresh loop pass
                        if ((System.currentTimeMillis() - lastTestTime < 3000) || !appStatus) {
                            // Example: isAppInBackground() reports true 1.2 s after the last pass,
                            // so appStatus is reset to false and reading goes on. If it reports
                            // true 3.5 s after the last pass, the else branch ends the loop.
                            appStatus =
                                if (System.currentTimeMillis() - lastTestTime < 3000 && appStatus) false else appStatus
                            lastTestTime = System.currentTimeMillis()
                        } else {
                            mIsRunning = false
                            break
                        }

                        try {
                            // A read waits at most 1 s, so the loop can still check the flags and
                            // connection state between reads; -1 means the dashcam closed its end.
                            val len = try {
                                inputStream.read(socketInfoBuffer)
                            } catch (e: SocketTimeoutException) {
                                0
                            }
                            if (len < 0) break
                            if (len > 0) {
                                byteBuf.put(socketInfoBuffer, 0, len)
                                byteBuf.flip()
                                // flip readies byteBuf for decoding, and compact keeps any
                                // undecoded tail at the front and readies it for the next put.
                                // Passing false tells the decoder more input may follow, so a
                                // partial character is not replaced.
                                decoder.decode(byteBuf, charBuf, false)
                                charBuf.flip()
                                messageStr.append(charBuf)
                                charBuf.clear()
                                byteBuf.compact()
                                val p = "</Function>"
                                val pattern = Pattern.compile(p)
                                val matcher = pattern.matcher(messageStr)
                                LogManager.logger.debug(TAG, "收到socket数据: \n$messageStr")
                                var lastIndex = 0
                                // Each match ends one message. Text after the last </Function> is
                                // kept in messageStr for the next read.
                                while (matcher.find()) {
                                    val endIndex = matcher.end()
                                    val str = messageStr.substring(lastIndex, endIndex)
                                    val p_xml = "<?xml"
                                    val pattern_xml = Pattern.compile(p_xml)
                                    val matcher_xml: Matcher = pattern_xml.matcher(str)
                                    if (matcher_xml.find()) {
                                        // end() points just past "<?xml", so end_index - 5 is
                                        // where the declaration starts. For "\r\n<?xml..."
                                        // end_index is 7 and the two leading characters are cut; a
                                        // piece starting with <?xml gives 5 and is kept whole.
                                        val end_index = matcher_xml.end()
                                        var str_data = str
                                        if (end_index > 5)
                                            str_data = str.substring(end_index - 5, str.length)
                                        LogManager.logger.getInstance(mContext)
                                            .writeLog("I", this, "来自socket：$str_data")
                                        val resultInfo =
                                            parserData(DashcamResultInfo::class.java, str_data)

                                        val cmd = resultInfo.cmd
                                        // Replies with a null cmd or a heartbeat cmd never reach
                                        // either handler.
                                        if (cmd != null && !cmd.contains("3016")) {
                                            if (isAppInBackground()) {
                                                mDeviceMsgInfoImpl.handleResult(resultInfo)
                                            } else {
                                                emitter.onNext(resultInfo)
                                            }
                                        }
                                    }

                                    // Pieces without an XML declaration are skipped but still
                                    // consumed, because lastIndex moves past them too.
                                    lastIndex = endIndex
                                }
                                // Only the unfinished tail survives. For example, with two full
                                // messages and half of a third, the half becomes the start of
                                // messageStr.
                                if (messageStr.length == lastIndex)
                                    messageStr.setLength(0)
                                else {
                                    val remainStr = messageStr.substring(lastIndex, messageStr.length)
                                    messageStr.setLength(0)
                                    messageStr.append(remainStr)
                                }
                            }
                        } catch (e: Exception) {
                            e.addSuppressed(IOException("数据读取异常"))
                            LogManager.logger.getInstance(mContext).saveException("E", this, e)
                            runCatching { socket.close() }
                            throw e
                        }
                    }

                    //关流
                    // A loop a reconnect has replaced leaves the flag to the new one.
                    if (!emitter.isDisposed) mIsRunning = false
                    inputStream.close()
                }

                // When mSocket was null the loop is skipped, this call does nothing, and the
                // stream completes with no items.
                socket?.close()
                //结束接受消息
                emitter.onComplete()
            } catch (e: Exception) {
                reportLog(null, e)

                if (emitter.isDisposed)
                    e.printStackTrace()
                else
                    emitter.onError(e)
            }
        }
    }

    override fun stopConnectSocket() {
        // Only clears the flag. The read loop sees it at its next pass, within about one read
        // timeout, and closes the socket itself. After that the heartbeat fails on its next error
        // once four errors have been counted.
        mIsRunning = false
    }
}
