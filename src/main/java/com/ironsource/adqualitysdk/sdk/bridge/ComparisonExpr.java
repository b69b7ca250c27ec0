/*
 * Base for comparison operators; matchesResult turns a three-way comparison result into a boolean.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.math.BigDecimal;

public abstract class ComparisonExpr extends BinaryExpression {

    public ComparisonExpr(ChainNode left, ChainNode right, SourcePosition context) {
        super(left, right, context);
    }

    abstract boolean matchesResult(int result);

    boolean equalsValues(Object left, Object right) { return false; }

    boolean compareStrings(String left, String right) { return matchesResult(left.compareTo(right)); }

    @Override
    public final ResultValue evaluate(Scope context, Request request) {

        Object leftVal = getLeft().resolve(context, request).getValue();
        Object rightVal = getRight().resolve(context, request).getValue();
        // Values are compared as BigDecimal when their text parses, so "10" against "9" gives a
        // positive result, where the string path would give a negative one. A null value or text
        // that does not parse throws here and goes to the catch.
        try {
            BigDecimal numericA = new BigDecimal(leftVal.toString());
            BigDecimal numericB = new BigDecimal(rightVal.toString());
            return new ResultValue(matchesResult(numericA.compareTo(numericB)));
        } catch (Exception e) {
            if (leftVal instanceof String && rightVal instanceof String) {
                return new ResultValue(compareStrings((String) leftVal, (String) rightVal));
            }
            // Mixed pairs, non-string pairs and nulls all go to equalsValues.
            return new ResultValue(equalsValues(leftVal, rightVal));
        }
    }
}
