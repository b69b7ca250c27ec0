/*
 * Adds nothing; it gives XorIndexState's shared static state another type.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class XorDecodeState extends XorIndexState {
}
