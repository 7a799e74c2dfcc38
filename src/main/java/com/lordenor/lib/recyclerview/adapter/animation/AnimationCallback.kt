package com.lordenor.lib.recyclerview.adapter.animation

/**
 * Told when an item's animation has ended.
 */
interface AnimationCallback {
    fun onAnimationEnd()
}
