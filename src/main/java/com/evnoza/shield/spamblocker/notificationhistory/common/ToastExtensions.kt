/*
 * Extension helpers that build and immediately show a Toast from a string or a string resource,
 * with short or long duration. The resource overloads resolve the text with getString and delegate
 * to the string versions, and the Fragment overloads delegate to their Context. Each one returns
 * the Toast it showed, which the caller can keep, e.g. to cancel it.
 */
package com.evnoza.shield.spamblocker.notificationhistory.common

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Context.toast(message: String, center: Boolean = false): Toast {
    return Toast.makeText(this, message, Toast.LENGTH_SHORT).apply {
        // center places the toast in the middle of the screen with zero offsets. From Android 11
        // on, setGravity has no effect on text toasts.
        if (center) setGravity(Gravity.CENTER, 0, 0)
        show()
    }
}

fun Context.toast(@StringRes resId: Int, center: Boolean = false): Toast {
    val message = getString(resId)
    return toast(message, center)
}

fun Context.toastLong(message: String, center: Boolean = false): Toast {
    return Toast.makeText(this, message, Toast.LENGTH_LONG).apply {
        if (center) setGravity(Gravity.CENTER, 0, 0)
        show()
    }
}

fun Context.toastLong(@StringRes resId: Int, center: Boolean = false): Toast {
    val message = getString(resId)
    return toastLong(message, center)
}

/**
 * requireContext() throws IllegalStateException when the fragment is not attached.
 */
fun Fragment.toast(message: String, center: Boolean = false): Toast {
    return requireContext().toast(message, center)
}

fun Fragment.toast(@StringRes resId: Int, center: Boolean = false): Toast {
    return requireContext().toast(resId, center)
}

fun Fragment.toastLong(message: String, center: Boolean = false): Toast {
    return requireContext().toastLong(message, center)
}

fun Fragment.toastLong(@StringRes resId: Int, center: Boolean = false): Toast {
    return requireContext().toastLong(resId, center)
}
