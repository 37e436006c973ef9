/*
 * Gives MapMemoryProperty accessors that keep one mutable flow per key: the first read creates and
 * stores the flow, and later reads return that same instance, so all readers of a key share it. A
 * write replaces the stored flow, and collectors of the old one see nothing emitted to the new
 * one.
 */
package com.redmadrobot.mapmemory

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

public fun <T> MapMemory.stateFlow(
    initialValue: T
): MapMemoryProperty<MutableStateFlow<T>> {
    return object : MapMemoryProperty<MutableStateFlow<T>> {
        override fun getValue(key: String): MutableStateFlow<T> {
            return getOrPut(key) { MutableStateFlow(initialValue) } as MutableStateFlow<T>
        }

        override fun setValue(key: String, value: MutableStateFlow<T>) {
            this@stateFlow[key] = value
        }
    }
}

/**
 * These settings apply only when a read creates the flow; with the defaults, emit suspends until
 * every subscriber takes the value.
 */
public fun <T> MapMemory.sharedFlow(
    replay: Int = 0,
    extraBufferCapacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
): MapMemoryProperty<MutableSharedFlow<T>> {
    return object : MapMemoryProperty<MutableSharedFlow<T>> {
        override fun getValue(key: String): MutableSharedFlow<T> {
            return getOrPut(key) {
                MutableSharedFlow<T>(
                    replay,
                    extraBufferCapacity,
                    onBufferOverflow
                )
            } as MutableSharedFlow<T>
        }

        override fun setValue(key: String, value: MutableSharedFlow<T>) {
            this@sharedFlow[key] = value
        }
    }
}
