/*
 * Adds nothing; callers use the lock and index fields it inherits from Locks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class CharDecoderState extends Locks {
}
