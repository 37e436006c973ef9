/*
 * Callback contract for receiving the install GUID, which may be null.
 */
package com.evnoza.shield.spamblocker.notificationhistory.common

interface HasTrackerInitialization {

    fun onInstallGuidReady(installGuid: String?)
}
