package com.lordenor.lib.recyclerview.adapter.animation

import android.animation.Animator
import android.view.View

/**
 * Makes the animators that play when an item view enters the list.
 */
interface AnimatorFactory {
    fun create(view: View): Array<Animator>
}
