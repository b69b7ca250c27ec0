package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

/**
 * Reads the string at an index of a JSON array and converts it with {@link StringInternPool}.
 * It implements the {@link JsonUtils.ElementReader} interface.
 */
final class ArrayElementReader implements JsonUtils.ElementReader {

  @Override
  public Object readElement(final JSONArray flatContentArray, final int index) {
    return StringInternPool.intern(flatContentArray.optString(index));
  }
}
