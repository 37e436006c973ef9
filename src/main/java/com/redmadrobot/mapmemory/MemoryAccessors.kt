/*
 * Gives MapMemoryProperty accessors for plain and collection values stored under a string key.
 * Each collection accessor stores an empty default on the first read and returns the stored
 * instance afterwards. The mutable ones use thread-safe containers, so changes made through the
 * returned object stay in the memory.
 */
package com.redmadrobot.mapmemory

import java.util.Collections
import java.util.NoSuchElementException
import java.util.concurrent.ConcurrentHashMap

@Deprecated(
    message = "This accessor is not needed anymore",
    replaceWith = ReplaceWith("this")
)
/**
 * Reified T lets null is T check at run time whether the declared type is nullable: for String? a
 * missing key yields null, for String it throws NoSuchElementException. Assigning null removes the
 * key, so a later read as a non-null type throws.
 */
public inline fun <reified T> MapMemory.nullable(): MapMemoryProperty<T> {
    return object : MapMemoryProperty<T> {
        override fun getValue(key: String): T {
            // A missing key reads as null only when T itself is nullable
            val value = if (null is T) {
                this@nullable[key]
            } else {
                this@nullable[key]
                    ?: throw NoSuchElementException("Key $key is missing in the map.")
            }
            return value as T
        }

        override fun setValue(key: String, value: T) {
            if (value == null) {
                remove(key)
            } else {
                this@nullable[key] = value
            }
        }
    }
}

public fun <K, V> MapMemory.map(): MapMemoryProperty<Map<K, V>> {
    return object : MapMemoryProperty<Map<K, V>> {
        override fun getValue(key: String): Map<K, V> {
            // The default is an immutable empty map; changing the contents needs setValue.
            return getOrPut(key) { emptyMap<K, V>() } as Map<K, V>
        }

        override fun setValue(key: String, value: Map<K, V>) {
            this@map[key] = value
        }
    }
}

public fun <K, V> MapMemory.mutableMap(): MapMemoryProperty<MutableMap<K, V>> {
    return object : MapMemoryProperty<MutableMap<K, V>> {
        override fun getValue(key: String): MutableMap<K, V> {
            // ConcurrentHashMap rejects null keys and values, so putting either throws.
            return getOrPut(key) { ConcurrentHashMap<K, V>() } as MutableMap<K, V>
        }

        override fun setValue(key: String, value: MutableMap<K, V>) {
            this@mutableMap[key] = value
        }
    }
}

public fun <T> MapMemory.list(): MapMemoryProperty<List<T>> {
    return object : MapMemoryProperty<List<T>> {
        override fun getValue(key: String): List<T> {
            return getOrPut(key) { emptyList<T>() } as List<T>
        }

        override fun setValue(key: String, value: List<T>) {
            this@list[key] = value
        }
    }
}

public fun <T> MapMemory.mutableList(): MapMemoryProperty<MutableList<T>> {
    return object : MapMemoryProperty<MutableList<T>> {
        override fun getValue(key: String): MutableList<T> {
            return getOrPut(key) {
                // Single calls are synchronized, but iterating the list still needs a manual lock
                // on it.
                Collections.synchronizedList(mutableListOf<T>())
            } as MutableList<T>
        }

        override fun setValue(key: String, value: MutableList<T>) {
            this@mutableList[key] = value
        }
    }
}
