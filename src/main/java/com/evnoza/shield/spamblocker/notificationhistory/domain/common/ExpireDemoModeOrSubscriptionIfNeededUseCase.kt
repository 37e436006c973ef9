/*
 * Checks whether the stored use mode has lapsed and downgrades it if so. A Demo mode is judged by
 * its deadline. A Subscription mode is judged by the web subscription when an email is stored, or
 * otherwise by store purchases. On expiry, settings are updated, subscribers are routed to a
 * purchase screen, and protection is switched off. The Boolean tells the caller whether anything
 * expired.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.common

import com.evnoza.shield.spamblocker.notificationhistory.common.tracker.Tracker
import com.evnoza.shield.spamblocker.notificationhistory.data.billing.BillingClientWrapper
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationModeType
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UseModeType
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.isActive
import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.websubscription.WebSubscriptionRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.NoParams
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase
import com.evnoza.shield.spamblocker.notificationhistory.presentation.Screens
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter
import java.util.Date
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

class ExpireDemoModeOrSubscriptionIfNeededUseCase(
    private val router: AppRouter,
    private val tracker: Tracker,
    private val settingsRepository: SettingsRepository,
    private val billingClientWrapper: BillingClientWrapper,
    private val webSubscriptionRepository: WebSubscriptionRepository
) : UseCase<NoParams, Boolean>() {

    override suspend fun executeOnBackground(params: NoParams): Boolean {
        val useModeType =
            settingsRepository.getUseModeType().firstOrNull() ?: UseModeType.None
        val now = Date()
        val shouldExpire = when (useModeType) {
            UseModeType.Demo -> {
                val expiredIn = settingsRepository.getDemoModeExpiredIn()
                // A missing deadline counts as expired, as does any deadline earlier than now,
                // such as yesterday.
                expiredIn == null || expiredIn.before(now)
            }

            UseModeType.Subscription ->
                try {
                    val subscriptionEmail = settingsRepository.getWebSubscriptionEmail()
                    val environment = settingsRepository.getEnvironment()
                    if (!subscriptionEmail.isNullOrEmpty()) {
                        val subscription = webSubscriptionRepository.getWebSubscription(
                            subscriptionEmail,
                            tracker.getInstallGuid() ?: "",
                            environment.appGuid
                        )

                        !subscription.isActive()
                    } else {
                        // With no stored email, an empty purchase list means the store
                        // subscription has lapsed.
                        billingClientWrapper.getPurchases().isEmpty()
                    }
                } catch (error: Exception) {
                    Timber.e(error)
                    // Any failure is logged and treated as not expired, so a failed check never
                    // downgrades the user.
                    false
                }

            else -> false
        }

        if (shouldExpire) {
            when (useModeType) {
                // Demo keeps its mode and only has its deadline set to now, so later checks expire
                // it again.
                UseModeType.Demo -> settingsRepository.setDemoModeExpiredIn(now)

                UseModeType.Subscription -> {
                    settingsRepository.setUseModeType(UseModeType.None)
                    // The email decides the destination: no email leads to in-app purchases, and a
                    // stored email leads to the web subscription screen.
                    val subscriptionEmail = settingsRepository.getWebSubscriptionEmail()

                    val route =
                        if (subscriptionEmail.isNullOrEmpty()) Screens.inAppPurchases() else Screens.webSubscription()
                    router.newRootScreen(route)
                }

                else -> {}
            }

            // Runs for both Demo and Subscription expiry, after the mode-specific steps.
            settingsRepository.setProtect(false)
            settingsRepository.setNotificationModeType(NotificationModeType.TurnProtection)
        }

        return shouldExpire
    }
}
