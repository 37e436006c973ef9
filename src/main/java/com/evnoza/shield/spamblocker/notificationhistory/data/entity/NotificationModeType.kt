/*
 * Two notification modes, General and TurnProtection; declaration order fixes their ordinals.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.entity

enum class NotificationModeType {
    General,
    TurnProtection
}
