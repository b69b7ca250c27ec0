package com.ironsource.adqualitysdk.sdk.bridge;

public final class BooleanValue extends ConstantValue<Boolean> {
    public BooleanValue(Boolean b, ChainContext ctx) {
        super(b, ctx);
    }
}
