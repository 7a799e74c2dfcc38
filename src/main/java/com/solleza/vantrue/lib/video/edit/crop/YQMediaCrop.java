/*
 * Runs FFmpeg commands through the native libraries loaded here, as a lazily created singleton
 * that hands every result back through RxJava Observables. Progress reaching the static
 * onProgressCallback is wrapped in a Message and posted to an EventHandler on the calling thread's
 * Looper, or on the main Looper. Its handleMessage sends running, finished and cancelled states to
 * setProgress and every other state to setError. Both forward to the one shared ffmpegListener,
 * which the ExecuteProgress streams install before runFFmpegCmd and clear afterwards, so a second
 * stream started meanwhile replaces the first one's listener. trimVideo(long, ...) builds its own
 * stream-copy command and emits only the output path.
 */
package com.solleza.vantrue.lib.video.edit.crop;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.lordenor.lib.utils.LogUtils;
import com.lordenor.lib.widget.DateUtil;

import java.io.File;
import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.lornenex.app.lib.media.crop.ExecuteProgress;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

final class YQMediaCrop implements IMediaCrop {
    /**
     * Log tag used by trimVideo when a trim ends in any state other than STATE_FINISH.
     */
    public static final String TAG = "FFMPEG";
    // 裁剪状态
    private static final int STATE_INIT = 0;
    private static final int STATE_RUNNING = 1;
    private static final int STATE_FINISH = 2;
    /**
     * EventHandler sends STATE_INIT, STATE_ERROR and any code outside these five to setError
     * rather than setProgress.
     */
    private static final int STATE_ERROR = 3;
    private static final int STATE_CANCEL = 4;

    /**
     * Rebuilt on every getHandler call, so it always holds the handler for the most recent
     * caller's Looper.
     */
    private static EventHandler mEventHandler;
    /**
     * volatile so the unlocked first check in getInstance sees a fully built object.
     */
    private static volatile YQMediaCrop instance;
    /**
     * Only the Context passed to the first getInstance call is kept, and later contexts are
     * ignored; it supplies the app-specific folder on Android 11 and above.
     */
    private final Context mContext;
    private MediaScannerConnection mScannerConnection;
    /**
     * Single listener slot shared by every stream: setExecuteListener and onClean write it, and
     * setProgress and setError read it.
     */
    private IFFmpegListener ffmpegListener;

    private YQMediaCrop(Context context) {
        mContext = context;
    }

    /**
     * 在当前线程的 Looper 上创建事件处理器，没有则使用主线程的 Looper
     *
     * @return
     */
    private static Handler getHandler() {
        // The static handler field is written under the class lock; if getInstance has not run
        // yet, the handler wraps a null instance and drops every message.
        synchronized (YQMediaCrop.class) {
            Looper looper;
            if ((looper = Looper.myLooper()) != null) {
                mEventHandler = new EventHandler(instance, looper);
            } else if ((looper = Looper.getMainLooper()) != null) {
                mEventHandler = new EventHandler(instance, looper);
            } else {
                mEventHandler = null;
            }
            return mEventHandler;
        }
    }

    /**
     * Double-checked locking: a second thread that gets past the first check finds the instance
     * already set once it holds the lock.
     */
    public static YQMediaCrop getInstance(Context context) {
        if (instance == null) {
            synchronized (YQMediaCrop.class) {
                if (instance == null) {
                    instance = new YQMediaCrop(context);
                }
            }
        }
        return instance;
    }

    static {
        // Both libraries are loaded when the class initializes, before any native method can run;
        // if a load fails, the class cannot be used.
        System.loadLibrary("yqffmpeg");
        System.loadLibrary("yqvideo_crop");
    }

    /**
     * trimVideo reads its return value as the final state code and compares it with STATE_FINISH.
     */
    private native int runFFmpegCmd(String[] cmd);

    public native void cancelTask(int type);

    /**
     * arg1 and arg2 are set only for STATE_RUNNING; for example, (40, 120000, 1) reaches the
     * listener as onProgress(1, 120000, 40), while finish and cancel arrive with both values at 0.
     */
    public static void onProgressCallback(int progress, int duration, int state) {
        Message message = new Message();
        message.what = state;
        if (state == STATE_RUNNING) {
            message.arg1 = progress;
            message.arg2 = duration;
        }

        // Posting the message means the listener runs on the handler's Looper thread, not on the
        // thread that called this method.
        getHandler().sendMessage(message);
    }

    public void cancel() {
        cancelTask(1);
    }

    @Override
    public Observable<String> trimVideo(long startTimeMs, long endTimeMs, String srcPath, String folderName,
                                  String childName) {
        // The subscribeOn nearest the source wins, so the work runs on the io scheduler and the
        // path is delivered on the main thread.
        return Observable.<String>create(e -> {
            try {
                // 创建媒体存储文件夹
                File docsFolder = null;
                // Android 11 and above write to the app's Downloads/childName and ignore
                // folderName; older versions write to DCIM/folderName/childName.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // android 11 公共目录不能直接进行文件的读写操作
                    docsFolder = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), File.separator + childName);
                } else {
                    docsFolder = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM), folderName + File.separator + childName);
                }
                if (!docsFolder.exists()) {
                    docsFolder.mkdirs();
                }
                String videosDir = docsFolder.getAbsolutePath();

                // 这里以 ms 为单位的时间戳

                List<String> commandVector = new ArrayList<>();
                commandVector.add("ffmpeg");
                // -y lets ffmpeg overwrite an existing file that has the same output name.
                commandVector.add("-y");
                // trim 已经知道开始和结束时间了
                commandVector.add("-ss");
                // Milliseconds are turned into float seconds before formatting, e.g. 65500 becomes
                // 65.5.
                commandVector.add(DateUtil.convertSecondsToTime((float) startTimeMs / 1000));
                commandVector.add("-to");
                commandVector.add(DateUtil.convertSecondsToTime((float) endTimeMs / 1000));
                // Because -ss, -to and -accurate_seek come before -i, ffmpeg applies them to
                // srcPath as input options.
                commandVector.add("-accurate_seek");
                commandVector.add("-i");
                commandVector.add(srcPath);
                //使用原有的视频、音频编码格式
                commandVector.add("-acodec");
                // Audio and video streams are copied without re-encoding.
                commandVector.add("copy");
                commandVector.add("-vcodec");
                commandVector.add("copy");

                commandVector.add("-avoid_negative_ts");
                // Shifts output timestamps so that none are negative.
                commandVector.add("1");

                //日期_随机数_crop.mp4
                String videoAbsolutePath = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date())
                        + "_" + new Random().nextInt(1000) + "_crop.mp4";
                // The name is the local time to the second, then a random number from 0 to 999,
                // then _crop.mp4.
                String dstMp4Path = videosDir + File.separator + videoAbsolutePath;
                commandVector.add(dstMp4Path);
                String[] command = commandVector.toArray(new String[0]);
                int result = runFFmpegCmd(command);
                // result 1 运行中
                // result 2 运行完
                // result 3 失败
                // result 4 任务取消
                if (result == STATE_FINISH) {
                    // Only a finished run emits the path; any other result completes the stream
                    // with no item.
                    e.onNext(dstMp4Path);
                } else {
                    LogUtils.INSTANCE.e(TAG, "trimVideo: 裁剪失败 [" + result + "]");
                }
                e.onComplete();
            } catch (Exception ex) {
                // Once the subscriber has disposed, the exception is printed instead of emitted.
                if (!e.isDisposed()) {
                    e.onError(ex);
                } else {
                    ex.printStackTrace();
                }
            }
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 执行裁剪
     *
     * @param ffmpegCommand 裁剪命令
     * @return 执行
     */
    @Override
    public Observable<ExecuteProgress> trimVideo(List<String> ffmpegCommand) {
        return Observable.<ExecuteProgress>create(e -> {
            // Serialized because listener callbacks come from the handler's Looper thread while
            // the final item comes from the subscribing thread.
            final ObservableEmitter<ExecuteProgress> emitter = e.serialize();
            try {
                String[] command = ffmpegCommand.toArray(new String[0]);
                setExecuteListener(new IFFmpegListener() {
                    @Override
                    public void onProgress(int result, long tasktype, int progress) {
                        // The constructor takes (progress, result, tasktype), a different order
                        // from the listener's (result, tasktype, progress).
                        emitter.onNext(new ExecuteProgress(progress, result, tasktype));
                    }

                    @Override
                    public void onError() {

                    }
                });
                int result = runFFmpegCmd(command);
                // The final item puts runFFmpegCmd's return code where progress items carry the
                // percentage.
                emitter.onNext(new ExecuteProgress(result, -3, -3L));
                setExecuteListener(null);
                emitter.onComplete();
            } catch (Exception ex) {
                if (!emitter.isDisposed()) {
                    emitter.onError(ex);
                } else {
                    ex.printStackTrace();
                }
            }
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /***
     *
     * @param command 执行ffmpeg
     * @return 执行进度
     */
    @Override
    public Observable<ExecuteProgress> ffmpegCmd(String[] command) {
        return Observable.<ExecuteProgress>create(e -> {
            // This emitter is not serialized, unlike the one in trimVideo(List).
            setExecuteListener(new IFFmpegListener() {
                @Override
                public void onProgress(int result, long tasktype, int progress) {
                    ExecuteProgress data = new ExecuteProgress(progress, result, tasktype);
                    e.onNext(data);
                }

                @Override
                public void onError() {
                    // Error states end the stream with a generic Throwable.
                    e.onError(new Throwable("error"));
                }
            });
            runFFmpegCmd(command);
            // The return code is ignored; progress that the handler delivers within this 500 ms
            // pause still reaches the listener before completion.
            Thread.sleep(500);
            e.onComplete();
            // Clears the shared listener only after completion, so later callbacks go nowhere.
            onClean();
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void onClean() {
        if (ffmpegListener != null) {
            ffmpegListener = null;
        }
    }

    public void setProgress(int progress, int duration, int state) {
        // A local copy keeps a listener cleared on another thread between the check and the call
        // from causing a null dereference.
        IFFmpegListener listener = ffmpegListener;
        if (listener != null) {
            // The listener's result is the state code, tasktype the duration and progress the
            // percentage.
            listener.onProgress(state, duration, progress);
        }
    }

    public void setError() {
        IFFmpegListener listener = ffmpegListener;
        if (listener != null) {
            listener.onError();
        }

    }

    /**
     * The last caller wins: any listener installed earlier stops getting callbacks.
     */
    public void setExecuteListener(IFFmpegListener listener) {
        ffmpegListener = listener;
    }

    public interface IFFmpegListener {
        void onProgress(int result, long tasktype, int progress);

        void onError();
    }

    /**
     * Has no members and, with SOURCE retention, does not exist at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Documented
    public @interface FFmpegState {
    }

    public static class EventHandler extends Handler {
        /**
         * Weak, so if the instance is gone, queued messages are dropped instead of delivered.
         */
        private final WeakReference<YQMediaCrop> mWeakReference;

        public EventHandler(YQMediaCrop cropInstance, Looper looper) {
            super(looper);
            mWeakReference = new WeakReference<>(cropInstance);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            YQMediaCrop cropInstance = mWeakReference.get();
            if (cropInstance == null) {
                return;
            }
            // 运行中、完成、取消上报进度，其余状态上报错误
            switch (msg.what) {
                case STATE_RUNNING:
                case STATE_FINISH:
                case STATE_CANCEL:
                    // For finish and cancel, arg1 and arg2 were never set, so both progress and
                    // duration are 0.
                    cropInstance.setProgress(msg.arg1, msg.arg2, msg.what);
                    break;

                default:
                    cropInstance.setError();
            }
        }
    }
}
