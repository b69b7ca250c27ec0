package com.ironsource.adqualitysdk.sdk.bridge;

// Extra names of the SDK's local broadcasts.
final class BroadcastExtras {
    // The event JSON (as a String) a broadcast carries.
    static final String payloadKey = "payload";
}
