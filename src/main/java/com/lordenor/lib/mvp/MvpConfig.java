/*
 * Shared integer codes for loading and error display modes, plus two source-only annotations that
 * let lint reject any other int passed to the view methods that use them.
 */
package com.lordenor.lib.mvp;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * mvp模式基本常量
 **/
public interface MvpConfig {

    int NONE = 0;//不显示任何加载动画

    int LOADING_DIALOG = 1;//dialog类型
    int LOADING_REFRESH = 2;//下拉刷新的刷新控件类型(SwipeRefreshLayout)
    int LOADING_STATE = 3;//状态布局

    int ERROR_TOAST = 4;

    int ERROR_DIALOG = 5;

    int ERROR_CONTENT = 6;

    int LOADING_INIT = 7;//app初始化页面

    int LOADING_CONNECT_AUTO = 8;//断线自动重连状态

    int LOADING_CONNECT_NONE = 9;//没有任何断网提示

    int LOADING_WAKEUP_AUTO = 10;//唤醒数据后的自动重连状态

    int LOADING_CONNECT_CHECK = 11;//网络连接状态

    //要使annotation有效，必须添加@IntDef注解
    @IntDef({NONE, LOADING_DIALOG, LOADING_REFRESH, LOADING_STATE, LOADING_CONNECT_NONE, LOADING_CONNECT_AUTO,
            LOADING_CONNECT_CHECK, LOADING_WAKEUP_AUTO, LOADING_INIT})
    //@RetentionPolicy.SOURCE注解的信息只会保留在编译期里面，在运行期不会保留
    //编译期验证某个值是否合法
    @Retention(RetentionPolicy.SOURCE)
    @interface loading {
    }

    /**
     * Error codes 4 to 6 are kept out of the loading set, so lint flags a loading code passed
     * where an error code is expected.
     */
    @IntDef({ERROR_TOAST, ERROR_DIALOG,ERROR_CONTENT})
    @Retention(RetentionPolicy.SOURCE)
    @interface error {
    }

    /**
     * Both durations are 600 milliseconds.
     */
    long MIN_SHOW_TIME_MS = 600;

    long LOADING_DIALOG_MSG_SHOW_TIME = 600;
}
