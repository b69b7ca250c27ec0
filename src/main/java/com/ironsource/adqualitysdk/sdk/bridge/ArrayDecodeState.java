/*
 * A Locks subtype that declares no members; all of its behaviour is inherited.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ArrayDecodeState extends Locks {
}
