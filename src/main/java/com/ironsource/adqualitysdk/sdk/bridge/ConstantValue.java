/*
 * Tree node holding one fixed value: evaluate wraps it in a fresh ResultValue on each call, and
 * equality and hashing use that value alone.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class ConstantValue<T> extends ChainNode {
    private T value;

    public ConstantValue(T value, SourcePosition context) {
        super(context);
        this.value = value;
    }

    @Override
    public final ResultValue evaluate(Scope context, Request request) {
        return new ResultValue(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Requires the exact same runtime class, so a BooleanValue never equals a plain
            // ConstantValue holding the same Boolean; the source position plays no part.
            if (getClass() == obj.getClass()) {
                ConstantValue<?> cv = (ConstantValue<?>) obj;
                if (!(this.value != null)) {
                    return cv.value == null;
                }
                return this.value.equals(cv.value);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null value hashes to 0, which agrees with equals treating two null-valued nodes of one
        // class as equal.
        return this.value != null ? this.value.hashCode() : 0;
    }
}
