/*
 * Declares one operation that maps an event name and JSON data to a JSONObject.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public interface JsonTransformer {
    JSONObject transform(String eventName, JSONObject data);
}
