/*
 * Gathers shared string constants for cache and export folder names, sub-folder names, file
 * extensions and log-file name endings. The extension constants hold no leading dot, so callers
 * add the separator themselves. The log constants already begin with an underscore and end in
 * ".log", so they are appended directly to a base name. Some values repeat under different names,
 * for example "jpg" and "pdf", and can be changed independently of each other.
 */
package com.lornenex.app.lib.device.module;

public class FileConfig {
    public static final String PARENT_PATH_IMAGE = "IMAGE"; //缓存图片父文件夹名称
    public static final String PARENT_PATH_VIDEO = "VIDEO"; //缓存视频文件夹名称
    public static final String PARENT_PATH_SDCARD = "SDCARD"; //SDCARD 常规文件下载文件夹
    public static final String PARENT_PATH_EXPORT = "EXPORT"; //视频导出文件夹

    public static final String CHILD_PATH_PHOTO = "Photo";//拍照存放图片文件夹名字
    public static final String CHILD_PATH_NORMAL = "NORMAL";//SDcard上 普通视频目录文件夹名字
    public static final String CHILD_PATH_EVENT = "Event";//SDcard上 事件目录文件夹名字
    public static final String CHILD_PATH_PARKING = "Parking";//SDcard上 停车监控目录文件夹名字
    public static final String CHILD_PATH_OTA = "OTA";//OTA存放ota文件夹名字
    public static final String CHILD_PATH_JPG = "jpg";//图片文件后缀名

    public static final String CHILD_PATH_PDF = "pdf";//pdf文件夹后缀名

    /**
     * This value has URL query-string form, beginning with "?", so it is appended to a path or URL
     * rather than used as a folder name.
     */
    public static final String VIDEO_THUMBNAIL_PATH = "?custom=1&cmd=4001";

    public static final String CACHE_PATH_VIDEO_DOWNLOAD = "video_download";//文件缓存文件夹名字


    public static final String FILE_SUFFIX_DOWNLOAD = "download";//下载后缀名
    public static final String FILE_SUFFIX_TEMP = "temp"; //临时
    public static final String FILE_SUFFIX_MP4 = "mp4";//视频格式
    public static final String FILE_SUFFIX_JPG = "jpg";//图片格式
    public static final String FILE_SUFFIX_PNG = "png";//图片格式

    public static final String FILE_SUFFIX_PDF = "pdf";//pdf文件

    /**
     * These three endings differ only in their middle word. A file's role is told apart by which
     * of them ends its name.
     */
    public static final String FILE_SUFFIX_CRASH_LOG = "_crash.log";//崩溃日志文件
    public static final String FILE_SUFFIX_CONSOLE_LOG = "_console.log";//console输出日志文件
    public static final String FILE_SUFFIX_CUSTOM_LOG = "_custom.log";//自定义日志文件


}
