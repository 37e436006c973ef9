// Stand-in for com.fenlavik.tracker.TrackerData (the tracker SDK), which is not served here.
package com.fenlavik.tracker

data class TrackerData(
    val installGuid: String,
    val audience: String? = null,
    val campaignId: Int? = null,
    val sourceId: Int? = null
)
