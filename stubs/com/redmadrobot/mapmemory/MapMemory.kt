// Stand-in for com.redmadrobot.mapmemory.MapMemory (redmadrobot's mapmemory library), which is not
// served here; the accessors in src/main/java/com/redmadrobot/mapmemory use it as a map.
package com.redmadrobot.mapmemory

import java.util.concurrent.ConcurrentHashMap

/**
 * In-memory store of values by key.
 */
public class MapMemory : MutableMap<String, Any> by ConcurrentHashMap()
