/*
 * An application entry: pkg, its label and whether it is blocked.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.entity

data class UserApplication(
    val pkg: String,
    val label: String,
    val blocked: Boolean
)
