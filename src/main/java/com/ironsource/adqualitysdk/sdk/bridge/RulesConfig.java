package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Map;

import org.json.JSONObject;

/**
 * The rule sets (script classes) read for one owner, by class name.
 */
public final class RulesConfig {
    private final String owner;
    private final Map<String, Object> ruleSets;

    public RulesConfig(String owner, JSONObject json) {
        this.owner = owner;
        // this is passed after owner is set but before ruleSets is, so the mapper can read owner
        // through getOwner but not yet ruleSets.
        this.ruleSets = JsonUtils.toMap(json, new RuleSetValueMapper(this));
    }

    public Map<String, Object> getRuleSets() {
        return ruleSets;
    }

    static String getOwner(RulesConfig config) {
        return config.owner;
    }
}
