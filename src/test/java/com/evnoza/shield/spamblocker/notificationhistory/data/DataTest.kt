/*
 * Tests the notification store and the blocked and disabled package lists, along with the cleanup
 * use case, all fetched from the Koin graph that AppTestRunner starts. The userNotification
 * builder varies only key, package, age and type. Each test can therefore reason about order and
 * expiry in whole hours. Every check writes through a repository and then reads the first emission
 * of a getAll flow. Each assertion sees one snapshot of the store and does not follow later
 * writes.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data

import com.evnoza.shield.spamblocker.notificationhistory.AppTestRunner
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationType
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UserNotification
import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.blocked.BlockedApplicationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.disabled.DisabledApplicationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.common.NotificationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.NoParams
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.CleanupOldestUserNotificationsUseCase
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

/** A stored notification of [pkg], created [hoursAgo] hours ago. */
fun userNotification(key: String, pkg: String = "com.spam", hoursAgo: Long = 0, type: NotificationType = NotificationType.Application) =
    UserNotification(pkg, key, "group", type, Date(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(hoursAgo)),
        "title $key", null, "text", null, null)

@RunWith(AppTestRunner::class)
class DataTest {

    // Resolved from GlobalContext on every access rather than kept in a field, so it always uses
    // the container running for the current test.
    private val notifications: NotificationsRepository get() = GlobalContext.get().get()

    // Takes only the first emission of the type's flow, so it returns the stored keys at the
    // moment of the call, in the repository's order.
    private fun keys(type: NotificationType) = runBlocking { notifications.getAll(type).first().map { it.key } }

    @Test
    fun `notifications are stored and listed by type newest first, then updated and deleted`() = runBlocking {
        val old = userNotification("old", hoursAgo = 2)
        // "new" is 0 hours old, "old" 2 hours old and "web" is a Web row 1 hour old. The two
        // assertions below expect the Application list newest first and the Web row listed only
        // under its own type.
        notifications.add(listOf(old, userNotification("new"), userNotification("web", "browser", 1, NotificationType.Web)))
        assertEquals(listOf("new", "old"), keys(NotificationType.Application))
        assertEquals(listOf("web"), keys(NotificationType.Web))

        // The copied row has the same identity and a new title. The check reads the last
        // Application row because, newest first, that is "old".
        notifications.update(listOf(old.copy(title = "changed")))
        assertEquals("changed", notifications.getAll(NotificationType.Application).first().last().title)

        // Removing by row value is expected to drop only "old" and keep "new".
        notifications.remove(listOf(old))
        assertEquals(listOf("new"), keys(NotificationType.Application))
        // removeAll is given a type and is expected to empty the Web list.
        notifications.removeAll(NotificationType.Web)
        assertEquals(emptyList<String>(), keys(NotificationType.Web))
    }

    @Test
    fun `cleanup removes the notifications older than the history period`() = runBlocking {
        // The Application rows are 25 and 23 hours old, either side of the 24-hour default period
        // asserted in SettingsTest. The Web row is 30 hours old, and the assertions expect it to
        // be removed as well.
        notifications.add(listOf(userNotification("day old", hoursAgo = 25), userNotification("fresh", hoursAgo = 23),
            userNotification("web", "browser", 30, NotificationType.Web)))
        GlobalContext.get().get<CleanupOldestUserNotificationsUseCase>()(NoParams)
        assertEquals(listOf("fresh"), keys(NotificationType.Application))
        assertEquals(emptyList<String>(), keys(NotificationType.Web))
    }

    @Test
    fun `the blocked and disabled lists add, find and remove packages`() = runBlocking {
        val blocked: BlockedApplicationsRepository = GlobalContext.get().get()
        blocked.add("a")
        blocked.add("b")
        // Adding "a" a second time is compared through toSet, so that assertion passes whether or
        // not a duplicate is kept. The list check after remove expects only "b".
        blocked.add("a")
        assertEquals(setOf("a", "b"), blocked.getAll().first().toSet())
        // getByPkg is expected to return the package string itself while listed and null once
        // removed.
        assertEquals("a", blocked.getByPkg("a"))
        blocked.remove("a")
        assertNull(blocked.getByPkg("a"))
        assertEquals(listOf("b"), blocked.getAll().first())

        // The disabled list is a separate repository with the same add and remove behaviour,
        // checked here by its remaining contents.
        val disabled: DisabledApplicationsRepository = GlobalContext.get().get()
        disabled.add("c")
        disabled.add("d")
        disabled.remove("c")
        assertEquals(listOf("d"), disabled.getAll().first())
    }
}
