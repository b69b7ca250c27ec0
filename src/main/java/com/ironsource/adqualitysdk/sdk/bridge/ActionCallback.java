package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Work run once the SdkManager has its configuration (SdkManager.addCallback / runWhenReady).
 */
public interface ActionCallback {
    /**
     * Takes no arguments, so any data it needs must be held by the implementing object.
     */
    void execute();
}
