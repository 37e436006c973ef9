/*
 * Checks the hide-ongoing screen. It lists cached ongoing notifications by app label, and a hide
 * only happens after the dialog is confirmed. A confirmed hide stores the notification in
 * SnoozeNotificationsRepository and broadcasts ACTION_SNOOZE_NOTIFICATION on the
 * LocalBroadcastManager from Koin, and a second confirmed tap on the row removes it from the
 * store. Notifications enter the cache through AddSnoozeNotificationToCacheUseCase before launch,
 * and a receiver registered beforehand records each broadcast's extra.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.hideongoingnotifications

import android.content.*
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.evnoza.shield.spamblocker.notificationhistory.*
import com.evnoza.shield.spamblocker.notificationhistory.common.Constants
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UserSnoozeNotification
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.snooze.SnoozeNotificationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.snooze.AddSnoozeNotificationToCacheUseCase
import com.evnoza.shield.spamblocker.notificationhistory.presentation.*
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.*
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class HideOngoingTest : ScreenJourney() {

    @Test
    fun `hide ongoing lists the ongoing notifications, hides one after confirming and shows it again`() {
        // Beta is cached before Alpha, so the Alpha, Beta rows below show the list is sorted
        // rather than kept in insertion order.
        installApp("com.example.beta", "Beta")
        installApp("com.example.alpha", "Alpha")
        val alpha = UserSnoozeNotification("com.example.alpha", "alpha:1", "alpha")
        runBlocking {
            koin<AddSnoozeNotificationToCacheUseCase>().invoke(UserSnoozeNotification("com.example.beta", "beta:1", "beta"))
            koin<AddSnoozeNotificationToCacheUseCase>().invoke(alpha)
        }
        val snoozed = mutableListOf<UserSnoozeNotification?>()
        // Registered before launch so no broadcast from the screen is missed. The extra may be
        // absent, hence the nullable list.
        koin<LocalBroadcastManager>().registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                snoozed += intent.getParcelableExtra<UserSnoozeNotification>(Constants.KEY_SNOOZE_NOTIFICATION)
            }
        }, IntentFilter(Constants.ACTION_SNOOZE_NOTIFICATION))
        fun hidden() = runBlocking { koin<SnoozeNotificationsRepository>().getAll().first() }

        val activity = launchToDashboard()
        click(activity.findViewById(R.id.btn_settings))
        click(activity.findViewById(R.id.btn_hide_ongoing_notifications))
        val list = (screen(activity) as HideOngoingNotificationsFragment).requireView().findViewById<RecyclerView>(R.id.rv_list)
        assertEquals(listOf("Alpha", "Beta"), (0..1).map { rowView<TextView>(list, it, R.id.tv_label).text.toString() })

        // Cancel leaves it shown; Hide stores it and asks the listener to snooze it
        click(rowView(list, 0, R.id.iv_hide))
        // BUTTON_NEGATIVE cancels. answerDialog() with no argument is used below for the
        // confirming answer.
        answerDialog(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(emptyList<UserSnoozeNotification>(), hidden())
        click(rowView(list, 0, R.id.iv_hide))
        answerDialog()
        assertEquals(listOf(alpha), hidden())
        // Exactly one broadcast was sent, carrying the hidden notification.
        assertEquals(listOf(alpha), snoozed)

        // A second confirmed tap on the same row undoes the hide: the store empties but both rows
        // stay listed.
        click(rowView(list, 0, R.id.iv_hide))
        answerDialog()
        assertEquals(emptyList<UserSnoozeNotification>(), hidden())
        assertEquals(2, list.adapter!!.itemCount)
    }
}
