/*
 * Wraps Cicerone routers keyed by FlowTag and forwards each navigation call to the router for the
 * given key. The map lives in the companion object, so every AppRouter instance shares it.
 * Constructing an instance registers its Cicerone as the app flow. Keys with no entry resolve to
 * the app flow router.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.router

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen

class AppRouter(
    cicerone: Cicerone<Router>
) {

    companion object {
        private const val APP_KEY = "app"

        val AppFlow = FlowTag(APP_KEY)

        private val ciceroneMap = mutableMapOf<FlowTag, Cicerone<Router>>()
    }

    /**
     * Throws if read before any AppRouter has been constructed, since only init fills the app
     * entry.
     */
    val appRouter: Cicerone<Router> get() = ciceroneMap[AppFlow]!!

    init {
        ciceroneMap[AppFlow] = cicerone
    }

    fun newRootScreen(
        screen: FragmentScreen,
        key: FlowTag? = AppFlow
    ) {
        getCicerone(key).router.newRootScreen(screen)
    }

    fun newRootChain(
        key: FlowTag = AppFlow,
        vararg screens: FragmentScreen
    ) {
        getCicerone(key).router.newRootChain(* screens)
    }

    fun back(key: FlowTag? = AppFlow) {
        getCicerone(key).router.exit()
    }

    fun backTo(key: FlowTag? = AppFlow) {
        // Passing null to backTo returns to the root screen of that flow's chain.
        getCicerone(key).router.backTo(null)
    }

    fun navigateTo(
        nextScreen: FragmentScreen,
        key: FlowTag = AppFlow
    ) {
        getCicerone(key).router.navigateTo(nextScreen)
    }

    fun navigateTo(nextScreen: ActivityScreen) {
        // Activity screens always go through the app flow router.
        getCicerone(AppFlow).router.navigateTo(nextScreen)
    }

    fun replaceScreen(
        screen: FragmentScreen,
        key: FlowTag? = AppFlow
    ) {
        getCicerone(key).router.replaceScreen(screen)
    }

    // Unknown keys fall back to the app flow.
    private fun getCicerone(key: FlowTag?): Cicerone<Router> {
        return ciceroneMap[key] ?: ciceroneMap[AppFlow]!!
    }
}
