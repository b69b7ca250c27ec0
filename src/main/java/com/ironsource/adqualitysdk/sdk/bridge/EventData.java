/*
 * Holds one event's raw JSON text, a timestamp and a Header that pairs a numeric code with a
 * message. All three are set in the constructor and only read afterwards through getters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventData {
    private Header header;
    private String json;
    private long timestamp;

    public static final class Header {
        private int code;
        private String message;

        public final int getCode() {
            return this.code;
        }

        public final String getMessage() {
            return this.message;
        }

        public Header(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    public EventData(String json, int code, String message, long timestamp) {
        this.json = json;
        this.timestamp = timestamp;
        this.header = new Header(code, message);
    }

    public final String getJson() {
        return this.json;
    }

    /**
     * Parses the stored text again on each call, so each caller gets its own JSONObject. Null or
     * empty text yields an empty object rather than a parse error, while malformed text still
     * throws JSONException.
     */
    public final JSONObject getJsonObject() throws JSONException {
        if (!TextUtils.isEmpty(this.json)) {
            return new JSONObject(this.json);
        }
        return new JSONObject();
    }

    public final Header getHeader() {
        return this.header;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }
}
