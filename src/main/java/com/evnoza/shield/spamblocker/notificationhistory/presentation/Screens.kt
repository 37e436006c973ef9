/*
 * Builds the Cicerone screen objects that the router navigates to, one factory function per
 * destination. Each FragmentScreen wraps a lambda, so the fragment is created only when navigation
 * runs the lambda. Arguments are passed through the closure to the fragment's newInstance. The
 * nested objects group the second onboarding flow and the debug menus under dotted names such as
 * Screens.OnboardingV2.Scan.found(...). The two ActivityScreen factories start an activity from an
 * Intent instead of adding a fragment.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation

import android.content.Intent
import android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationType
import com.evnoza.shield.spamblocker.notificationhistory.presentation.entity.UserNotificationItem
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.acceptprivacy.AcceptPrivacyFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.apps.blocked.AppsBlockedFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.dashboard.DashboardFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug.DebugMenuFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug.config.ConfigDebugMenuFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug.environment.EnvironmentDebugMenuFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug.locale.LocaleDebugMenuFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.hideongoingnotifications.HideOngoingNotificationsFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.inapp.InAppPurchasesFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.notification.access.NotificationAccessFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.notification.history.NotificationHistoryFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.OnboardingFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.blockedspam.BlockedSpamOnboardingFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.notificationaccess.granted.NotificationAccessGrantedOnboardingFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.notificationaccess.request.NotificationAccessRequestOnboardingFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.scan.empty.ScanEmptySpamOnboardingFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.scan.found.ScanFoundSpamOnboardingFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.scan.spam.ScanSpamOnboardingFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.pdf.PdfViewerFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.permissions.PermissionsFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.settings.SettingsFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.splash.SplashFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.websubscription.WebSubscriptionFragment

object Screens {
    fun splash() = FragmentScreen { SplashFragment() }

    /**
     * nextScreen defaults to null and is handed unchanged to the fragment, which decides what it
     * means. onboarding and webSubscription pass the same kind of value.
     */
    fun acceptPrivacy(nextScreen: String? = null) =
        FragmentScreen { AcceptPrivacyFragment.newInstance(nextScreen) }

    fun onboarding(nextScreen: String? = null) =
        FragmentScreen { OnboardingFragment.newInstance(nextScreen) }

    /**
     * The second onboarding flow is split into a notification-access step pair and a scan step
     * group. Callers choose which screen follows which.
     */
    object OnboardingV2 {

        object NotificationAccess {

            fun request() = FragmentScreen { NotificationAccessRequestOnboardingFragment() }

            fun granted() = FragmentScreen { NotificationAccessGrantedOnboardingFragment() }
        }

        object Scan {

            fun start() =
                FragmentScreen { ScanSpamOnboardingFragment() }

            /**
             * The scan results are passed to newInstance when the lambda runs, so the fragment
             * receives the list the caller supplied here.
             */
            fun found(
                notifications: List<UserNotificationItem>
            ) = FragmentScreen { ScanFoundSpamOnboardingFragment.newInstance(notifications) }

            /**
             * Used instead of found when a scan turns up nothing to show, since found takes a list
             * and this takes none.
             */
            fun empty() =
                FragmentScreen { ScanEmptySpamOnboardingFragment() }

            /**
             * blocked is a count passed straight to the fragment for display of the result.
             */
            fun blocked(blocked: Int) =
                FragmentScreen { BlockedSpamOnboardingFragment.newInstance(blocked) }

        }
    }

    fun dashboard() = FragmentScreen { DashboardFragment() }

    fun inAppPurchases() = FragmentScreen { InAppPurchasesFragment() }

    fun notificationAccess() = FragmentScreen { NotificationAccessFragment() }

    /**
     * With no argument the type is NotificationType.Web. MainViewModel relies on this when it
     * calls notificationHistory() with no arguments.
     */
    fun notificationHistory(
        type: NotificationType = NotificationType.Web
    ) = FragmentScreen { NotificationHistoryFragment.newInstance(type) }

    /**
     * fromHistory is forwarded so the fragment can tell whether it was opened from the history
     * screen.
     */
    fun appsBlocked(fromHistory: Boolean) = FragmentScreen { AppsBlockedFragment.newInstance(fromHistory) }

    fun hideOngoingNotifications() = FragmentScreen { HideOngoingNotificationsFragment() }

    fun settings() = FragmentScreen { SettingsFragment() }

    fun permissions() = FragmentScreen { PermissionsFragment() }

    /**
     * assetName is forwarded to the fragment together with the title shown for it.
     */
    fun pdfViewer(
        title: String,
        assetName: String
    ) = FragmentScreen { PdfViewerFragment.newInstance(title, assetName) }

    /**
     * Both parameters have defaults, so webSubscription() is the same as webSubscription(false,
     * null).
     */
    fun webSubscription(autoVerify: Boolean = false, nextScreen: String? = null) =
        FragmentScreen { WebSubscriptionFragment.newInstance(autoVerify, nextScreen) }

    /**
     * Opens the system page listing notification listener access, which is an activity outside the
     * app's fragment stack.
     */
    fun notificationsSettings() =
        ActivityScreen { Intent(ACTION_NOTIFICATION_LISTENER_SETTINGS) }

    /**
     * Starts whatever Intent the caller built, returning it unchanged from the lambda.
     */
    fun application(intent: Intent) =
        ActivityScreen { intent }

    /**
     * Screens of the debug menu, reached as Screens.Debug.menu() and its three sub-pages.
     */
    object Debug {

        fun menu() = FragmentScreen { DebugMenuFragment() }

        fun environment() = FragmentScreen { EnvironmentDebugMenuFragment() }

        fun locale() = FragmentScreen { LocaleDebugMenuFragment() }

        fun config() = FragmentScreen { ConfigDebugMenuFragment() }
    }
}
