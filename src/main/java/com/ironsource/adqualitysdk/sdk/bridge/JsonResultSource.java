package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class JsonResultSource implements EventReporter.ResultSource {
    private JSONObject json;
    private String tag;

    JsonResultSource(JSONObject jSONObject, String str) {
        this.json = jSONObject;
        this.tag = str;
    }

    @Override
    public final EventData fetch() {
        return EventDataParser.fromJson(this.json, this.tag);
    }
}
