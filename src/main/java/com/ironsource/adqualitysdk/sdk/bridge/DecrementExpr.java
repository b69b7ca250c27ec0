/*
 * Works as a post-decrement: it stores the operand's integer value minus one back into the scope
 * and returns the value read before the change.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecrementExpr extends ChainNode {
    private VariableRef operand;

    public DecrementExpr(VariableRef operand, SourcePosition context) {
        super(context);
        this.operand = operand;
    }

    @Override
    public final ResultValue evaluate(Scope ctx, Request req) {
        ResultValue value = operand.resolve(ctx, req);
        Number number = value.asNumber();
        // Fractions are truncated before subtracting, so 5.7 stores 4, and Integer.MIN_VALUE wraps
        // around to Integer.MAX_VALUE.
        Integer decremented = number.intValue() - 1;
        ctx.setVariable(operand.getName(), decremented);
        return value;
    }
}
