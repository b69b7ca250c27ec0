/*
 * Maps each JSON entry to a RuleSet bound to the config's owner and named by its key. A value that
 * is missing or not an object reaches RuleSet as optJSONObject's null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class RuleSetValueMapper implements JsonUtils.ValueReader {
    private RulesConfig config;

    RuleSetValueMapper(RulesConfig config) {
        this.config = config;
    }

    @Override
    public final Object readValue(JSONObject json, String key) {
        return new RuleSet(RulesConfig.getOwner(this.config), key, json.optJSONObject(key));
    }
}
