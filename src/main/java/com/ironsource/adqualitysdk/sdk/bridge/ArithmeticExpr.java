/*
 * Base for binary numeric operators: it resolves the left operand and then the right, converts
 * both to numbers, passes them to the subclass's apply and wraps the result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class ArithmeticExpr extends BinaryExpression {

    public ArithmeticExpr(ChainNode left, ChainNode right, SourcePosition context) {
        super(left, right, context);
    }

    public abstract Number apply(Number left, Number right);

    @Override
    public final ResultValue evaluate(Scope context, Request request) {
        Number left = getLeft().resolve(context, request).asNumber();

        Number right = getRight().resolve(context, request).asNumber();

        return new ResultValue(apply(left, right));
    }
}
