/*
 * Receiver for string messages passed to its single onMessage method.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface MessageHandler {
    void onMessage(String message);
}
