package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Settings of the SDK's server: its base address (also part of the stored values' key material)
 * and the time one request may take. Both are read from system properties and may be set before
 * the SDK starts; no address is built in.
 */
public final class SdkConfig {
    /**
     * Read once when the class loads. A later System.setProperty is not seen, though the public
     * field can still be assigned.
     */
    public static String endpoint = System.getProperty("adquality.endpoint", "");
    /**
     * A missing or non-numeric property gives 15000 ms.
     */
    public static int timeoutMs = Integer.getInteger("adquality.timeoutMs", 15000);

    private SdkConfig() {
    }

    // Address of a path on the server, e.g. "/config".
    static String url(String path) {
        // Plain concatenation, with no slash added or removed between the two parts.
        return endpoint + path;
    }
}
