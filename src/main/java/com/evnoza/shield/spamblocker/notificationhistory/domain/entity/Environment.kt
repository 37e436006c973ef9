package com.evnoza.shield.spamblocker.notificationhistory.domain.entity

/**
 * Tracker backend settings; Production is the default.
 */
enum class Environment(val appGuid: String, val host: String) {
    Production("production-app-guid", "tracker.example"),
    Development("development-app-guid", "dev.tracker.example")
}
