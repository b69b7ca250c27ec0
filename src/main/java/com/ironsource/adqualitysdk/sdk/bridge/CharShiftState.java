/*
 * Reuses the inherited lock as LOCK and adds index, current and rotation fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class CharShiftState extends ShiftDecodeState {
    static final Object LOCK = lock;
    static int index;
    static char current;
    static int rotation;
}
