/*
 * A key and value pair of strings, compared by both fields.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.entity

data class AppConfigItem(
    val key: String,
    val value: String
)
