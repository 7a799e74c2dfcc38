package com.solleza.vantrue.lib.video.edit.crop;

import java.util.List;

import com.lornenex.app.lib.media.crop.ExecuteProgress;

import io.reactivex.rxjava3.core.Observable;

/**
 * Trimming operations backed by native libraries; every result, including the output path, is
 * delivered through an Observable rather than returned directly.
 */
public interface IMediaCrop {
    /**
     * 裁剪视频
     *
     * 裁剪指定的视频文件（文件名：时间_随机数_crop.mp4）
     *
     * @param startTimeMs 开始时间（ms）
     * @param endTimeMs   结束时间（ms）
     * @param srcPath     源文件路径
     * @param folderName  文件夹名称
     * @param childName   文件夹子文件夹名称
     * @return 裁剪完的文件
     */
    Observable<String> trimVideo(long startTimeMs, long endTimeMs, String srcPath, String folderName, String childName);

    /***
     * 执行so裁剪
     * @param ffmpegCommand 裁剪命令
     * @return 执行
     */
    Observable<ExecuteProgress> trimVideo(List<String> ffmpegCommand);

    /**
     * 执行单个命令
     *
     * @param command ffmpeg 命令
     * @return 执行进度
     */
    Observable<ExecuteProgress> ffmpegCmd(String[] command);
}
