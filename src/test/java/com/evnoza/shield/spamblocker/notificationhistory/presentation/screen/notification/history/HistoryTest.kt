/*
 * Walks the notification history screen with Web and Application notifications seeded through
 * NotificationsRepository. It covers tab counters, cleaning one row, switching tabs, opening an
 * app, declining and confirming the disable dialog, cleaning all, and the filter button. The class
 * runs with the TextMeasurePaint shadow, and storedKeys reads what is left in the repository so UI
 * actions are checked against the store.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.notification.history

import android.content.*
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evnoza.shield.spamblocker.notificationhistory.*
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationType
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationType.Application
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationType.Web
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UserNotification
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.common.NotificationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.presentation.*
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.apps.blocked.AppsBlockedFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.widget.TabCounterView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(AppTestRunner::class)
@Config(shadows = [TextMeasurePaint::class])
class HistoryTest : ScreenJourney() {

    /**
     * minutesAgo * 60_000L converts minutes to milliseconds, so 1 is one minute before now and
     * newer than 2.
     */
    private fun note(pkg: String, key: String, type: NotificationType, minutesAgo: Int) = UserNotification(
        pkg, key, key, type, Date(System.currentTimeMillis() - minutesAgo * 60_000L), "title $key", null, "text", null, null
    )

    /**
     * Reads the keys of the first value the repository's flow emits for that type.
     */
    private fun storedKeys(type: NotificationType) =
        runBlocking { koin<NotificationsRepository>().getAll(type).first().map { it.key } }

    @Test
    fun `history shows both tabs, opens, cleans one, disables an app, cleans all, filters to blocked apps`() {
        installApp("com.example.browser", "Browser")
        installApp("com.example.alpha", "Alpha")
        installApp("com.example.beta", "Beta")
        // Only Alpha gets a launcher activity, so btn_open on its row has an activity to start.
        val alphaMain = ComponentName("com.example.alpha", "com.example.alpha.Main")
        shadowOf(AppRunner.app.packageManager).addActivityIfNotPresent(alphaMain)
        shadowOf(AppRunner.app.packageManager).addIntentFilterForActivity(
            alphaMain, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
        )
        runBlocking {
            koin<NotificationsRepository>().add(listOf(
                note("com.example.browser", "w1", Web, 1), note("com.example.browser", "w2", Web, 2),
                note("com.example.alpha", "a1", Application, 1), note("com.example.alpha", "a2", Application, 2),
                note("com.example.beta", "b1", Application, 3)
            ))
        }
        val activity = launchToDashboard(AppRunner.ACTION_HISTORY)
        val view = (screen(activity) as NotificationHistoryFragment).requireView()
        val list = view.findViewById<RecyclerView>(R.id.rv_list)
        // The spam tab counts the 2 Web notifications and the blocked tab the 3 Application ones.
        // The list starts on the Web tab with its 2 rows.
        assertEquals(2, view.findViewById<TabCounterView>(R.id.cv_spam).counter)
        assertEquals(3, view.findViewById<TabCounterView>(R.id.cv_blocked).counter)
        assertEquals(2, list.adapter!!.itemCount)

        // Row 0 holds w1, the newer Web notification, so cleaning it leaves only w2 in the store.
        click(rowView(list, 0, R.id.btn_clean))
        assertEquals(listOf("w2"), storedKeys(Web))

        click(view.findViewById(R.id.cv_blocked))
        assertEquals(3, list.adapter!!.itemCount)
        // Row 0 of the Application tab belongs to Alpha, and its launcher activity is what gets
        // started.
        click(rowView(list, 0, R.id.btn_open))
        assertEquals("com.example.alpha", shadowOf(activity).nextStartedActivity.`package`)

        // "No" keeps Alpha's notifications, "Yes" hides them
        click(rowView(list, 0, R.id.btn_disable))
        answerDialog(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(3, list.adapter!!.itemCount)
        // Confirming removes both of Alpha's rows, leaving Beta's single row.
        click(rowView(list, 0, R.id.btn_disable))
        answerDialog()
        assertEquals(1, list.adapter!!.itemCount)

        // Clean all empties the Application store and shows the empty placeholder.
        click(view.findViewById(R.id.btn_clean_all))
        assertEquals(emptyList<String>(), storedKeys(Application))
        assertTrue(view.findViewById<View>(R.id.vg_empty_placeholder).isShown)

        // The filter button leads to the blocked-apps screen.
        click(view.findViewById(R.id.btn_filter))
        assertTrue(screen(activity) is AppsBlockedFragment)
    }
}
