/*
 * Lifecycle callbacks mirroring a Fragment's own, for a delegate typed by the view and presenter
 * it manages, so MVP wiring can be kept outside the fragment class.
 */
package com.lordenor.lib.mvp.delegate;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.lordenor.lib.mvp.MvpPresenter;
import com.lordenor.lib.mvp.MvpView;

/**
 * mvp模式中的委托类接口
 **/
public interface FragmentMvpDelegate<V extends MvpView, P extends MvpPresenter<V>> {

    void onAttach(Context context);

    /**
     * Mirrors the platform's deprecated Activity overload of onAttach; the Context form is the one
     * to prefer.
     */
    @Deprecated
    void onAttach(Activity activity);

    void onCreate(Bundle savedInstanceState);

    void onActivityCreated(Bundle savedInstanceState);

    void onViewCreated(View view, @Nullable Bundle savedInstanceState);

    void onDestroyView();

    void onDestroy();

    void onDetach();

    /**
     * Not a platform Fragment callback.
     */
    void onSupportVisible();

    void onResume();

    void onPause();

    void onStart();

    void onStop();

    void onSaveInstanceState(Bundle outState);

}
