/*
 * Exposes the app's stored settings to the rest of the code by handing each call straight to the
 * SettingsDataSource it gets in its constructor. No member adds caching, checks or conversion, so
 * values, nulls and exceptions come back exactly as the source gives them. Reads come in three
 * shapes: Flow streams for values callers observe, suspend getters for one-off reads, and plain
 * getters such as the environment and the two hint times. Most writes are suspend functions, but
 * the two time setters and the permission counter are called without suspending.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.source.settings

import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationModeType
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationType
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UseModeType
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.Environment
import java.util.Date
import kotlinx.coroutines.flow.Flow

/**
 * All state lives in local and this class keeps none, so two instances built over the same source
 * see the same values.
 */
class RealSettingsRepository(
    private val local: SettingsDataSource
) : SettingsRepository {

    override suspend fun setEnvironment(environment: Environment) {
        local.setEnvironment(environment)
    }

    override fun getEnvironment(): Environment {
        return local.getEnvironment()
    }

    override suspend fun setFirstTimeLaunch() {
        return local.setFirstTimeLaunch()
    }

    /**
     * Returns the source's Flow as is; when it emits and whether it replays the current value is
     * decided by the source, not here.
     */
    override fun isFirstTimeLaunch(): Flow<Boolean> {
        return local.isFirstTimeLaunch()
    }

    override suspend fun setProtect(enabled: Boolean) {
        return local.setProtect(enabled)
    }

    override fun isProtected(): Flow<Boolean> {
        return local.isProtected()
    }

    override suspend fun setNotificationHistoryPeriod(hours: Int) {
        return local.setNotificationHistoryPeriod(hours)
    }

    override suspend fun getNotificationHistoryPeriod(): Int {
        return local.getNotificationHistoryPeriod()
    }

    override suspend fun setAutoStart(enabled: Boolean) {
        return local.setAutoStart(enabled)
    }

    override fun isAutoStarted(): Flow<Boolean> {
        return local.isAutoStarted()
    }

    /**
     * The count is passed on as given and this layer does no adding, so any incrementing is left
     * to the caller or the source.
     */
    override suspend fun setBlockedNotificationsCount(
        type: NotificationType,
        count: Int
    ) {
        return local.setBlockedNotificationsCount(type, count)
    }

    override fun getBlockedNotificationsCount(type: NotificationType): Flow<Int> {
        return local.getBlockedNotificationsCount(type)
    }

    override suspend fun setNotificationModeType(mode: NotificationModeType) {
        return local.setNotificationModeType(mode)
    }

    override fun getNotificationsModeType(): Flow<NotificationModeType> {
        return local.getNotificationsModeType()
    }

    override suspend fun setUseModeType(mode: UseModeType) {
        local.setUseModeType(mode)
    }

    override fun getUseModeType(): Flow<UseModeType> {
        return local.getUseModeType()
    }

    override suspend fun setDemoModeExpiredIn(date: Date) {
        local.setDemoModeExpiredIn(date)
    }

    /**
     * The return type is non-null Date, so what comes back before setDemoModeExpiredIn has ever
     * run is decided by the source.
     */
    override suspend fun getDemoModeExpiredIn(): Date {
        return local.getDemoModeExpiredIn()
    }

    override suspend fun setPrivacyAccepted(accepted: Boolean) {
        return local.setPrivacyAccepted(accepted)
    }

    override suspend fun isPrivacyAccepted(): Boolean {
        return local.isPrivacyAccepted()
    }

    override suspend fun setAppReviewed(value: Boolean) {
        return local.setAppReviewed(value)
    }

    override fun isAppReviewed(): Flow<Boolean> {
        return local.isAppReviewed()
    }

    override suspend fun setAppReviewRequestEnabled(value: Boolean) {
        return local.setAppReviewRequestEnabled(value)
    }

    override fun isAppReviewRequestEnabled(): Flow<Boolean> {
        return local.isAppReviewRequestEnabled()
    }

    /**
     * A null from the source is passed straight through, so callers must handle the case where no
     * time is stored.
     */
    override fun getBlockAppsHintTime(): Long? {
        return local.getBlockAppsHintTime()
    }

    override fun setBlockAppsHintTime(timeMs: Long) {
        local.setBlockAppsHintTime(timeMs)
    }

    override fun getTrialInformationTime(): Long? {
        return local.getTrialInformationTime()
    }

    override fun setTrialInformationTime(timeMs: Long) {
        local.setTrialInformationTime(timeMs)
    }

    override suspend fun setSubAppSentSuccess() {
        local.setSubAppSentSuccess()
    }

    override suspend fun isSubAppSentSuccess(): Boolean {
        return local.isSubAppSentSuccess()
    }

    override suspend fun setWebSubscriptionEmail(value: String) {
        local.setWebSubscriptionEmail(value)
    }

    override suspend fun getWebSubscriptionEmail(): String {
        return local.getWebSubscriptionEmail()
    }

    override fun listenWebSubscriptionEmail(): Flow<String> {
        return local.listenWebSubscriptionEmail()
    }

    /**
     * This property has no backing field here: each read and write goes to local, so a read right
     * after a write returns whatever the source kept. Both accessors are synchronous.
     */
    override var postNotificationPermissionCheckAmount: Int
        get() = local.postNotificationPermissionCheckAmount
        set(value) { local.postNotificationPermissionCheckAmount = value }

    /**
     * Forwards the wipe to the source; which values it resets is up to that implementation.
     */
    override suspend fun clearAll() {
        local.clearAll()
    }
}
