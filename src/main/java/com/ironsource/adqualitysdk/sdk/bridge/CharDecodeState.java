/*
 * Exposes the inherited monitor object as lock for synchronizing decode routines.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class CharDecodeState extends XorIndexState {
    static final Object lock = monitor;
}
