/*
 * Gathers string command codes, string and integer result codes, key strings and two host-derived
 * address getters in one Kotlin object, with no methods. Callers compare or pass these values
 * directly. The members are listed alphabetically by name, not by value, so the numeric codes are
 * not in order. Two members are computed on each read, and one array is built once. Two annotation
 * classes with no members finish the object.
 */
package com.lornenex.app.lib.device.config

/**
 * Command codes, status values and keys used when talking to the dashcam.
 */
object CmdCodeLorneNex {

    /**
     * Every const val is inlined into its callers at compile time. Changing a value therefore
     * needs every module that uses it to be rebuilt, or that module keeps the old string.
     */
    const val CMD_AI_COLLISION_DETECTION = "8210"
    const val CMD_AI_EVENT_DETECTION = "8211"
    const val CMD_AI_LOW_FRAME_RATE = "8212"
    const val CMD_AUDIO_NOISE_REDUCTION = "8207"
    const val CMD_AUDIO_SOUND = "2007"
    const val CMD_AUTO_RECORD = "2012"
    const val CMD_BRAND_LABEL_TAG = "2109"
    const val CMD_CABIN = "2115"
    const val CMD_CABIN_1 = "2351"
    const val CMD_CABIN_2 = "3123"
    const val CMD_CAR_PLATE_NUMBER = "2104"
    const val CMD_CAR_PLATE_NUMBER_LABEL_TAG = "2102"
    const val CMD_CERTIFICATION = "2221"
    const val CMD_CHANGE_CAMERA_PREVIEW = "3028"
    const val CMD_COLLISION_DETECTION = "2120"
    const val CMD_COLOR = "40001"
    /**
     * This is the string "200", while FILE_STATE_EXISTS is the Int 200. In Kotlin, "200" == 200
     * does not compile, and comparing them through Any is false, so a check must use the constant
     * of the matching type.
     */
    const val CMD_CONNECT_SUCCESS = "200"
    const val CMD_DATE_FORMAT = "2214"
    const val CMD_DATE_LABEL_TAG = "2108"
    const val CMD_DELETE_FILE = "4003"
    const val CMD_DEVICE_SUPPORT_CMD = "3002"
    const val CMD_DISPLAY_SET = "2211"
    const val CMD_EV = "10004"
    const val CMD_EVENT_VIDEO_UPLOAD = "2397"
    /**
     * The trailing underscore sets this name apart from CMD_EV. The two hold different codes,
     * "2005" and "10004", so they cannot be swapped. The same applies to CMD_MOTION_DETECTION_ and
     * CMD_MOTION_DETECTION.
     */
    const val CMD_EV_ = "2005"
    const val CMD_F1_NOTIFY_DISABLE = "2223"
    const val CMD_FORMAT_REMINDER = "3114"
    const val CMD_FORMAT_SDCARD = "3010"
    const val CMD_FREQUENCY = "3109"
    const val CMD_FRONT = "2105"
    const val CMD_FRONT_1 = "2113"
    /**
     * The numbered variants each hold a distinct code. "2303" here, "2305" in CMD_FRONT_4 and
     * "2220" in CMD_FRONT_3 are also the three entries of CMD_RESOLUTION_FI_SINGLE. If you edit
     * one of these values, that array does not follow, because it repeats the literals rather than
     * referring to these constants.
     */
    const val CMD_FRONT_2 = "2303"
    const val CMD_FRONT_3 = "2220"
    const val CMD_FRONT_4 = "2305"
    const val CMD_FRONT_5 = "2350"
    const val CMD_FRONT_INSIDE = "2301"
    const val CMD_FRONT_INSIDE_1 = "2127"
    const val CMD_FRONT_INSIDE_2 = "2304"
    const val CMD_FRONT_INSIDE_REAR = "2300"
    const val CMD_FRONT_REAR = "2302"
    const val CMD_FRONT_REAR_1 = "2219"
    const val CMD_FRONT_REAR_2 = "2129"
    const val CMD_FRONT_REAR_INTERIOR_INSIDE_REAR = "2364"
    const val CMD_GET_CAMERA_COUNT = "8073"
    const val CMD_GET_CAR_PLATE_NUMBER = "2204"
    const val CMD_GET_DASHCAM_STATE = "8300"
    const val CMD_GET_DEVICE_INFO = "8004"
    const val CMD_GET_FILE_LIST = "3015"
    const val CMD_GET_FW_VERSION_INFO = "2410"
    const val CMD_GET_GPS_INFO = "2217"
    const val CMD_GET_HANDLE_MODE_STATE = "30300"
    const val CMD_GET_LIVE_RESOLUTION_RATIO = "2233"
    const val CMD_GET_OPTION_LIST = "3031"
    const val CMD_GET_PREVIEW_INFO = "2231"
    const val CMD_GET_RAW_PICTURE = "2018"
    const val CMD_GET_SETTING_ITEM_LIST = "8200"
    const val CMD_GPS_AUTO = "2213"
    const val CMD_GPS_LABEL_TAG = "2110"
    const val CMD_GPS_SET = "10009"
    const val CMD_GPS_SWITCH = "3115"
    const val CMD_G_SENSOR = "10001"
    const val CMD_G_SENSOR_1 = "2011"
    const val CMD_HANDLE_GET_OPTION_LIST = "30310"
    const val CMD_HANDLE_SET_AUDIO_NOISE = "30318"
    const val CMD_HANDLE_SET_AUDIO_SWITCH = "30317"
    const val CMD_HANDLE_SET_EXPOSURE = "30320"
    const val CMD_HANDLE_SET_HDR = "30322"
    const val CMD_HANDLE_SET_INTERVAL_RECORDING = "30313"
    const val CMD_HANDLE_SET_IR_LED = "30316"
    const val CMD_HANDLE_SET_LABEL = "30324"
    const val CMD_HANDLE_SET_LABEL_BRAND = "30326"
    const val CMD_HANDLE_SET_LABEL_TIME = "30325"
    const val CMD_HANDLE_SET_LOOP_RECORDING = "30314"
    const val CMD_HANDLE_SET_OIS = "30319"
    const val CMD_HANDLE_SET_RECORDING_LED = "30321"
    const val CMD_HANDLE_SET_RESOLUTION = "30312"
    const val CMD_HANDLE_SET_ROTATE = "30323"
    const val CMD_HANDLE_SET_TIME_LAPSE_RECORDING = "30315"
    const val CMD_HANDLE_SET_UP = "30311"
    const val CMD_HDR_F_C = "2353"
    const val CMD_HDR_TIME_GET = "2394"
    const val CMD_HDR_TIME_SET_INFO = "2392"
    const val CMD_HDR_TIME_SET_STR = "2393"
    const val CMD_HEARTBEAT = "3016"
    const val CMD_HUD_INFO = "2391"
    const val CMD_IMAGE_COLOR = "10002"
    const val CMD_INTERIOR_MIRROR = "2310"
    const val CMD_IR_LED = "8204"
    const val CMD_IR_LED_E360 = "8500"
    const val CMD_IR_LED_E360_FRONT = "8501"
    const val CMD_IR_LED_E360_INTER = "8502"
    const val CMD_LABEL_TAG = "10005"
    const val CMD_LANGUAGE_SET = "3008"
    const val CMD_LCD_BRIGHTNESS = "2390"
    const val CMD_LEFT_RIGHT = "2131"
    const val CMD_LIVE_BIT_RATE = "2014"
    const val CMD_LIVE_PREVIEW = "2015"
    const val CMD_LIVE_URL = "2019"
    const val CMD_LIVE_VIDEO_BIT_RATE = "2013"
    const val CMD_LOOP_RECORD = "2003"
    const val CMD_LOW_BIT_RATE_RECORDING = "2122"
    const val CMD_LOW_FRAME_RECORDING = "2123"
    const val CMD_LOW_FRAME_RECORDING_1 = "2125"
    const val CMD_MANUALLY_SET_DATE_TIME = "3005"
    const val CMD_MAX_RECORD_TIME = "2009"
    const val CMD_MILEAGE_ANALYSIS = "2330"
    const val CMD_MIRROR = "10012"
    const val CMD_MODE_CHANGE = "3001"
    const val CMD_MOTION_DETECTION = "2121"
    const val CMD_MOTION_DETECTION_ = "2006"
    const val CMD_MOTION_DETECTION_PRE_RECORD = "8205"
    const val CMD_MSG_PUSH = "2396"
    const val CMD_N5_HDR = "10013"
    const val CMD_N5_SETTING_EXPOSURE_CABIN_F = "2332"
    const val CMD_N5_SETTING_EXPOSURE_CABIN_R = "2331"
    const val CMD_N5_SETTING_FRONT_FCABIN_INSERT_REAR = "2362"
    const val CMD_N5_SETTING_FRONT_FCABIN_NO_REAR = "2363"
    const val CMD_N5_SETTING_FRONT_FCABIN_RCABIN_REAR = "2360"
    const val CMD_N5_SETTING_FRONT_FCABIN_REAR = "2361"
    const val CMD_N5_SETTING_MIRROR_CABIN_F = "2311"
    const val CMD_N5_SETTING_MIRROR_CABIN_R = "2312"
    const val CMD_N5_SETTING_ROTATE_FRONT_FCABIN = "2340"
    const val CMD_N5_SETTING_ROTATE_RCABIN_REAR = "2341"
    const val CMD_OTA_UPDATE_FRONT = "2228"
    const val CMD_OTA_UPDATE_REAR = "2229"
    const val CMD_PARKING_MODE = "2101"
    const val CMD_PARKING_MODE_COLLISION_DETECTION = "2126"
    const val CMD_PARKING_MODE_LOW_LIGHT_NIGHT_VISION = "2124"
    const val CMD_PRIVACY_MODE = "2380"
    const val CMD_PROMPT_TONE = "10006"
    const val CMD_QUERY_FILE_INFO = "30150"
    const val CMD_QUERY_MILEAGE_FILE = "10015"
    const val CMD_REAR = "2112"
    const val CMD_REAR_1 = "2128"
    const val CMD_REAR_2 = "2352"
    const val CMD_REAR_HDR = "2320"
    const val CMD_REAR_MIRROR = "2205"
    const val CMD_RECORDING_TIME = "2016"
    const val CMD_REMOTE_CONTROL = "8208"
    /**
     * This is a negative code kept as a string, so it must be matched with string equality, not
     * parsed and compared numerically against the positive command codes.
     */
    const val CMD_REQUEST_RESULT_REFUSE = "-22"
    const val CMD_RESET_DEFAULT = "3011"
    const val CMD_RESOLUTION_F1 = "10010"
    const val CMD_RESOLUTION_MULTI = "10008"
    const val CMD_RESOLUTION_RATIO = "2002"
    const val CMD_RESTART_WIFI = "3018"
    const val CMD_ROTATE_DISPLAY = "2106"
    const val CMD_ROTATION_DISPLAY = "10003"
    const val CMD_SCREENSAVER_SET = "3107"
    const val CMD_SD_SIZE = "8018"
    const val CMD_SD_STATUS = "3024"
    const val CMD_SETTING_BATTERY_MANAGER = "2226"
    const val CMD_SETTING_BATTERY_VOLTAGE = "2227"
    const val CMD_SETTING_WIFI_AUTO_OFF = "2225"
    const val CMD_SETTING_WIFI_INFO = "3029"
    const val CMD_SETTING_WIFI_MODE = "2212"
    const val CMD_SETTING_WIFI_WITH_POWER_ON = "2222"
    const val CMD_SET_DASHCAM_STATE = "8301"
    const val CMD_SET_GMT = "8201"
    const val CMD_SET_RECORD_STATE = "2001"
    const val CMD_SET_TIME = "3006"
    const val CMD_SOCKET_RESULT = "3020"
    const val CMD_SPEECH_RECOGNITION = "8203"
    const val CMD_SPEED_LABEL_TAG = "2111"
    const val CMD_SPEED_UNIT = "3105"
    const val CMD_STATUS_INFO = "3014"
    const val CMD_STATUS_LIGHT = "2119"
    const val CMD_ST_WT_AUTO_SWITCH = "3106"
    const val CMD_SUPPORT_AR = "2230"
    const val CMD_SYSTEM_INFO = "3012"
    const val CMD_TAKE_PICTURE = "2017"
    const val CMD_TAKE_PICTURE_RESOLUTION_RATIO = "1002"
    const val CMD_TAKE_PICTURE_SURPLUS = "1004"
    const val CMD_TIME_DATE = "10007"
    const val CMD_TIME_FORMAT = "2215"
    const val CMD_TIME_LAPSE = "2114"
    const val CMD_TIME_SYNC = "3116"
    const val CMD_TIME_WATER = "2008"
    const val CMD_UPWARD_DOWNWARD = "2130"
    const val CMD_VIDEO_TO_ONE = "2218"
    const val CMD_VOICE_CONTENT = "8206"
    const val CMD_VOICE_REMINDER = "2216"
    const val CMD_VOLUME_SET = "3108"
    const val CMD_VR_CONTROL = "8401"
    const val CMD_VR_GET_SUPPORT = "8403"
    const val CMD_WARNING_TONE_POWER_ABNORMAL_STOP_RECORDING_REMINDER = "2210"
    const val CMD_WARNING_TONE_POWER_FILE_LOCKED_SOUND = "2208"
    const val CMD_WARNING_TONE_POWER_FORMAT_SOUND = "2209"
    const val CMD_WARNING_TONE_POWER_KEY_SOUND = "2207"
    const val CMD_WARNING_TONE_POWER_ON_SOUND = "2206"
    const val CMD_WDR = "2004"
    const val CMD_WIFI_INFO = "10011"
    const val CMD_WIFI_PASSWORD = "3004"
    /**
     * These three are plain key and value strings, not numeric codes. CREATE_DATA_TYPE reads as
     * the key, and CREATE_MIFI and CREATE_WIFI read as two values stored under it.
     */
    const val CREATE_DATA_TYPE = "dashcam_create_type"
    const val CREATE_MIFI = "dashcam_create_mifi"
    const val CREATE_WIFI = "dashcam_create_wifi"
    const val DETECTION_CAMERA_SET = "2395"
    const val DISABLE_AUTO_BITRATE = "8000"
    const val ENABLE_AUTO_BITRATE = "8001"
    /**
     * These are Int values, unlike the string codes around them. For example, a status of 404
     * matches FILE_STATE_NOT_FOUND only when it is held as an Int.
     */
    const val FILE_STATE_EXISTS = 200
    const val FILE_STATE_NOT_FOUND = 404
    /**
     * These are single-letter string values. INTER holds "C", so code that builds or splits these
     * tags must use the constant, not the first letter of its name.
     */
    const val FRONT = "F"
    const val INTER = "C"
    const val REAR = "R"
    /**
     * "0" and "1" here equal SWITCH_OFF and SWITCH_ON, and "1" also equals
     * WIFI_RET_RECORD_STARTED. A raw value alone cannot tell these apart, so the command or field
     * it came with decides which meaning applies.
     */
    const val RESOLUTION_480_INDEX = "0"
    const val RESOLUTION_720_INDEX = "1"
    /**
     * The SD card states are Ints from 0 to 5, with each number used once. SDCARD_FULL_STATUS is a
     * separate string code.
     */
    const val SDCARD_ERROR = 4
    const val SDCARD_FULL = 1
    /**
     * "-11" is a string and does not equal the Int SDCARD_FULL (1), nor WIFI_RET_SDCARD_FULL
     * ("-7"). Each of the three belongs to a different set of codes.
     */
    const val SDCARD_FULL_STATUS = "-11"
    const val SDCARD_NORMA = 0
    const val SDCARD_NOT_INSERT = 2
    const val SDCARD_REMOVE = 3
    const val SDCARD_WRITE_ERROR = 5
    /**
     * This is the on/off pair given as strings, so a Boolean must be mapped to "1" or "0" before
     * it is compared with these.
     */
    const val SWITCH_OFF = "0"
    const val SWITCH_ON = "1"
    const val VERSION_LOCATION_MIFI = "MIFI"
    /**
     * The disable value "5" is greater than the enable value "4", so order or size says nothing
     * about the state here, and matching must be exact.
     */
    const val WIFI_AUDION_STATE_DISABLE = "5"
    const val WIFI_AUDIO_STATE_ENABLE = "4"
    /**
     * This is a getter, not const, so it reads DeviceConstants.DEVICE_HOST on every access and
     * returns whatever that holds at that moment.
     */
    val WIFI_BASE_DEVICE_HOST get() = DeviceConstants.DEVICE_HOST
    val WIFI_BASE_URL get() = "http://" + DeviceConstants.DEVICE_HOST
    /**
     * This is a key string, not a code. Callers use it to look up the stored SSID.
     */
    const val WIFI_CONNECTED_SSID_KEY = "device_connected_ssid"
    /**
     * The result codes are strings. Positive values such as "1" to "12" sit beside negative ones,
     * and some share text with other constants, as "1" does with SWITCH_ON.
     */
    const val WIFI_RET_CARD_INSERT = "9"
    const val WIFI_RET_CARD_REMOVE = "10"
    const val WIFI_RET_DISCONNECT = "3"
    const val WIFI_RET_EMERGENCY_REC_STARTED = "11"
    const val WIFI_RET_EMERGENCY_REC_STOPPED = "12"
    const val WIFI_RET_POWER_OFF = "6"
    const val WIFI_RET_RECORD_STARTED = "1"
    const val WIFI_RET_RECORD_STOPPED = "2"
    /**
     * The negative result codes "-7", "-8" and "-9" are separate from the SD card Ints above and
     * from SDCARD_FULL_STATUS "-11".
     */
    const val WIFI_RET_SDCARD_FULL = "-7"
    const val WIFI_RET_SDCARD_SLOW = "-9"
    const val WIFI_RET_SDCARD_WR_ERROR = "-8"
    const val WIFI_RET_SENSOR_NUM_CHANGED = "8"

    // Resolution command codes of single-lens F1 devices
    val CMD_RESOLUTION_FI_SINGLE = arrayOf("2220", "2303", "2305")

    /**
     * SOURCE retention means the compiler discards this annotation. It cannot be read through
     * reflection at run time, and since it declares no allowed values, it constrains nothing by
     * itself.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class RecordState

    /**
     * This has the same source-only retention and empty body as RecordState, so it enforces no set
     * of values.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class QualityState
}
