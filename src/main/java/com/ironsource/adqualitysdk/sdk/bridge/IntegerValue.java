package com.ironsource.adqualitysdk.sdk.bridge;

public final class IntegerValue extends ConstantValue<Integer> {
    public IntegerValue(Integer i, ChainContext ctx) {
        super(i, ctx);
    }
}
