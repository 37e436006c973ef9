/*
 * Provides one MapMemory instance shared across the app.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.redmadrobot.mapmemory.MapMemory
import org.koin.core.definition.Definition

internal val MapMemoryProvider: Definition<MapMemory> = {
    MapMemory()
}
