package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * One entry of a rule set's method table, kept as read.
 */
public final class JsonMappedObject {
    private final JSONObject json;

    public JsonMappedObject(JSONObject json) {
        this.json = json;
    }

    /**
     * Hands out the held object itself, so edits by any caller are seen by all.
     */
    public JSONObject getJson() {
        return json;
    }
}
