/*
 * Runs the add-device row of the device list: a tap on the first wave icon plays a ripple over
 * three wave icons and turns the plus icon. When the animation finishes, the holder calls the
 * AnimationCallback that the adapter set. The tapped icon stays disabled while the set runs, so
 * repeated taps cannot start it again. The animation leaves the icons enlarged and the first one
 * transparent, so scheduleReset restores them. bind is empty because the row shows no item data.
 */
package com.lornenex.pro.dvr.vantrue.ui.connect.adapter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.DeviceInfoView
import com.lornenex.pro.dvr.vantrue.databinding.ItemDeviceAddConnectBinding
import com.lordenor.lib.recyclerview.adapter.animation.AnimationCallback

class DeviceConnectViewHolder(val binding: ItemDeviceAddConnectBinding)
    : BaseViewHolder<DeviceInfoView>(binding.root) {
    
    /**
     * Set by the adapter right after the holder is created; while it is null, the end of the
     * animation notifies no one.
     */
    private var callback: AnimationCallback? = null

    init {
        binding.wave1Icon.setOnClickListener {
            playClickAnimation(it)
        }
    }

    fun scheduleReset() {
        // Runs 300 ms later on the view's queue; only scale and alpha are reset, so the plus icon
        // keeps its 270-degree turn.
        binding.wave1Icon.postDelayed({
            binding.wave1Icon.scaleX = 1.0f
            binding.wave1Icon.scaleY = 1.0f
            binding.wave1Icon.alpha = 1.0f

            binding.wave2Icon.scaleX = 1.0f
            binding.wave2Icon.scaleY = 1.0f

            binding.wave3Icon.scaleX = 1.0f
            binding.wave3Icon.scaleY = 1.0f
        }, 300)
    }

    override fun bind(data: DeviceInfoView) {
    }
    
    fun setCallback(callback: AnimationCallback) {
        this.callback = callback
    }
    
    private fun playClickAnimation(view: View) {
        // Disabled at once rather than in onAnimationStart, so a second tap before the set starts
        // is ignored.
        view.isEnabled = false
        
        val animatorSet = AnimatorSet()
        
        // 第一层
        val wave1ScaleXAnimator = ObjectAnimator.ofFloat(binding.wave1Icon, "scaleX", 1.0f, 2.4f)
        wave1ScaleXAnimator.duration = 200
        
        val wave1ScaleYAnimator = ObjectAnimator.ofFloat(binding.wave1Icon, "scaleY", 1.0f, 2.4f)
        wave1ScaleYAnimator.duration = 200
        
        val wave1AlphaAnimator = ObjectAnimator.ofFloat(binding.wave1Icon, "alpha", 1.0f, 0.0f)
        wave1AlphaAnimator.duration = 200
        
        // 第二层
        val wave2ScaleXAnimator = ObjectAnimator.ofFloat(binding.wave2Icon, "scaleX", 1.0f, 1.6f)
        wave2ScaleXAnimator.duration = 300
        
        val wave2ScaleYAnimator = ObjectAnimator.ofFloat(binding.wave2Icon, "scaleY", 1.0f, 1.6f)
        wave2ScaleYAnimator.duration = 300
        
        // 第三层
        val wave3ScaleXAnimator = ObjectAnimator.ofFloat(binding.wave3Icon, "scaleX", 1.0f, 1.4f)
        wave3ScaleXAnimator.duration = 300
        
        val wave3ScaleYAnimator = ObjectAnimator.ofFloat(binding.wave3Icon, "scaleY", 1.0f, 1.4f)
        wave3ScaleYAnimator.duration = 300
        
        // 加号旋转
        val plusIconRotationAnimator = ObjectAnimator.ofFloat(binding.plusIcon, "rotation", 0f, 270f)
        plusIconRotationAnimator.duration = 500
        
        // 组合动画
        animatorSet.play(wave1ScaleXAnimator).with(wave1ScaleYAnimator).with(wave1AlphaAnimator).with(plusIconRotationAnimator)
        // after(200) delays this pair, so wave 2 runs from 200 to 500 ms and wave 3 from 300 to
        // 600 ms, which makes the set last 600 ms.
        animatorSet.play(wave2ScaleXAnimator).with(wave2ScaleYAnimator).after(200)
        animatorSet.play(wave3ScaleXAnimator).with(wave3ScaleYAnimator).after(300)
        
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                view.isEnabled = false
            }

            override fun onAnimationEnd(animation: Animator) {
                view.isEnabled = true
                callback?.onAnimationEnd()
            }

            // A cancel re-enables the icon but skips the callback, so only a finished animation
            // notifies the callback.
            override fun onAnimationCancel(animation: Animator) {
                view.isEnabled = true
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        animatorSet.start()
    }
}
