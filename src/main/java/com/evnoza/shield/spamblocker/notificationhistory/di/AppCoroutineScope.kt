package com.evnoza.shield.spamblocker.notificationhistory.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.definition.Definition

/** Application-wide scope on the main dispatcher; a failing child does not cancel its siblings. */
internal val AppCoroutineScope: Definition<CoroutineScope> = {
    CoroutineScope(SupervisorJob() + Dispatchers.Main)
}
