package com.lordenor.lib.mvp;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * mvp模式中作为view的Fragment
 * The presenter comes from createPresenter in onCreate, with this fragment attached as its view, and
 * is detached and destroyed in onDestroy. Screens override the three-argument showLoading, the
 * two-argument hideLoading (its boolean meaning success) and showError; the other MvpView forms,
 * which the request layer calls, lead to those.
 **/
public abstract class MvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends SupportFragment
        implements MvpView {

    private P mPresenter;

    @NonNull
    public abstract P createPresenter();

    public P getPresenter() {
        return mPresenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        mPresenter.attachView((V) this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        mPresenter.destroy();
    }

    public void showLoading(@MvpConfig.loading int type, boolean show, int resId) {
    }

    @Override
    public void hideLoading(@MvpConfig.loading int type, boolean success) {
    }

    @Override
    public void showError(@MvpConfig.error int errorCode, String specialErrorMsg, @Nullable Throwable e) {
    }

    @Override
    public void showLoading(int type, boolean cancelable, int connectType, boolean force) {
        showLoading(type, cancelable, connectType);
    }

    /**
     * The form a failed request ends with: the screens' hideLoading then hears success false.
     */
    @Override
    public void hideLoading(int type, boolean showForce, Throwable exception) {
        hideLoading(type, showForce && exception == null);
    }

    @Override
    public void onNotifyReConnectMqtt() {
    }
}
