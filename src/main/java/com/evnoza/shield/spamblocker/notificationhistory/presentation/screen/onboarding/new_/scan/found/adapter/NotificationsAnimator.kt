/*
 * Animates rows of the onboarding notification list. Removed rows slide left by their own width
 * while fading out. Added rows start one row-height above their slot, invisible, then drop into
 * place while fading in, each later than the one above it.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.scan.found.adapter

import android.view.animation.DecelerateInterpolator
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.recyclerview.widget.RecyclerView
import jp.wasabeef.recyclerview.animators.SlideInDownAnimator
import kotlin.math.abs

class NotificationsAnimator : SlideInDownAnimator() {

    private var itemCount = 0

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        // Moves the row its full width to the left over 330 ms while speeding up, so it leaves the
        // visible area as it fades.
        holder.itemView.animate()
            .translationX(-holder.itemView.width.toFloat())
            .alpha(0f)
            .setDuration(330)
            .setInterpolator(FastOutLinearInInterpolator())
            .setListener(DefaultRemoveAnimatorListener(holder))
            .start()
    }

    override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {
        itemCount = holder.bindingAdapter?.itemCount ?: 0
        // Sets the starting state that animateAddImpl moves back to translation 0 and full alpha.
        holder.itemView.translationY = -holder.itemView.height.toFloat()
        holder.itemView.alpha = 0f
    }

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        // Items further down the list start later
        val startDelay = abs(holder.absoluteAdapterPosition * 360f / 1.3f).toLong()
        holder.itemView.animate()
            .translationY(0f)
            .alpha(1f)
            .setDuration(360L)
            .setInterpolator(DecelerateInterpolator())
            .setListener(DefaultAddAnimatorListener(holder))
            .setStartDelay(startDelay)
            .start()
    }

}
