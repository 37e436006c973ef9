/*
 * Checks that the Koin graph started by AppTestRunner can build every definition it holds. The
 * test collects the distinct bean definitions, counts those whose type is a ViewModel, and
 * resolves each definition. View models that take constructor parameters get them from
 * viewModelParameters, looked up by simple class name. resolveInjected then forces every Lazy
 * field of each view model and of the two services and the receiver, so their by inject()
 * dependencies are resolved too.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import androidx.lifecycle.ViewModel
import com.evnoza.shield.spamblocker.notificationhistory.AppTestRunner
import com.evnoza.shield.spamblocker.notificationhistory.common.Constants
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationType
import com.evnoza.shield.spamblocker.notificationhistory.receiver.BootCompleteReceiver
import com.evnoza.shield.spamblocker.notificationhistory.service.NotificationForegroundService
import com.evnoza.shield.spamblocker.notificationhistory.service.NotificationManagerService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

@RunWith(AppTestRunner::class)
class KoinGraphTest {

    /** The parameters that the screens pass to the view models that take some. */
    private val viewModelParameters = mapOf(
        "AcceptPrivacyViewModel" to parametersOf(Constants.Screens.DASHBOARD),
        "OnboardingViewModel" to parametersOf(Constants.Screens.DASHBOARD),
        "WebSubscriptionViewModel" to parametersOf(false, Constants.Screens.DASHBOARD),
        "AppsBlockedViewModel" to parametersOf(true),
        "NotificationHistoryViewModel" to parametersOf(NotificationType.Application),
        "BlockedSpamOnboardingViewModel" to parametersOf(3),
        "ScanFoundSpamOnboardingViewModel" to parametersOf(emptyList<Any>()),
    )

    /** Resolves what [component] injects with `by inject()`, up its class hierarchy. */
    private fun resolveInjected(component: Any) = generateSequence<Class<*>>(component.javaClass) { it.superclass }
        .flatMap { it.declaredFields.asSequence() }
        .filter { Lazy::class.java.isAssignableFrom(it.type) }
        .forEach { it.isAccessible = true; (it.get(component) as Lazy<*>).value }

    @Test
    fun `the graph resolves every definition, all view models, and what the services and the receiver inject`() {
        val koin = GlobalContext.get()
        // distinct is needed because one definition can be registered under several instance keys.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        val viewModels = definitions.filter { ViewModel::class.java.isAssignableFrom(it.primaryType.java) }
        // 26 is the number of view model definitions in the graph, so adding or removing a view
        // model changes this expectation.
        assertEquals(26, viewModels.size)
        for (definition in definitions) {
            val parameters = viewModelParameters[definition.primaryType.simpleName] ?: parametersOf()
            // The parameters come from the map, or are empty, and are handed to Koin through the
            // parameter lambda for the definition's own type and qualifier.
            val instance: Any = koin.get(definition.primaryType, definition.qualifier) { parameters }
            if (definition in viewModels) resolveInjected(instance)
        }
        // The services and the receiver are constructed directly rather than through Koin, so only
        // the fields they inject are checked.
        listOf(NotificationForegroundService(), NotificationManagerService(), BootCompleteReceiver()).forEach(::resolveInjected)
    }
}
