/*
 * A Locks subtype that declares no members of its own.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ActionBitmap extends Locks {
}
