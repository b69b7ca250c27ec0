/*
 * Constant node whose evaluate yields its fixed Boolean value, including null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class BooleanValue extends ConstantValue<Boolean> {
    public BooleanValue(Boolean value, SourcePosition ctx) {
        super(value, ctx);
    }
}
