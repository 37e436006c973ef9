package com.evnoza.shield.spamblocker.notificationhistory.common

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Passes the first value on at once and debounces the later ones by timeoutMillis.
 */
@OptIn(FlowPreview::class)
fun <T> Flow<T>.debounceNonFirst(timeoutMillis: Long): Flow<T> = flow {
    var first = true
    emitAll(
        debounce {
            if (first) {
                first = false
                0L
            } else {
                timeoutMillis
            }
        }
    )
}
