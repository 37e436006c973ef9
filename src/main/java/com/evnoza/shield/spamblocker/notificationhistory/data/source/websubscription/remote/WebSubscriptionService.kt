/*
 * Declares one Retrofit GET request whose URL is supplied on each call. Email, install_guid and
 * app_guid go in the query string, and Retrofit leaves out any that are null.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.source.websubscription.remote

import com.evnoza.shield.spamblocker.notificationhistory.data.entity.remote.RemoteWebSubscription
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface WebSubscriptionService {
    @GET
    suspend fun getWebSubscription(
        @Url endpoint: String,
        @Query("email") email: String?,
        @Query("install_guid") installGuid: String?,
        @Query("app_guid") appGuid: String?
    ): RemoteWebSubscription
}
