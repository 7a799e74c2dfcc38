/*
 * View contract a presenter drives to show or hide loading indicators and errors; the MvpConfig
 * annotations restrict loading methods to loading codes and showError to error codes.
 */
package com.lordenor.lib.mvp;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

/**
 * mvp模式中的view接口
 **/
public interface MvpView {

    @UiThread
    void hideLoading(@MvpConfig.loading int type, boolean showForce);

    @UiThread
    void hideLoading(@MvpConfig.loading int type, boolean showForce, Throwable exception);

    /**
     * Both type and connectType come from the loading set, so a connection code from 8 to 11
     * travels alongside the display type.
     */
    @UiThread
    void showLoading(@MvpConfig.loading int type, boolean cancelable, @MvpConfig.loading int connectType, boolean force);

    @UiThread
    void showError(@MvpConfig.error int errorCode, String specialErrorMsg, @Nullable Throwable e);

    void onNotifyReConnectMqtt();
}
