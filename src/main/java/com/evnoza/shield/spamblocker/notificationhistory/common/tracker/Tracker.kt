/*
 * Defines the attribution tracker contract: callers call initialize with the Application, then
 * read attribution values and report purchases. Two extension properties expose the install GUID
 * and referrer as properties over the matching getters.
 */
package com.evnoza.shield.spamblocker.notificationhistory.common.tracker

import android.app.Activity
import android.app.Application

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.tenjin.android.TenjinSDK

interface Tracker {
    fun initialize(application: Application)
    val isInitialized: Boolean

    fun showDebugger(activity: Activity)

    // Tenjin
    val tenjin: TenjinSDK


    fun getAudience(): String?
    fun getCampaignId(): Int
    fun getSourceId(): Int
    fun getInstallGuid(): String?

    fun getInstallReferrer(): String?

    fun registerPurchase(
        purchase: Purchase,
        product: ProductDetails
    )
}

val Tracker.installGuid: String? get() = getInstallGuid()
val Tracker.installReferrer: String? get() = getInstallReferrer()
