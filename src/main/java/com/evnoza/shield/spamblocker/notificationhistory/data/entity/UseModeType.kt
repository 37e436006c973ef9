/*
 * App usage modes: None, Subscription or Demo.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.entity

enum class UseModeType {
    None,
    Subscription,
    Demo
}
