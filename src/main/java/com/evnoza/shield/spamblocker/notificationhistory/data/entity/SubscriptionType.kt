/*
 * Subscription periods, Month or Year. get matches names case-insensitively and returns Year when
 * nothing matches, so "MONTH" gives Month and "weekly" gives Year.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.entity

enum class SubscriptionType {
    Month,
    Year;

    companion object {
        fun get(value: String): SubscriptionType {
            for (type in values()) {
                if (type.toString().lowercase() == value.lowercase()) return type
            }
            return Year
        }
    }
}
