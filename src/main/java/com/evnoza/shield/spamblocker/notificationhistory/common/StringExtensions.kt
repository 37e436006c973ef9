package com.evnoza.shield.spamblocker.notificationhistory.common

import android.text.Spanned
import android.util.Base64
import androidx.core.text.HtmlCompat

fun String.toHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * Decodes Base64 text into a UTF-8 string. Throws IllegalArgumentException for text that is not
 * Base64.
 */
fun String.decode(): String = String(Base64.decode(this, Base64.DEFAULT), Charsets.UTF_8)
