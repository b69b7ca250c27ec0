package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecrementExpr extends ChainNode {
    private CounterSource operand;

    public DecrementExpr(CounterSource operand, ChainContext context) {
        super(context);
        this.operand = operand;
    }

    @Override
    public final ResultValue evaluate(Context2 ctx, Request req) {
        ResultValue value = operand.resolve(ctx, req);
        Number number = value.asNumber();
        Integer decremented = number.intValue() - 1;
        ctx.setVariable(operand.getName(), decremented);
        return value;
    }
}
