// Stand-in for com.tenjin.android.TenjinSDK (Tenjin's SDK), which is not served here: the event
// calls only log the event.
package com.tenjin.android

import android.util.Log

class TenjinSDK {

    fun eventWithName(name: String) {
        Log.i(TAG, "event $name")
    }

    fun eventWithNameAndValue(name: String, value: String) {
        Log.i(TAG, "event $name = $value")
    }

    fun eventWithNameAndValue(name: String, value: Int) {
        Log.i(TAG, "event $name = $value")
    }

    private companion object {
        const val TAG = "TenjinSDK"
    }
}
