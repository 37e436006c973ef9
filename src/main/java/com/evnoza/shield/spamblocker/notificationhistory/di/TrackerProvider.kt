/*
 * Builds the TrackerImpl with the context, app scope and settings repository.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.common.tracker.TrackerImpl
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * The scope exists only under TAG_APP_SCOPE, so the named qualifier is required.
 */
internal val TrackerProvider: Definition<TrackerImpl> = {
    TrackerImpl(
        context = get(),
        scope = get(named(TAG_APP_SCOPE)),
        settingsRepository = get(),
    )
}
