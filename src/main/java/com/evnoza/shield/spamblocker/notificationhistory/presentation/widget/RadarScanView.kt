/*
 * Draws two concentric rings and, while enabled, a radius line from the center upward. The whole
 * view is spun by an infinite ObjectAnimator on its rotation property. Attach, detach and
 * setEnabled all go through updateScan. It starts the spin only when the view is both enabled and
 * attached; otherwise it cancels the spin and resets the rotation to zero.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.color
import com.evnoza.shield.spamblocker.notificationhistory.common.toPx

/**
 * A radar: two rings, and while enabled a green sweep line that turns.
 */
class RadarScanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2.toPx.toFloat()
    }

    /**
     * The view makes one turn every 2000 ms at linear speed, so the laps join without easing.
     */
    private val sweep = ObjectAnimator.ofFloat(this, ROTATION, 0f, 360f).apply {
        duration = 2000L
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        // Subtracting the stroke width keeps the ring inside the bounds. On a 200 by 100 view with
        // a 2 px stroke, the radius is 50 - 2 = 48.
        val radius = minOf(cx, cy) - paint.strokeWidth
        paint.color = color(if (isEnabled) R.color.bg_green else R.color.gray)
        canvas.drawCircle(cx, cy, radius, paint)
        canvas.drawCircle(cx, cy, radius / 2, paint)
        if (isEnabled) canvas.drawLine(cx, cy, cx, cy - radius, paint)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateScan()
    }

    override fun onDetachedFromWindow() {
        sweep.cancel()
        super.onDetachedFromWindow()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateScan()
    }

    /**
     * The sweep turns only while the view is enabled and attached.
     */
    private fun updateScan() {
        if (isEnabled && isAttachedToWindow) {
            if (!sweep.isStarted) sweep.start()
        } else {
            sweep.cancel()
            rotation = 0f
        }
        invalidate()
    }
}
