/*
 * Declares the storage contract that RealSettingsRepository forwards to, pairing a writer with a
 * reader for most settings and using the same signatures as SettingsRepository. Implementations
 * decide where values are kept, what non-null reads return before anything is written, and how the
 * Flows emit.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.source.settings

import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationModeType
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationType
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UseModeType
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.Environment
import java.util.Date
import kotlinx.coroutines.flow.Flow

/**
 * Implementations must keep the mix of suspend, plain and Flow members as declared, because the
 * repository calls each one directly and adds no dispatching of its own.
 */
interface SettingsDataSource {
    suspend fun setEnvironment(environment: Environment)
    fun getEnvironment(): Environment
    suspend fun setFirstTimeLaunch()
    fun isFirstTimeLaunch(): Flow<Boolean>
    suspend fun setProtect(enabled: Boolean)
    fun isProtected(): Flow<Boolean>
    suspend fun setNotificationHistoryPeriod(hours: Int)
    suspend fun getNotificationHistoryPeriod(): Int
    suspend fun setAutoStart(enabled: Boolean)
    fun isAutoStarted(): Flow<Boolean>
    suspend fun setBlockedNotificationsCount(
        type: NotificationType,
        count: Int
    )
    fun getBlockedNotificationsCount(type: NotificationType): Flow<Int>
    suspend fun setNotificationModeType(mode: NotificationModeType)
    fun getNotificationsModeType(): Flow<NotificationModeType>
    suspend fun setUseModeType(mode: UseModeType)
    fun getUseModeType(): Flow<UseModeType>
    suspend fun setDemoModeExpiredIn(date: Date)
    suspend fun getDemoModeExpiredIn(): Date
    suspend fun setPrivacyAccepted(accepted: Boolean)
    suspend fun isPrivacyAccepted(): Boolean
    suspend fun setAppReviewed(value: Boolean)
    fun isAppReviewed(): Flow<Boolean>
    suspend fun setAppReviewRequestEnabled(value: Boolean)
    fun isAppReviewRequestEnabled(): Flow<Boolean>
    /**
     * Unlike most reads, the two time getters are nullable and synchronous, and their setters take
     * a Long in milliseconds.
     */
    fun getBlockAppsHintTime(): Long?
    fun setBlockAppsHintTime(timeMs: Long)
    fun getTrialInformationTime(): Long?
    fun setTrialInformationTime(timeMs: Long)
    suspend fun setSubAppSentSuccess()
    suspend fun isSubAppSentSuccess(): Boolean
    suspend fun setWebSubscriptionEmail(value: String)
    suspend fun getWebSubscriptionEmail(): String
    fun listenWebSubscriptionEmail(): Flow<String>
    /**
     * Because it is a var, implementations must supply both a getter and a setter, and both are
     * called without suspending.
     */
    var postNotificationPermissionCheckAmount: Int
    /**
     * Whatever this resets is exactly what the repository's clearAll resets, since that call does
     * nothing else.
     */
    suspend fun clearAll()
}
