package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.websubscription.remote.WebSubscriptionService
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The service's calls pass their full endpoint with @Url, so the base URL is only a placeholder
 * that Retrofit requires.
 */
val networkModule: Module = module {
    single<WebSubscriptionService> {
        Retrofit.Builder()
            .baseUrl("http://localhost/")
            .addConverterFactory(GsonConverterFactory.create(get()))
            .build()
            .create(WebSubscriptionService::class.java)
    }
}
