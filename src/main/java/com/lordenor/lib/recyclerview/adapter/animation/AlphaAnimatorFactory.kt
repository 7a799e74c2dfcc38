/*
 * Gives each item view that enters the list one linear animator, 300 ms long, that takes its alpha
 * from 0 to 1.
 */
package com.lordenor.lib.recyclerview.adapter.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Fades the item view in from fully transparent.
 */
class AlphaAnimatorFactory : AnimatorFactory {

    override fun create(view: View): Array<Animator> {
        val animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        // Duration in milliseconds.
        animator.duration = 300
        animator.interpolator = LinearInterpolator()
        return arrayOf(animator)
    }
}
