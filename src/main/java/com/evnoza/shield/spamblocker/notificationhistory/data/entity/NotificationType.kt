/*
 * Source of a notification, application or web; UserNotification's isWeb and isApp test it.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.entity

enum class NotificationType {
    Application,
    Web
}
