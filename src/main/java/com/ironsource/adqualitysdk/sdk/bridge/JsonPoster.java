package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Posts a JSON body to the server (the events batch) and returns its answer, or null when the
 * request failed.
 */
final class JsonPoster {
    private JsonPoster() {
    }

    static EventData post(JSONObject json, String url) {
        // Only IOException turns into null; runtime exceptions from the request still propagate.
        try {
            return HttpClient.request(url, json.toString());
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * data must not be null, so the result of post has to be checked first.
     */
    static String toLogString(EventData data) {
        return data.getHeader().getCode() + " " + data.getHeader().getMessage() + " " + data.getJson();
    }
}
