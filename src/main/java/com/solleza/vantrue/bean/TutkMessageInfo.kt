/*
 * Holds a single status code for a dashcam connection handled over the MQTT and TUTK layers.
 * Equality depends on that code alone. The companion object defines every code status can take:
 * connection states, P2P connect results, network lost and available events, and result codes. The
 * DashcamState IntDef gives source-only lint checking for a subset of the states.
 */
package com.solleza.vantrue.bean

import androidx.annotation.IntDef

/**
 * The default of -1 matches none of the constants below, so it marks a status that has not been
 * set yet.
 */
data class TutkMessageInfo(
    /**
     * see [DashcamState]
     */
    var status: Int = -1
) {

    /**
     * All of these codes share one Int space and no two collide: states use 1 to 9 and 17 to 19,
     * P2P results use -90, -91 and 16, network events use 20 and 21, and result codes use 144 to
     * 148.
     */
    companion object {
        /**
         * 离线(MQTT层 离线)
         */
        const val DASHCAM_STATE_OFFLINE_MQTT = 3

        /**
         * 离线(TUTK层 离线)
         */
        const val DASHCAM_STATE_OFFLINE_TUTK = 4

        /**
         * 建立连接中
         */
        const val DASHCAM_STATE_CONNECTING = 5

        /**
         *   4GWIFI环境 网络环境有，但是3s的时候去连接还是连接失败
         */
        const val DASHCAM_STATE_MQTT_CONNECT_FAIL = 17

        /**
         *   4GWIFI环境 第一次连接 1s mqtt长连接连接上 3s判断连接结果为失败
         */
        const val DASHCAM_STATE_MQTT_WAKEUP_FAIL = 18

        /**
         *   4GWIFI环境 网络状态不认为是丢失 但是网络环境质量差 socket连接上服务器后 又断开与服务器的 socket连接
         */
        const val DASHCAM_STATE_TUTK_CONNECT_FAIL = 19

        /**
         *   连接中（mqtt连接中 没有连接上）
         */
        const val DASHCAM_STATE_WIFI_CONNECTING = 6

        /**
         * 网络环境有
         */
        const val DASHCAM_STATE_WIFI_ONLINE = 7

        /**
         * 4GWIFI环境 网络环境有，初始量化连接连接不上的时候会给出提示建立通道中，此时TUTK层连接已经是断开状态
         */
        const val DASHCAM_STATE_NET_ERROR = 8

        /**
         *   4GWIFI环境 验证网络环境的时候tutk连接掉线 消息信息对象DashCamType 为null
         */
        const val DASHCAM_STATE_TUTK_NOT_CONNECT = 9

        /**
         * 已连接（4G)
         */
        const val DASHCAM_STATE_ONLINE_MQTT = 1

        /**
         *  在线(TUTK层 已连接 在线）
         */
        const val DASHCAM_STATE_ONLINE_TUTK = 2

        /**
         * 直播（TUTK) 连接失败
         */
        const val P2P_CONNECT_STATUS_FAIL = -90


        /**
         *  重试tutk连接失败
         */
        const val P2P_CONNECT_STATUS_RETRY_FAIL = -91


        /**
         *  tutk连接状态 success
         */
        const val P2P_CONNECT_STATUS_SUCCESS = 16


        /**
         * TUTK 网络无效时 通道断开
         */
        const val TUTK_NET_LOST = 20

        /**
         * TUTK 网络恢复时
         */
        const val TUTK_NET_AVAILABLE = 21


        /**
         * result code 4GWIFI设备上lose的时候tutk连接对象(dashCam)是空的
         */
        const val RESULT_CODE_TUTK_OFFLINE = 144

        /**
         *  mqtt连接状态为false的时候
         *  TUTK连接的时候检测到有实时流连接实例
         */
        const val RESULT_CODE_MQTT_OFFLINE = 145

        /**
         *   网络重连的时候接口 （checkTutkConnect）出错的情况下 认为在线
         */
        const val RESULT_CODE_TUTK_ONLINE = 146

        /**
         *   socket http连接失败
         */
        const val RESULT_CODE_SOCKET_HTTP_FAIL = 147

        /**
         *   Tutk防抖动逻辑 连接成功以后就是 mqtt已连接 实时流连接有效 就认为后面实时流没有马上掉线
         */
        const val RESULT_CODE_TUTK_STREAM = 148


        /**
         * Only seven codes are listed here, so lint flags any other constant, such as
         * DASHCAM_STATE_WIFI_CONNECTING, that is passed where DashcamState is expected. SOURCE
         * retention means the annotation is gone after compilation.
         */
        @Retention(AnnotationRetention.SOURCE)
        @IntDef(
            DASHCAM_STATE_ONLINE_MQTT,
            DASHCAM_STATE_ONLINE_TUTK,
            DASHCAM_STATE_OFFLINE_MQTT,
            DASHCAM_STATE_OFFLINE_TUTK,
            DASHCAM_STATE_CONNECTING,
            DASHCAM_STATE_WIFI_ONLINE,
            DASHCAM_STATE_TUTK_CONNECT_FAIL,
        )
        annotation class DashcamState
    }


    /**
     * The generated hashCode also uses only status, because it is the sole constructor property,
     * so equals and hashCode stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TutkMessageInfo) return false
        return status == other.status
    }
}
