package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Holder class only. The private constructor stops instances from being made.
 */
final class ConfigEntries {
    private ConfigEntries() {
    }

    /** A pair of strings given by a network descriptor. */
    static final class KeyValue {
        final String key;
        final String value;

        KeyValue(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
