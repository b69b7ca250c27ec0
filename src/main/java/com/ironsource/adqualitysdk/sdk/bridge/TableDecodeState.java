/*
 * Reuses CipherState's LOCK as lock and adds one static int, length, shared by every user of the
 * class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class TableDecodeState extends CipherState {
    static final Object lock = LOCK;
    static int length;
}
