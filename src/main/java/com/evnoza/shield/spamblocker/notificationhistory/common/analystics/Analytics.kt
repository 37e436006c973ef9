/*
 * Analytics sink contract: named events with optional Bundle, and a user id.
 */
package com.evnoza.shield.spamblocker.notificationhistory.common.analystics

import android.os.Bundle

interface Analytics {

    fun track(event: String, bundle: Bundle? = null)

    fun setUserId(userId: String?)
}
