package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Reads a string field of a JSON object and parses it with ValueParser.
 */
final class JsonValueReader implements JsonUtils.ValueReader {
  @Override
  public final Object readValue(JSONObject json, String key) {
    return JsonFields.ValueParser.parse(json.optString(key));
  }
}
