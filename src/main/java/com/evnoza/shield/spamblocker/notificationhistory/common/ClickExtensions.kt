package com.evnoza.shield.spamblocker.notificationhistory.common

import android.os.SystemClock
import android.view.View

private const val SAFE_CLICK_INTERVAL = 1000L
private const val DEBUG_MENU_ACCESS_CLICKS = 5
private const val DEBUG_MENU_ACCESS_INTERVAL = 500L

/**
 * Drops a click that comes within SAFE_CLICK_INTERVAL of the last one passed on. Null removes the
 * listener.
 */
fun View.setOnSafeClickListener(listener: ((View) -> Unit)?) {
    if (listener == null) {
        setOnClickListener(null)
        return
    }
    var lastClickTime: Long? = null
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTime
        if (last != null && now - last < SAFE_CLICK_INTERVAL) return@setOnClickListener
        lastClickTime = now
        listener(view)
    }
}

/**
 * Calls the listener on the DEBUG_MENU_ACCESS_CLICKS-th click in a row, each within
 * DEBUG_MENU_ACCESS_INTERVAL of the one before.
 */
fun View.setOnDebugMenuAccessClickListener(listener: () -> Unit) {
    var clicks = 0
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        clicks = if (clicks > 0 && now - lastClickTime < DEBUG_MENU_ACCESS_INTERVAL) clicks + 1 else 1
        lastClickTime = now
        if (clicks == DEBUG_MENU_ACCESS_CLICKS) {
            clicks = 0
            listener()
        }
    }
}
