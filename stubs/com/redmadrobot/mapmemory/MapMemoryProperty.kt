// Stand-in for com.redmadrobot.mapmemory.MapMemoryProperty (redmadrobot's mapmemory library), which
// is not served here: a property delegate that stores its value in a MapMemory under the
// property's name.
package com.redmadrobot.mapmemory

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

public interface MapMemoryProperty<V> : ReadWriteProperty<Any?, V> {
    public fun getValue(key: String): V

    public fun setValue(key: String, value: V)

    override fun getValue(thisRef: Any?, property: KProperty<*>): V = getValue(property.name)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        setValue(property.name, value)
    }
}
