package com.evnoza.shield.spamblocker.notificationhistory.common

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

fun View.showKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Hides the keyboard of the window of the focused view, or of the decor view when nothing has
 * focus.
 */
fun Activity.hideKeyboard() {
    val view = currentFocus ?: window.decorView
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Does nothing while the fragment is not attached to an activity.
 */
fun Fragment.hideKeyboard() {
    activity?.hideKeyboard()
}
