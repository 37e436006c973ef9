package com.evnoza.shield.spamblocker.notificationhistory.common

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Converts dp to px with the system display density.
 */
val Int.toPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/**
 * Rounds to the nearest multiple of step: 37.roundTo(5) is 35, 38.roundTo(5) is 40.
 */
fun Int.roundTo(step: Int): Int = (this.toFloat() / step).roundToInt() * step
