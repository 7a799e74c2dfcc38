/*
 * Runs an MvpActivity under Robolectric from create to destroy. The test checks that the presenter
 * holds the screen while it lives and lets go of it on destroy. It also checks how hideLoading
 * turns an error into failure. Screen records each success flag that its two-argument hideLoading
 * receives.
 */
package com.lordenor.lib.mvp

import android.app.Application
import android.content.Context
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MvpActivityTest {

    class ScreenPresenter(context: Context) : BaseMvpPresenter<MvpView>(context, "http://localhost")

    class Screen : MvpActivity<MvpView, ScreenPresenter>() {
        val loadingEnds = mutableListOf<Boolean>()

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so that it is in place when the activity
            // builds its views.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
        }

        override fun createPresenter() = ScreenPresenter(this)

        override fun hideLoading(type: Int, success: Boolean) {
            loadingEnds.add(success)
        }
    }

    @Test
    fun presenterHoldsTheScreenFromCreateToDestroyAndFailedRequestsEndUnsuccessful() {
        val controller = Robolectric.buildActivity(Screen::class.java).create()
        val screen = controller.get()
        val presenter = screen.presenter
        var seen: MvpView? = null
        presenter.ifViewAttached { seen = it }
        assertSame(screen, seen)

        screen.hideLoading(31, true)
        // The three-argument call with an error reaches the recorded override as false, although
        // true was passed, as the next assertion checks.
        screen.hideLoading(31, true, RuntimeException("no reply"))
        assertEquals(listOf(true, false), screen.loadingEnds)

        controller.destroy()
        // After destroy, the presenter no longer holds the screen.
        assertNull(presenter.getView())
    }
}
