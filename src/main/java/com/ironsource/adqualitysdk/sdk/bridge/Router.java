package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The names every script sees: bridges and script objects, by name.
 */
public final class Router {
    /**
     * Scope locks on this map itself, which is also the synchronized map's own mutex, so scope
     * access and register calls do not interleave.
     */
    private final Map<String, Object> table = Collections.synchronizedMap(new HashMap<String, Object>());

    public void register(String name, BaseBridge bridge) {
        table.put(name, bridge);
    }

    public Map<String, Object> getTable() {
        // This is the live table, not a copy; Request scopes read and write it directly.
        return table;
    }
}
