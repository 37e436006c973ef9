/*
 * Hosts the app's fragment screens in one activity and routes launch and later intents to the
 * matching screen. On a fresh start, onCreate lets onHandleIntent pick the destination through the
 * view model, or shows the splash screen as the new root. In every other case it passes the
 * tracker's install GUID to analytics. Router commands reach the fragment container only while the
 * navigator is attached, between onResumeFragments and onPause. Startup also broadcasts a
 * notifications refresh, starts a foreground service and lays the views out edge to edge, padded
 * by the insets.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.Constants
import com.evnoza.shield.spamblocker.notificationhistory.common.doOnApplyWindowInsets
import com.evnoza.shield.spamblocker.notificationhistory.common.hideKeyboard
import com.evnoza.shield.spamblocker.notificationhistory.common.HasTrackerInitialization
import com.evnoza.shield.spamblocker.notificationhistory.common.analystics.Analytics
import com.evnoza.shield.spamblocker.notificationhistory.common.tracker.Tracker
import com.evnoza.shield.spamblocker.notificationhistory.common.tracker.installGuid
import com.evnoza.shield.spamblocker.notificationhistory.common.updatePadding
import com.evnoza.shield.spamblocker.notificationhistory.databinding.ActivityMainBinding
import com.evnoza.shield.spamblocker.notificationhistory.presentation.helper.language.LocaleHelper
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter
import com.evnoza.shield.spamblocker.notificationhistory.service.NotificationForegroundService
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class MainActivity : AppCompatActivity(R.layout.activity_main),
    HasTrackerInitialization {

    private val viewModel: MainViewModel by viewModel()

    private val navigatorHolder: NavigatorHolder by inject()
    private val router: AppRouter by inject()
    private val broadcastManager: LocalBroadcastManager by inject()
    private val analytics: Analytics by inject()
    private val tracker: Tracker by inject()

    private val binding: ActivityMainBinding by viewBinding(ActivityMainBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate because the layout given to the constructor is
        // inflated there.
        setTheme(R.style.Theme_PushBlocked)
        super.onCreate(savedInstanceState)
        // A restored state already brings back its fragments, so no root is set. For example, a
        // cold launch with ACTION_OPEN_INAPP makes onHandleIntent return true, so the splash is
        // skipped and the else branch runs.
        if (savedInstanceState == null && !onHandleIntent(intent, true)) {
            router.newRootScreen(Screens.splash())
        } else {
            onInstallGuidReady(tracker.installGuid)
        }
        // This broadcast goes out on every onCreate, including recreation after a configuration
        // change.
        broadcastManager.sendBroadcast(Intent(Constants.ACTION_REFRESH_NOTIFICATIONS))
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val foregroundServiceIntent = Intent(this, NotificationForegroundService::class.java)
        // The service start can throw, and the error is only logged so the activity still opens.
        try {
            ContextCompat.startForegroundService(this, foregroundServiceIntent)
        } catch (e: Exception) {
            Timber.e(e)
        }

        // System bars and keyboard are queried together, so the bottom value is the larger of the
        // two: a 48px navigation bar with a 300px keyboard pads 300 plus the initial bottom
        // padding. The returned insets keep left, top and right but set bottom to 0, since that
        // space is already padded.
        binding.root.doOnApplyWindowInsets { view, insets, initialPadding ->
            // Set padding to account for visibility of status bar / navigation bar.
            val systemBarInsets = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.ime()
            )
            view.updatePadding(
                bottom = systemBarInsets.bottom + initialPadding.bottom
            )

            WindowInsetsCompat.Builder()
                .setInsets(
                    WindowInsetsCompat.Type.systemBars() or
                            WindowInsetsCompat.Type.ime(),
                    Insets.of(
                        systemBarInsets.left,
                        systemBarInsets.top,
                        systemBarInsets.right,
                        0
                    )
                )
                .build()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // The context handed to super is the one LocaleHelper.wrap returns, so this activity's
        // resources resolve through it.
        super.attachBaseContext(LocaleHelper.wrap(newBase))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // scratch is false and the result is ignored, so an unknown action leaves the current
        // screen as it is.
        onHandleIntent(intent, false)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Cicerone holds router commands while no navigator is set and applies them once it is
        // attached here.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    /**
     * Commands are placed into the container view vg_container.
     */
    private val navigator = object : AppNavigator(this, R.id.vg_container) {
        override fun applyCommands(commands: Array<out Command>) {
            super.applyCommands(commands)
            // Pending transactions run synchronously, so the new fragment is in place before the
            // keyboard is hidden.
            supportFragmentManager.executePendingTransactions()
            hideKeyboard()
        }

        override fun setupFragmentTransaction(
            screen: FragmentScreen,
            fragmentTransaction: FragmentTransaction,
            currentFragment: Fragment?,
            nextFragment: Fragment
        ) {
            // The fade animations are set before super adds the fragment operations, because
            // custom animations only apply to operations added after them.
            fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            super.setupFragmentTransaction(
                screen,
                fragmentTransaction,
                currentFragment,
                nextFragment
            )
        }
    }

    /**
     * Returns true only for the two known actions. scratch is forwarded to the history action
     * only, as true from a fresh onCreate and false from onNewIntent.
     */
    private fun onHandleIntent(intent: Intent?, scratch: Boolean): Boolean {
        if (intent == null) return false
        return when (intent.action) {
            Constants.ACTION_OPEN_NOTIFICATIONS_HISTORY -> {
                viewModel.onOpenNotificationsHistoryClicked(scratch)
                true
            }
            Constants.ACTION_OPEN_INAPP -> {
                viewModel.onOpenInAppClicked()
                true
            }
            else -> false
        }
    }

    override fun onInstallGuidReady(installGuid: String?) {
        // installGuid may be null.
        analytics.setUserId(installGuid)
    }
}
