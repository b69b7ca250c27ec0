package com.ironsource.adqualitysdk.sdk.bridge;

// The cipher tables; their data is not part of this tree, so they stay empty.
final class KeyTables {
    static final KeyTables instance = new KeyTables();
    /**
     * Four rows, each of length zero, so any index into a row throws.
     */
    final int[][] table = new int[4][0];
}
