/*
 * Shares the inherited LOCK as lock, plus two counters for decode loops.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class CharCipher extends CipherState {
    static final Object lock = LOCK;
    static int index2;
    static int cursor;
}
