/*
 * Adds static position, mask, index and two char slots to SharedConstants.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DeltaCipher extends SharedConstants {
    static int position;
    static byte mask;
    static char current;
    static char previous;
    static int index;
}
