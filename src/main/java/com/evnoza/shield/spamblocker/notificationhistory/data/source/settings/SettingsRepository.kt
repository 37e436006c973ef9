/*
 * Defines the settings API that other layers depend on. RealSettingsRepository implements it by
 * handing every call to a SettingsDataSource, whose members it mirrors one to one.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.source.settings

import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationModeType
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationType
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UseModeType
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.Environment
import java.util.Date
import kotlinx.coroutines.flow.Flow

/**
 * Flow members let callers observe changes and suspend getters give one value each. getEnvironment
 * and the two time getters return at once without suspending.
 */
interface SettingsRepository {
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
    /**
     * The count is kept per NotificationType, and getBlockedNotificationsCount streams the value
     * for one type.
     */
    suspend fun setBlockedNotificationsCount(type: NotificationType, count: Int)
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
    fun getBlockAppsHintTime(): Long?
    fun setBlockAppsHintTime(timeMs: Long)
    fun getTrialInformationTime(): Long?
    fun setTrialInformationTime(timeMs: Long)
    /**
     * setSubAppSentSuccess takes no argument, so no member here takes a value that would clear the
     * flag; setFirstTimeLaunch works the same way.
     */
    suspend fun setSubAppSentSuccess()
    suspend fun isSubAppSentSuccess(): Boolean
    suspend fun setWebSubscriptionEmail(value: String)
    suspend fun getWebSubscriptionEmail(): String
    fun listenWebSubscriptionEmail(): Flow<String>
    /**
     * Implementations must supply both accessors, and callers use them synchronously.
     */
    var postNotificationPermissionCheckAmount: Int
    suspend fun clearAll()
}
