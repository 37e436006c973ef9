/*
 * Parcelable string key naming a navigation flow, compared by value.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.router

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FlowTag(val tag: String): Parcelable
