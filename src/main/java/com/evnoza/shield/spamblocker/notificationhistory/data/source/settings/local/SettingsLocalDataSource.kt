/*
 * Persists the app's settings in one SharedPreferences file and reads them back, either once or as
 * a Flow built by observe. Each setter writes a single key through androidx edit, and each reader
 * passes its own default, so an unset key reads as that default instead of null; only the two hint
 * times read null, through getLongOrNull. Blocked-notification counts keep one key per
 * NotificationType, and clearAll drops every key at once.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.local

import android.content.SharedPreferences
import androidx.core.content.edit
import com.evnoza.shield.spamblocker.notificationhistory.common.Constants
import com.evnoza.shield.spamblocker.notificationhistory.common.Constants.Preferences.Keys
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationModeType
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationType
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UseModeType
import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsDataSource
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.Environment
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map

/**
 * A [SettingsDataSource] over shared preferences. Enums are stored by name, dates as epoch
 * milliseconds; the flows follow every write of their key.
 */
class SettingsLocalDataSource(
    private val sharedPreferences: SharedPreferences
) : SettingsDataSource {

    override suspend fun setEnvironment(environment: Environment) {
        // edit with its default commit = false ends in apply, so later reads in this process see
        // the new value at once while the disk write completes in the background.
        sharedPreferences.edit { putString(Keys.ENVIRONMENT, environment.name) }
    }

    /**
     * Falls back to Production's name when unset; a stored string naming no Environment constant
     * makes valueOf throw IllegalArgumentException.
     */
    override fun getEnvironment(): Environment =
        Environment.valueOf(sharedPreferences.getString(Keys.ENVIRONMENT, null) ?: Environment.Production.name)

    override suspend fun setFirstTimeLaunch() {
        // Only ever moves the flag from its unset value true to false; just clearAll makes it read
        // true again.
        sharedPreferences.edit { putBoolean(Keys.FIRST_TIME_LAUNCH, false) }
    }

    override fun isFirstTimeLaunch(): Flow<Boolean> = observe(Keys.FIRST_TIME_LAUNCH, true)

    override suspend fun setProtect(enabled: Boolean) {
        sharedPreferences.edit { putBoolean(Keys.PROTECTION_ENABLED, enabled) }
    }

    override fun isProtected(): Flow<Boolean> = observe(Keys.PROTECTION_ENABLED, false)

    override suspend fun setNotificationHistoryPeriod(hours: Int) {
        sharedPreferences.edit { putInt(Keys.NOTIFICATION_HISTORY_PERIOD, hours) }
    }

    override suspend fun getNotificationHistoryPeriod(): Int =
        sharedPreferences.getInt(Keys.NOTIFICATION_HISTORY_PERIOD, Constants.DEFAULT_NOTIFICATION_HISTORY_PERIOD)

    override suspend fun setAutoStart(enabled: Boolean) {
        sharedPreferences.edit { putBoolean(Keys.AUTO_START_ENABLED, enabled) }
    }

    override fun isAutoStarted(): Flow<Boolean> = observe(Keys.AUTO_START_ENABLED, false)

    override suspend fun setBlockedNotificationsCount(type: NotificationType, count: Int) {
        // Replaces the count rather than adding to it, and touches only this type's key, leaving
        // other types' counts as they were.
        sharedPreferences.edit { putInt(blockedCountKey(type), count) }
    }

    override fun getBlockedNotificationsCount(type: NotificationType): Flow<Int> =
        observe(blockedCountKey(type), 0)

    override suspend fun setNotificationModeType(mode: NotificationModeType) {
        sharedPreferences.edit { putString(Keys.NOTIFICATION_MODE_TYPE, mode.name) }
    }

    /**
     * The default is stored as TurnProtection's name so the unset case still maps through valueOf;
     * an unknown stored name throws when the flow maps it.
     */
    override fun getNotificationsModeType(): Flow<NotificationModeType> =
        observe(Keys.NOTIFICATION_MODE_TYPE, NotificationModeType.TurnProtection.name)
            .map { NotificationModeType.valueOf(it) }

    override suspend fun setUseModeType(mode: UseModeType) {
        sharedPreferences.edit { putString(Keys.USE_MODE_TYPE, mode.name) }
    }

    override fun getUseModeType(): Flow<UseModeType> =
        observe(Keys.USE_MODE_TYPE, UseModeType.None.name).map { UseModeType.valueOf(it) }

    override suspend fun setDemoModeExpiredIn(date: Date) {
        sharedPreferences.edit { putLong(Keys.DEMO_MODE_EXPIRED_IN, date.time) }
    }

    /**
     * With nothing stored this is the epoch, so the demo counts as expired.
     */
    override suspend fun getDemoModeExpiredIn(): Date =
        Date(sharedPreferences.getLong(Keys.DEMO_MODE_EXPIRED_IN, 0L))

    override suspend fun setPrivacyAccepted(accepted: Boolean) {
        sharedPreferences.edit { putBoolean(Keys.PRIVACY_ACCEPTED, accepted) }
    }

    override suspend fun isPrivacyAccepted(): Boolean =
        sharedPreferences.getBoolean(Keys.PRIVACY_ACCEPTED, false)

    override suspend fun setAppReviewed(value: Boolean) {
        sharedPreferences.edit { putBoolean(Keys.APP_REVIEWED, value) }
    }

    override fun isAppReviewed(): Flow<Boolean> = observe(Keys.APP_REVIEWED, false)

    override suspend fun setAppReviewRequestEnabled(value: Boolean) {
        sharedPreferences.edit { putBoolean(Keys.APP_REVIEW_REQUESTED, value) }
    }

    override fun isAppReviewRequestEnabled(): Flow<Boolean> = observe(Keys.APP_REVIEW_REQUESTED, false)

    override fun getBlockAppsHintTime(): Long? = getLongOrNull(Keys.BLOCK_APPS_HINT_TIME)

    override fun setBlockAppsHintTime(timeMs: Long) {
        sharedPreferences.edit { putLong(Keys.BLOCK_APPS_HINT_TIME, timeMs) }
    }

    override fun getTrialInformationTime(): Long? = getLongOrNull(Keys.TRIAL_INFORMATION_TIME)

    override fun setTrialInformationTime(timeMs: Long) {
        sharedPreferences.edit { putLong(Keys.TRIAL_INFORMATION_TIME, timeMs) }
    }

    /**
     * Stores only true; false is seen only before the first call or after clearAll.
     */
    override suspend fun setSubAppSentSuccess() {
        sharedPreferences.edit { putBoolean(Keys.SUB_APP_SENT_SUCCESS, true) }
    }

    override suspend fun isSubAppSentSuccess(): Boolean =
        sharedPreferences.getBoolean(Keys.SUB_APP_SENT_SUCCESS, false)

    override suspend fun setWebSubscriptionEmail(value: String) {
        sharedPreferences.edit { putString(Keys.WEB_SUBSCRIPTION_EMAIL, value) }
    }

    /**
     * An unset key reads as the empty string, the same default listenWebSubscriptionEmail passes
     * to observe.
     */
    override suspend fun getWebSubscriptionEmail(): String =
        sharedPreferences.getString(Keys.WEB_SUBSCRIPTION_EMAIL, null) ?: ""

    override fun listenWebSubscriptionEmail(): Flow<String> = observe(Keys.WEB_SUBSCRIPTION_EMAIL, "")

    /**
     * Every access goes to the preferences with no caching; it reads 0 until set, and amount += 1
     * is a read followed by a separate write.
     */
    override var postNotificationPermissionCheckAmount: Int
        get() = sharedPreferences.getInt(Keys.POST_NOTIFICATION_PERMISSION_CHECK_AMOUNT, 0)
        set(value) = sharedPreferences.edit { putInt(Keys.POST_NOTIFICATION_PERMISSION_CHECK_AMOUNT, value) }

    /**
     * With every key gone each reader falls back to its default, for example isFirstTimeLaunch
     * reads true and getEnvironment returns Production.
     */
    override suspend fun clearAll() {
        sharedPreferences.edit { clear() }
    }

    // The type's name goes before the stored key, e.g. "Web_blocked_notifications_count".
    private fun blockedCountKey(type: NotificationType) = type.name + Keys.BLOCKED_NOTIFICATIONS_COUNT

    /**
     * contains tells an absent key from a stored 0: with 0 stored this returns 0, with nothing
     * stored it returns null.
     */
    private fun getLongOrNull(key: String): Long? =
        if (sharedPreferences.contains(key)) sharedPreferences.getLong(key, 0L) else null

    /**
     * callbackFlow is cold, so observeKey runs with the preferences, key and default only when the
     * flow is collected, once for each collector.
     */
    private fun <T : Any> observe(key: String, defaultValue: T): Flow<T> =
        callbackFlow { observeKey(sharedPreferences, key, defaultValue) }
}
