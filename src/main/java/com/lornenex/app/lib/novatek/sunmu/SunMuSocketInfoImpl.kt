/*
 * Talks to the device over one TCP socket. startConnectSocket opens it to the configured host and
 * port, receiveMsg reads it and emits each complete XML message as a DashcamResultInfo, and
 * stopConnectSocket ends the read loop by clearing mIsRunning. The methods share mSocket and
 * mIsRunning, so startConnectSocket must finish before receiveMsg subscribes; a null socket makes
 * receiveMsg complete at once. sendHeartBeatToSocket issues command "3016" every five seconds.
 */
package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.config.DeviceConstants
import com.lornenex.app.lib.device.control.DeviceInfoImpl
import com.lornenex.app.lib.device.control.api.DeviceInfo
import com.lornenex.app.lib.device.factory.api.SocketApi
import com.lornenex.app.lib.device.internal.device.DeviceBase
import com.lornenex.app.lib.device.module.DashcamResultInfo
import com.lordenor.lib.net.AbNetDelegate
import io.reactivex.rxjava3.core.Observable
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class SunMuSocketInfoImpl(builder: AbNetDelegate.Builder) : DeviceBase(builder),
    SocketApi {

    companion object {
        private const val TAG = "SocketInfoImpl"
        private const val BUFFER_LENGTH = 512
    }

    private var mSocket: Socket? = null
    /**
     * Milliseconds; used both as the connect timeout and as the read timeout of the receive loop.
     */
    private val mSocketTimeOut = 5000
    /**
     * Volatile because stopConnectSocket and the heartbeat retry read or write it on threads other
     * than the receive loop's.
     */
    @Volatile
    private var mIsRunning = false

    private val mDeviceInfoImpl: DeviceInfo by lazy { DeviceInfoImpl(builder) }

    override fun isRunning(): Boolean {
        return mIsRunning
    }

    /**
     * 接收消息
     */
    override fun receiveMsg(): Observable<DashcamResultInfo> =
        createObservableOnSubscribe<DashcamResultInfo> {
            // The loop works on this one socket even if a reconnect replaces mSocket.
            val socket = mSocket
            try {
                val bytes = ByteArray(BUFFER_LENGTH)
                val sb = StringBuilder()
                val pending = ByteArrayOutputStream()
                socket?.run {
                    val dataInputStream = getInputStream()
                    // Set before the loop so each read gives up after five seconds with
                    // SocketTimeoutException instead of blocking forever.
                    soTimeout = mSocketTimeOut
                    mIsRunning = true;
                    while (mIsRunning && !it.isDisposed) {

                        //确认socket是否连接，没有则退出该循环
                        if (!isConnected) {
                            mIsRunning = false;
                            break
                        }

                        // A read waits at most mSocketTimeOut, so a cleared mIsRunning is seen on a
                        // later pass; -1 means the device closed its end.
                        val len = try {
                            dataInputStream.read(bytes)
                        } catch (e: SocketTimeoutException) {
                            continue
                        }
                        if (len < 0) {
                            // A loop a reconnect has replaced leaves the flag to the new one.
                            if (!it.isDisposed) mIsRunning = false
                            break
                        }
                        // Bytes accumulate in sb because one read may hold part of a message or
                        // several messages; an incomplete UTF-8 tail waits in pending.
                        pending.write(bytes, 0, len)
                        val data = pending.toByteArray()
                        // Example: if data ends with 0xE4 0xB8, two bytes of a three-byte
                        // character, complete is size-2 and those two bytes carry over in pending.
                        val complete = completeUtf8Length(data)
                        sb.append(String(data, 0, complete, Charsets.UTF_8))
                        pending.reset()
                        pending.write(data, complete, data.size - complete)
                        // Each "</Function>" closes one message; the matcher scans all of sb,
                        // including text left from earlier reads.
                        val p = Pattern.compile("</Function>")
                        val matcher = p.matcher(sb)

                        var startIdx = 0;
                        while (matcher.find()) {
                            var finishIdx = matcher.end()
                            var xml = sb.substring(startIdx, finishIdx)
                            // As a regex, "<?xml" makes the "<" optional, so the match is the
                            // letters "xml" and end() lands just past "<?xml". Stepping back 5
                            // reaches the "<": two stray characters before it give end 7 and a cut
                            // at 2, while end 5 means nothing is cut.
                            val msgPatter = Pattern.compile("<?xml")
                            val mM = msgPatter.matcher(xml)
                            if (mM.find()) {
                                var xmlStartIndex = mM.end()
                                if (xmlStartIndex > 5) {
                                    xmlStartIndex -= 5
                                    xml = xml.substring(xmlStartIndex, xml.length)
                                }
                                val result = parserData<DashcamResultInfo>(
                                    DashcamResultInfo::class.java,
                                    xml
                                )
                                // A null cmd, or one beginning with "3016" (the heartbeat
                                // command), is parsed but not emitted.
                                if (result.cmd != null && !result.cmd.startsWith("3016")) {
                                    it.onNext(result)
                                }
                            }
                            startIdx = finishIdx
                        }

                        // Only text after the last "</Function>" is kept for the next read; with
                        // no match, startIdx is 0 and sb stays whole.
                        if (sb.length == startIdx) {
                            sb.setLength(0)
                        } else {
                            val finishSb = sb.substring(startIdx, sb.length)
                            sb.setLength(0)
                            sb.append(finishSb)
                        }
                    }
                    // Reached when the flag is cleared, the subscriber disposes, the socket is not
                    // connected, or the device ends the stream.
                    dataInputStream.close()
                }
                socket?.close()
                it.onComplete()
            } catch (e: Exception) {
                reportLog(null, e)
                // runCatching keeps a failing close from replacing the original exception.
                runCatching { socket?.close() }
                if (it.isDisposed) {
                    e.printStackTrace()
                } else {
                    it.onError(e)
                }
            }
        }

    override fun sendHeartBeatToSocket(): Observable<DashcamResultInfo> {
        // Shared by every resubscription of this chain and never reset; it is incremented on each
        // error before mIsRunning is checked.
        var retryCount = 0
        // The first heartbeat goes out at once, then one every five seconds.
        var observable = Observable.interval(0, 5, TimeUnit.SECONDS)
            .flatMap {
                execute<DashcamResultInfo>("3016", null, null, DashcamResultInfo::class.java)
            }.retryWhen { errors ->
                errors.flatMap {
                    // Timeouts are retried after three seconds unless more than four errors have
                    // occurred and mIsRunning is false; any other error ends the stream at once.
                    if ((retryCount++ > 3) && !mIsRunning) {
                        Observable.error<Long>(it)
                    } else if (it is SocketTimeoutException) {
                        Observable.timer(3, TimeUnit.SECONDS)
                    } else {
                        Observable.error<Long>(it)
                    }
                }
            }
        observable = observable.start()
        return observable
    }

    /**
     * 启动连接Socket
     */
    override fun startConnectSocket(): Observable<Boolean> =
        createObservableOnSubscribe<Boolean> {
            try {
                // With no dashcam record in use, no socket is opened, yet true is still emitted.
                if (!mDeviceInfoImpl.currentWifi().ssId.isNullOrEmpty()) {
                    mSocket = Socket()
                    mSocket?.connect(
                        InetSocketAddress(DeviceConstants.DEVICE_SOCKET_HOST, DeviceConstants.DEVICE_SOCKET_PORT),
                        mSocketTimeOut
                    )
                    mSocket?.tcpNoDelay = true
                    // The emitted value is whether the new socket ended up connected and not
                    // closed.
                    mIsRunning = mSocket?.run {
                        isConnected && !isClosed
                    } ?: false
                    it.onNext(mIsRunning)
                } else {
                    it.onNext(true)
                }
                it.onComplete()
            } catch (e: Exception) {
                reportLog(null, e)
                if (it.isDisposed) {
                    e.printStackTrace()
                } else {
                    it.onError(e)
                }
            }
        }

    /**
     * 停止Socket连接
     */
    override fun stopConnectSocket() {
        // Only the flag is cleared; the receive loop sees it within one read timeout and then
        // closes the socket itself.
        mIsRunning = false
    }

    /**
     * Counts the leading bytes that form whole UTF-8 characters: steps back over at most three
     * trailing continuation bytes (10xxxxxx), reads the lead byte's length from its high bits, and
     * cuts before that lead if bytes are still missing.
     */
    private fun completeUtf8Length(data: ByteArray): Int {
        var i = data.size - 1
        while (i >= 0 && data.size - i <= 3 && (data[i].toInt() and 0xC0) == 0x80) {
            i--
        }
        if (i < 0) {
            return data.size
        }
        val lead = data[i].toInt() and 0xFF
        val need = when {
            lead >= 0xF0 -> 4
            lead >= 0xE0 -> 3
            lead >= 0xC0 -> 2
            else -> 1
        }
        // Example: lead 0xF0 at size-2 needs 4 bytes but has 2, so i is returned; an ASCII last
        // byte needs 1 and gives data.size.
        return if (data.size - i < need) i else data.size
    }

}
