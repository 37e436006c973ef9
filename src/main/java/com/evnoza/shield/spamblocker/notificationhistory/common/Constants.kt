/*
 * Holds app-wide constant values: notification channel and intent action strings, preference key
 * names, Remote Config key names, a set of messaging app package names, supported languages, and
 * contact, URL and asset names. Most entries are compile-time const vals, while the sets and the
 * language list are plain vals built when the object is first accessed. The nested objects group
 * related keys and are referenced by their full path, e.g.
 * Constants.Preferences.Keys.PROTECTION_ENABLED.
 */
package com.evnoza.shield.spamblocker.notificationhistory.common

import com.evnoza.shield.spamblocker.notificationhistory.presentation.entity.LanguageItem

object Constants {

    /**
     * Android identifies a notification channel by this ID, so changing it registers a new
     * channel, and the user's settings stay with the old one.
     */
    const val NOTIFICATION_CHANNEL_ID = "spam_shield"
    const val NOTIFICATION_CHANNEL_NAME = "Spam Shield Service"

    const val APP_DATABASE_NAME = "app-db"

    const val NOTIFICATION_ID = 1000
    /**
     * Each action string has to match exactly between the sender and the receiver that filters on
     * it, and the package-name prefix keeps these actions apart from other apps' actions.
     */
    const val ACTION_REFRESH_NOTIFICATIONS = "com.evnoza.shield.spamblocker.notificationhistory.refresh.notifications"
    const val ACTION_CANCEL_NOTIFICATIONS = "com.evnoza.shield.spamblocker.notificationhistory.cancel.notifications"
    const val ACTION_OPEN_NOTIFICATIONS_HISTORY = "com.evnoza.shield.spamblocker.notificationhistory.open.notifications.history"
    const val ACTION_OPEN_INAPP = "com.evnoza.shield.spamblocker.notificationhistory.open.ipp"
    const val ACTION_CLEAN_NOTIFICATIONS = "com.evnoza.shield.spamblocker.notificationhistory.clean.notifications"

    const val KEY_SNOOZE_NOTIFICATION = "com.evnoza.shield.spamblocker.notificationhistory.key.snooze.notification"

    const val ACTION_SNOOZE_NOTIFICATION = "com.evnoza.shield.spamblocker.notificationhistory.snooze.notification"

    const val ASK_POST_NOTIFICATION_PERMISSION_EVERY_LAUNCH = 3
    /**
     * 24 is one of the values in NOTIFICATION_HISTORY_STORAGE_PERIODS below.
     */
    const val DEFAULT_NOTIFICATION_HISTORY_PERIOD = 24
    /**
     * setOf keeps insertion order, so iteration yields 3, 6, 12, 24, 72 in ascending order.
     */
    val NOTIFICATION_HISTORY_STORAGE_PERIODS = setOf(3, 6, 12, 24, 72)

    const val CONTACT_EMAIL: String = "support@vendor-a.example"

    object Screens {
        const val DASHBOARD = "dashboard"
        const val WEB_SUBSCRIPTION = "web-subscription"
        const val ONBOARDING = "onboarding"
    }

    /**
     * Preference key strings: changing a string, as opposed to the constant name, means values
     * already saved under the old string are no longer found. Some strings differ from their
     * constant names, e.g. PRIVACY_ACCEPTED is stored as "privacy_checked".
     */
    object Preferences {

        object Keys {
            const val PRIVACY_ACCEPTED = "privacy_checked"
            const val USE_MODE_TYPE = "use_mode_type"
            const val NOTIFICATION_MODE_TYPE = "notification_mode_type"
            const val BLOCK_APPS_HINT_TIME = "block_apps_hint_time"
            const val DEMO_MODE_EXPIRED_IN = "demo_mode_expired_in"
            const val TRIAL_INFORMATION_TIME = "trial_information_time"
            const val FIRST_TIME_LAUNCH = "first_time_launch"
            const val APP_REVIEWED = "app_reviewed"
            const val APP_REVIEW_REQUESTED = "app_review_requested"
            const val ENVIRONMENT = "environment"
            const val PREF_VERSION = "pref_version"
            const val WEB_SUBSCRIPTION_EMAIL = "web_subscription_email"
            const val SUB_APP_SENT_SUCCESS = "sub_app_sent_success"
            const val POST_NOTIFICATION_PERMISSION_CHECK_AMOUNT = "post_notification_permission_check_amount"
            const val BLOCKED_NOTIFICATIONS_COUNT = "_blocked_notifications_count"
            const val NOTIFICATION_HISTORY_PERIOD = "notification_history_period"
            const val PROTECTION_ENABLED = "protection_enabled"
            const val AUTO_START_ENABLED = "auto_start_enabled"
        }
    }

    /**
     * Remote Config key names, which have to match the keys defined on the Remote Config side.
     * When they are read through ConfigManager, an audience split entry with the same key takes
     * precedence.
     */
    object RemoteConfig {
        object Key {
            const val MONTH_ID = "month_id"
            const val YEAR_ID = "year_id"
            const val DEFAULT_SUB = "default_sub"
            const val ONE_SUB_MODE = "one_sub_mode"
            const val ONE_SUB = "one_sub"
            const val EXTENDED_ONBOARDING = "extended_onboarding"
            const val EXIT_ONBOARDING = "exit_onboarding"
            const val PUSH_TYPE_ONBOARDING = "push_type_onboarding"
            const val DELAY_EXIT_ONBOARDING = "delay_exit_onboarding"
            const val TEST_TIME = "test_time"
            const val INFINITY_TEST_TIME = "infinity_test_time"
            const val INTER_INTERVAL = "inter_interval"
            const val RATE_REQUEST = "rate_request"
            const val RATE_PUSH_TYPE_REQUEST = "rate_push_type_request"
            const val WEBSUB_CHECKING_ENDPOINT = "websub_checking_endpoint"
            const val WEBSUB_CHECKING_ENDPOINT_DEV = "websub_checking_endpoint_dev"
            const val WEBSUB_CHECKING_INTERVAL = "websub_checking_interval"
        }
    }

    /**
     * Package names are matched as exact strings, so another package of the same app, such as a
     * lite or HD build, needs its own entry. The set is declared as a mutable HashSet, so any code
     * holding it can add or remove entries at runtime.
     */
    val WHITE_APP_LIST_V1: HashSet<String> = hashSetOf(
        "com.whatsapp",
        "com.facebook.orca", // Messenger
        "com.facebook.mlite",
        "com.tencent.mm", // WeChat
        "com.tencent.mobileqq", // QQ
        "com.snapchat.android",
        "org.telegram.messenger",
        "org.thunderdog.challegram",
        "com.kakao.talk",
        "com.imo.android.imoim",
        "com.imo.android.imoimhd",
        "org.thoughtcrime.securesms",
        "com.viber.voip",
        "com.discord",
        "com.skype.raider",
        "com.google.android.apps.tachyon",
        "com.google.android.apps.messaging",
        "com.google.android.talk",
        "com.google.android.apps.dynamite", // Google Chat
        "com.icq.mobile.client",
        "us.zoom.videomeetings",
        "com.slack",
        "com.microsoft.teams"
    )

    const val DEV_PREFIX: String = "devtracking=true"
    const val WEB_SUB_PREFIX: String = "websub=true"

    /**
     * Two entries share the code "pt" and differ only by the extra "BR" argument, so a lookup by
     * language code alone matches both.
     */
    val SUPPORTED_LANGUAGES: List<LanguageItem> =
        listOf(
            LanguageItem("English", "en"),
            LanguageItem("Russian", "ru"),
            LanguageItem("Danish", "da"),
            LanguageItem("German", "de"),
            LanguageItem("Spanish", "es"),
            LanguageItem("French", "fr"),
            LanguageItem("Italian", "it"),
            LanguageItem("Japanese", "ja"),
            LanguageItem("Dutch", "nl"),
            LanguageItem("Norwegian", "nb"),
            LanguageItem("Portuguese", "pt"),
            LanguageItem("Portuguese(Brazilian)", "pt", "BR"),
            LanguageItem("Swedish", "sv"),
            LanguageItem("Finnish", "fi"),
        )

    const val SUPPORT_EMAIL: String = "support@vendor-b.example"
    const val SUPPORT_MESSAGE: String = "Review about Spam Shield"
    /**
     * Contains one %s slot to be filled with String.format.
     */
    const val MANAGE_WEB_SUB_URL = "https://websub.example/?e=%s"
    const val DEBUG_MENU_PASSWORD = 428

    const val KEY_NOTIFICATIONS_KEYS = "notifications_keys"

    const val TERMS_OF_USE = "terms_of_use"
    const val PRIVACY_POLICY = "privacy_policy"
    const val TERMS_OF_USE_ASSET_NAME = "terms_of_use.pdf"
    const val PRIVACY_POLICY_ASSET_NAME = "privacy_policy.pdf"
}
