package com.ironsource.adqualitysdk.sdk.bridge;

public final class LongValue extends ConstantValue<Long> {
    public LongValue(Long l, ChainContext ctx) {
        super(l, ctx);
    }
}
