package com.evnoza.shield.spamblocker.notificationhistory.common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats the time of day as 24-hour "HH:mm" in the default time zone.
 */
fun Date.toHHMM(): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(this)
