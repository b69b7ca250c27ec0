package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The configuration JSON and the built-in base values the configuration views extend; each list
 * getter returns a new list, which the views may add to.
 */
public final class SessionParams {
    private final JSONObject json;

    public SessionParams(JSONObject json) {
        // A null JSON becomes an empty object, so getJson never returns null.
        this.json = json != null ? json : new JSONObject();
    }

    public JSONObject getJson() {
        return json;
    }

    /**
     * Each call returns a new empty list, so what one view adds never shows up in another's list.
     */
    public List<String> getAllowedList() {
        return new ArrayList<>();
    }

    public List<String> getBlockedList() {
        return new ArrayList<>();
    }

    public List<String> getEnabledList() {
        return new ArrayList<>();
    }

    public List<String> getDisabledList() {
        return new ArrayList<>();
    }

    /**
     * The base priority and count are both 0.
     */
    public int getPriority() {
        return 0;
    }

    public int getCount() {
        return 0;
    }
}
