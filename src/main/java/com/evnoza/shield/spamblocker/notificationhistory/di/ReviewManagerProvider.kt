/*
 * Wraps the Play in-app review manager in ReviewManagerImpl, exposed as the app's ReviewManager.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.google.android.play.core.review.ReviewManagerFactory
import com.evnoza.shield.spamblocker.notificationhistory.presentation.review.ReviewManager
import com.evnoza.shield.spamblocker.notificationhistory.presentation.review.ReviewManagerImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

/**
 * ReviewManagerFactory.create builds the Play client from the application context; configManager
 * comes from ConfigManagerProvider.
 */
internal val ReviewManagerProvider: Definition<ReviewManager> = {
    ReviewManagerImpl(
        reviewManager = ReviewManagerFactory.create(androidContext()),
        configManager = get(),
    )
}
