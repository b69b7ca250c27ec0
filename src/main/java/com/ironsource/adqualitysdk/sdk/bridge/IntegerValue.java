/*
 * Constant node whose evaluate yields its fixed Integer value, including null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class IntegerValue extends ConstantValue<Integer> {
    public IntegerValue(Integer value, SourcePosition ctx) {
        super(value, ctx);
    }
}
