/*
 * Presenter contract bound to one MvpView type: attachView hands it a view, detachView releases
 * it, and destroy ends it, each on the UI thread.
 */
package com.lordenor.lib.mvp;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

/**
 * mvp模式中的presenter接口
 **/
public interface MvpPresenter<V extends MvpView> {

    @UiThread
    void attachView(@NonNull V view);

    @UiThread
    void detachView();

    @UiThread
    void destroy();

    void registerOnResume();

    //登录校验
    void checkToken();
}
