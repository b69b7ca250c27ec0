/*
 * Constant node whose evaluate yields its fixed Long value, including null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class LongValue extends ConstantValue<Long> {
    public LongValue(Long value, SourcePosition ctx) {
        super(value, ctx);
    }
}
