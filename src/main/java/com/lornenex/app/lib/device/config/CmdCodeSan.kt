/*
 * Keeps device command codes as string constants, alongside a few process-wide mutable settings,
 * in one singleton. Because the codes are const val, Kotlin inlines them into each caller at
 * compile time, so a changed value only reaches code recompiled against it. Several names share
 * one code, so anything that switches on the code cannot tell those names apart.
 */
package com.lornenex.app.lib.device.config

object CmdCodeSan {

    /**
     * Shared by every user of the singleton; it starts false and stays so until some code assigns
     * it.
     */
    var isMulCam = false//是否多路
    /**
     * Starts empty and holds whatever version text is assigned later.
     */
    var DVR_VERSION = ""
    var supportJpKeywordForSunMu = false
    var supportSocketForSunMu = false

    /**
     * These start values are Int, unlike the string codes elsewhere in the object; they are 0, 3
     * and 5.
     */
    const val S2_CAM_PIP_FRONT_START= 0
    const val S2_CAM_PIP_FRONT_CABIN_START= 3
    const val S2_CAM_PIP_DUAL_START = 5

    /**
     * The style values are the strings "0" to "2", so they must be compared as strings, not
     * against the Int start values above.
     */
    const val S2_PIP_STYLE_DUAL = "0"
    const val S2_PIP_STYLE_FRONT_CABIN = "1"
    const val S2_PIP_STYLE_FRONT = "2"

    const val CMD_COLOR = "40001"

    const val CMD_RESOLUTION_RATIO_1 = "200201"

    const val CMD_RESOLUTION_RATIO_2 = "200202"
    const val CMD_RESOLUTION_RATIO_3 = "2132"
    /**
     * This is an alias, not a separate literal: it always equals CMD_RESOLUTION_RATIO_3, so
     * editing that constant changes both.
     */
    const val CMD_DUAL_MOVIE_SIZE = CMD_RESOLUTION_RATIO_3

    //普通前路
    const val CMD_MOVIE_FRONT_SIZE = "3122"
    //车内
    const val CMD_MOVIE_FRONT_CABIN_SIZE = "3120"

    /**
     * Both names resolve to "2002", so a handler switching on the code sees one case for
     * resolution and for PIP style changes.
     */
    const val CMD_RESOLUTION_RATIO = "2002"
    const val CMD_CHANGE_PIP_STYLE_DPI = "2002"

    const val CMD_EV = "10004"
    const val CMD_G_SENSOR = "10001"
    const val CMD_G_SENSOR_1 = "2011"
    const val CMD_ROTATION_DISPLAY = "10003"
    const val CMD_IMAGE_COLOR = "10002"
    const val CMD_LABEL_TAG = "10005"
    const val CMD_GPS_SET = "10009"
    const val CMD_WIFI_INFO = "10011"
    const val CMD_N5_SETTING_MIRROR = "10012"
    const val CMD_QUERY_MILEAGE_FILE = "10015"
    /**红绿信号等*/
    const val CMD_STATUS_LIGHT = "2119"
    /**
     * Like the pair above, these two names share one code, "2007".
     */
    const val CMD_AUDIO_SWITCH = "2007"
    const val CMD_SPEECH_RECOGNITION = "2007"
    const val CMD_SPEECH_RECOGNITION_1 = "8203"
    const val CMD_PROMPT_TONE = "10006"
    /**碰撞侦测*/
    const val CMD_COLLISION_DETECTION = "2120"
    /**移动侦测*/
    const val CMD_MOTION_DETECTION = "2121"
    const val CMD_MOTION_DETECTION_ = "2006"
    const val CMD_LOW_FRAME_RECORDING = "3125"
    const val CMD_LOW_FRAME_RECORDING_1 = "2123"

    /**低码率录制*/
    const val CMD_LOW_BIT_RATE_RECORDING = "2122"
    const val CMD_PARKING_MODE_LOW_LIGHT_NIGHT_VISION = "2124"

    const val CMD_CERTIFICATION = "2221"
    const val CMD_LANGUAGE_SET = "3008"
    const val CMD_RESET_DEFAULT = "3011"//恢复出厂设置
    const val CMD_SYSTEM_INFO = "3012"
    const val CMD_SD_SIZE = "8018"//SD(TF)卡空间信息
    const val CMD_RESOLUTION_F1 = "10010"
    const val CMD_RESOLUTION_MULTI = "10008"

    const val CMD_FORMAT_SDCARD = "3010"//SD卡格式化
    const val CMD_FORMAT_REMINDER = "3114"
    /**手动调时间*/
    const val CMD_MANUALLY_SET_DATE_TIME = "3005"
    const val CMD_TIME_WATER = "2008"
    /**自动时间同步*/
    const val CMD_TIME_SYNC = "3116"
    const val CMD_WIFI_PASSWORD = "3004"
    /**屏保设置*/
    const val CMD_SCREENSAVER_SET = "3107"
    const val CMD_VOLUME_SET = "3108"
    const val CMD_FREQUENCY = "3109"
    const val CMD_SPEED_UNIT = "3105"
    const val CMD_S2_SYNC_TIME_ZONE = "3104"
    const val CMD_GPS_SWITCH = "3115"
    const val CMD_S2_SYNC_APP_STATE = "3117"
    /**
     * These literals match CMD_MOVIE_FRONT_CABIN_SIZE ("3120") and CMD_MOVIE_FRONT_SIZE ("3122")
     * but are written separately, so changing one leaves the other as it was.
     */
    const val CMD_FRONT_INSIDE = "3120"
    const val CMD_FRONT = "3122"
    const val CMD_CABIN = "3123"
    const val CMD_IR_LED = "3126"
    const val CMD_QUERY_MODE = "3037"

    const val CMD_WARNING_TONE_POWER_ON_SOUND = "3130"
    const val CMD_WARNING_TONE_POWER_KEY_SOUND = "3131"
    const val CMD_WARNING_TONE_POWER_FILE_LOCKED_SOUND = "3132"
    const val CMD_WARNING_TONE_POWER_FORMAT_SOUND = "3133"
    const val CMD_WARNING_TONE_POWER_ABNORMAL_STOP_RECORDING_REMINDER = "3134"

    const val CMD_LOOP_RECORD = "2003"
    const val CMD_WDR = "2004"
    const val CMD_FRONT_1 = "2005"
    const val CMD_FRONT_2 = "2105"
    const val CMD_FRONT_3 = "2113"
    const val CMD_FRONT_4 = "2117"
    const val CMD_FRONT_REAR_2 = "2129"
    const val CMD_UPWARD_DOWNWARD = "2130"
    const val CMD_LEFT_RIGHT = "2131"
    const val CMD_REAR = "2112"
    const val CMD_REAR_1 = "2128"
    const val CMD_REAR_2 = "2125"
    const val CMD_REAR_MIRROR = "2205"
    const val CMD_TIME_LAPSE = "2114"

    const val CMD_CAR_PLATE_NUMBER_LABEL_TAG = "2102"
    const val CMD_CAR_PLATE_NUMBER = "2104"
    const val CMD_DATE_LABEL_TAG = "2108"
    const val CMD_BRAND_LABEL_TAG = "2109"
    const val CMD_GPS_LABEL_TAG = "2110"
    const val CMD_SPEED_LABEL_TAG = "2111"

    /**旋转摄像头*/
    const val CMD_ROTATE_DISPLAY = "2106"

    /**
     * 停车录制开关
     */
    const val CMD_PARKING_MODE = "2101"

    const val CMD_F1_NOTIFY_DISABLE = "2223"

    const val CMD_DISPLAY_SET = "2211"
    const val CMD_SETTING_WIFI_MODE = "2212"
    const val CMD_GPS_AUTO = "2213"
    const val CMD_DATE_FORMAT = "2214"
    const val CMD_SETTING_WIFI_WITH_POWER_ON = "2222"
    const val CMD_SETTING_WIFI_AUTO_OFF = "2225"
    const val CMD_SETTING_BATTERY_MANAGER = "2226"
    const val CMD_PRIVACY_MODE = "2380"

    const val CMD_PIP_STYLE_CHANGE = "3028"

    /**
     * These codes form a pair that differs only in the last digit: "8000" disables and "8001"
     * enables.
     */
    const val DISABLE_AUTO_BITRATE = "8000"
    const val ENABLE_AUTO_BITRATE = "8001"

    /**
     * These two codes sit in the 6000 range, apart from every other series here.
     */
    const val SUNMU_CMD_LIVE_VIEW_DPI = "6001"
    const val SUNMU_CMD_BUILD_NUMBER = "6002"

}
