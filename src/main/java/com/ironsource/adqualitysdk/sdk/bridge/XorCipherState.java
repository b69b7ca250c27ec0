/*
 * Exposes XorIndexState's single monitor under two names, plus a static key.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class XorCipherState extends XorIndexState {
    static final Object lock = monitor;
    static final Object LOCK = monitor;
    static int key;
}
