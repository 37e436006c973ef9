/*
 * Suspending contract for running the app's review prompt over an activity.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.review

import android.app.Activity

import androidx.fragment.app.FragmentManager

interface ReviewManager {

    suspend fun show(activity: Activity, fm: FragmentManager)
}
