/*
 * Keeps one canonical String for each distinct value: the first instance stored is returned for
 * every equal string later, and the static map is never cleared.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

public final class StringInternPool {
    private static Map<String, String> internTable = new HashMap();

    public static String intern(String value) {
        // HashMap allows a null key, so a null value is stored once and null is returned for it.
        String pooled = internTable.get(value);
        if (pooled != null) {
            return pooled;
        }
        internTable.put(value, value);
        return value;
    }
}
