package com.evnoza.shield.spamblocker.notificationhistory.common.tracker

import android.app.Activity
import android.app.Application

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.tenjin.android.TenjinSDK

/**
 * Lets callers read attribution values and report purchases without depending on the tracker SDK
 * directly.
 */
interface Tracker {
    fun initialize(application: Application)
    fun isInitialized(): Boolean

    fun showDebugger(activity: Activity)

    // Tenjin
    fun getTenjin(): TenjinSDK


    /**
     * In TrackerImpl these stay null, or -1 for the ids, until tracker data arrives.
     */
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
