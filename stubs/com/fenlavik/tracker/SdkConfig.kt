// Stand-in for com.fenlavik.tracker.SdkConfig (the tracker SDK), which is not served here.
package com.fenlavik.tracker

class SdkConfig(
    var appGuid: String,
    var prodDomain: String,
    val tenjinApiKey: String,
    var backendType: BackendType
) {
    override fun toString(): String =
        "SdkConfig(appGuid=$appGuid, prodDomain=$prodDomain, backendType=$backendType)"
}
