package com.ironsource.adqualitysdk.sdk.bridge;

final class FeistelCipher extends BlockCipher {
    /**
     * Both methods forward unchanged to the inherited reverse and tableHash.
     */
    static void scheduleKeys(int[] keys) { reverse(keys); }
    static int mix(int value) { return tableHash(value); }
}
