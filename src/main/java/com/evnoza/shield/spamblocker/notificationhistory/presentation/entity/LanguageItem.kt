/*
 * Pairs a display title with a language and an optional country, which defaults to null.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.entity

data class LanguageItem(
    val title: String,
    val language: String,
    val country: String? = null
)
