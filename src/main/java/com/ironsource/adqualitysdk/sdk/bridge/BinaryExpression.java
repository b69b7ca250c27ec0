/*
 * Base for two-operand script nodes; subclasses supply the operator symbol that toString places
 * between the operands.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * An operator with a left and a right operand.
 */
public abstract class BinaryExpression extends ChainNode {
    private final ChainNode left;
    private final ChainNode right;

    public BinaryExpression(ChainNode left, ChainNode right, SourcePosition context) {
        super(context);
        this.left = left;
        this.right = right;
    }

    public final ChainNode getLeft() {
        return left;
    }

    public final ChainNode getRight() {
        return right;
    }

    public abstract String getSymbol();

    @Override
    public String toString() {
        return left + getSymbol() + right;
    }

    @Override
    public boolean equals(Object o) {
        // Only the exact same class can be equal, so different operators over equal operands are
        // unequal.
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        BinaryExpression other = (BinaryExpression) o;
        return left.equals(other.left) && right.equals(other.right);
    }

    @Override
    public int hashCode() {
        // Both operands must be non-null here and in equals; e.g. operand hashes 2 and 5 give 67.
        return left.hashCode() * 31 + right.hashCode();
    }
}
