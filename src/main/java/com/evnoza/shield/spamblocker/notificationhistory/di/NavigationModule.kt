package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * One Cicerone for the app: MainActivity sets its navigator on the NavigatorHolder, and the single
 * AppRouter sends commands through the same Cicerone's router.
 */
val navigationModule: Module = module {
    single { Cicerone.create() }
    single { get<Cicerone<Router>>().getNavigatorHolder() }
    single { AppRouter(get()) }
}
