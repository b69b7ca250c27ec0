/*
 * Republishes CipherState's LOCK as lock, so code synchronizing on either name uses the same
 * monitor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class TeaDecodeState extends CipherState {
    static final Object lock = LOCK;
}
