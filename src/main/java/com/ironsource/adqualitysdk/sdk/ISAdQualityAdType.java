package com.ironsource.adqualitysdk.sdk;

/**
 * The codes are fixed, because fromInt maps codes read from events back to these constants.
 * Changing a code changes how events read.
 */
public enum ISAdQualityAdType {
    UNKNOWN(0),
    BANNER(1),
    INTERSTITIAL(2),
    REWARDED(3);

    private final int value;

    ISAdQualityAdType(int value) {
        this.value = value;
    }

    // Callers pass the ad type code from event JSON or a script; 0 (optInt's default) and unknown codes give UNKNOWN.
    public static ISAdQualityAdType fromInt(int value) {
        for (ISAdQualityAdType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
