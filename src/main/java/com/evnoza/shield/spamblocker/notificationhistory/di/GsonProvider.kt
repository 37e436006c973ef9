/*
 * Supplies the shared Gson configured for untyped number parsing.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import org.koin.core.definition.Definition

/**
 * Untyped numbers become Long when integral, else Double: "5" gives 5L, "5.5" gives 5.5.
 */
internal val GsonProvider: Definition<Gson> = {
    GsonBuilder()
        .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
        .create()
}
