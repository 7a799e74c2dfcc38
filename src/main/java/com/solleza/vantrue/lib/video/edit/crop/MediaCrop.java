package com.solleza.vantrue.lib.video.edit.crop;

import android.content.Context;

import java.util.List;

import com.lornenex.app.lib.media.crop.ExecuteProgress;

import io.reactivex.rxjava3.core.Observable;

/**
 * All calls go to the single YQMediaCrop instance. Only the Context passed on the first call is
 * kept; later Contexts are ignored.
 */
public class MediaCrop {
    /**
     * 取消裁剪
     *
     * @param context
     */
    public void cancel(Context context) {
        // The instance is shared, so this cancels whatever native task is running, whichever
        // caller started it.
        YQMediaCrop.getInstance(context).cancel();
    }

    /**
     * 裁剪视频
     *
     * 裁剪指定的视频文件（文件名：时间_随机数_crop.mp4）
     *
     * @param context
     * @param startTimeMs 开始时间（ms）
     * @param endTimeMs   结束时间（ms）
     * @param srcPath     源文件路径
     * @param folderName  文件夹名称
     * @param childName   文件夹子文件夹名称
     * @return 裁剪完的文件
     */
    public Observable<String> trimVideo(Context context, long startTimeMs, long endTimeMs, String srcPath, String folderName,
                                  String childName) {
        return YQMediaCrop.getInstance(context).trimVideo(startTimeMs, endTimeMs, srcPath, folderName, childName);
    }

    /***
     * 执行so裁剪
     * @param ffmpegCommand 裁剪命令
     * @return 执行
     */
    public Observable<ExecuteProgress> trimVideo(Context context, List<String> ffmpegCommand) {
        return YQMediaCrop.getInstance(context).trimVideo(ffmpegCommand);
    }
}
