package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Holds one mutable static, which nothing in this class sets.
 */
final class SdkConstants {
    // Name of the key that marks internal data in a JSON object. Its value is not in this tree,
    // so it is left unset and nothing is removed under it.
    static String INTERNAL_MARKER;
}
