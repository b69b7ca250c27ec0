/*
 * Maps one JSON array element to an ad type for JsonUtils.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import org.json.JSONArray;

final class AdTypeArrayReader implements JsonUtils.ElementReader {
    @Override // com.ironsource.adqualitysdk.sdk.bridge.JsonUtils.ElementReader
    public final Object readElement(JSONArray array, int index) {
        // optInt gives 0 for a missing or non-numeric element.
        return ISAdQualityAdType.fromInt(array.optInt(index));
    }
}
