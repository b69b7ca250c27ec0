/*
 * Reads each array element with optString and passes the result through StringInternPool.intern.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class StringElementReader implements JsonUtils.ElementReader {
    StringElementReader() {
    }

    @Override
    public final Object readElement(JSONArray array, int index) {
        return StringInternPool.intern(array.optString(index));
    }
}
