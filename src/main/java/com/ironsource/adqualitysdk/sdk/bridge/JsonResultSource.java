/*
 * Adapts a JSON object and a URL tag into a ResultSource. Each fetch posts them again through
 * JsonPoster and returns its result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class JsonResultSource implements EventReporter.ResultSource {
    private JSONObject json;
    private String tag;

    JsonResultSource(JSONObject json, String tag) {
        this.json = json;
        this.tag = tag;
    }

    @Override
    public final EventData fetch() {
        return JsonPoster.post(this.json, this.tag);
    }
}
