/*
 * Constant node whose evaluate yields its fixed Double value, including null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DoubleValue extends ConstantValue<Double> {
    public DoubleValue(Double d, SourcePosition ctx) {
        super(d, ctx);
    }
}
