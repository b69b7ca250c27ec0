/*
 * Reads a nested JSON object value as a JsonMappedObject for JsonUtils.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class NestedObjectFactory implements JsonUtils.ValueReader {
    @Override // com.ironsource.adqualitysdk.sdk.bridge.JsonUtils.ValueReader
    public final Object readValue(JSONObject json, String key) {
        // optJSONObject passes null on when the key is missing or not an object.
        return new JsonMappedObject(json.optJSONObject(key));
    }
}
