/*
 * Runs the try block in a new scope built on the caller's scope; if it throws any Throwable,
 * Errors included, the catch block runs in a scope that binds the thrown object to the error
 * variable. The statement's value is the result of whichever block ran, or a ResultValue wrapping
 * null when neither produced one. equals and hashCode cover all three parts with null-safe
 * comparisons.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

public final class TryStatement extends Statement {
    private BlockStatement tryBranch;
    private BlockStatement catchBranch;
    private VariableRef errorNode;

    public TryStatement(final BlockStatement tryBranch, final BlockStatement catchBranch, final VariableRef errorNode) {
        this.tryBranch = tryBranch;
        this.catchBranch = catchBranch;
        this.errorNode = errorNode;
    }

    @Override
    public final ResultValue handle(final Scope context, final Request request) {
        try {
            final Statement tryBranch = this.tryBranch;
            // A null try block runs nothing and falls through to the null result.
            if (tryBranch != null) {
                return tryBranch.handle(new Scope(context), request);
            }
        } catch (Throwable t) {
            // With no catch block the throwable is dropped and the null result is returned.
            if (this.catchBranch != null) {
                final Map<String, Object> values = new HashMap<>();
                final VariableRef errorNode = this.errorNode;
                if (errorNode != null) {
                    // keyFor is the same derivation VariableRef uses for its key, so a reference
                    // with this name inside the catch block resolves to t.
                    values.put(ScopeKeys.keyFor(errorNode.getName()), t);
                }
                return this.catchBranch.handle(new Scope(values, context), request);
            }
        }
        return new ResultValue(null);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && this.getClass() == o.getClass()) {
            final TryStatement other = (TryStatement) o;
            final BlockStatement tryBranch = this.tryBranch;
            if (tryBranch != null ? !tryBranch.equals(other.tryBranch) : other.tryBranch != null) {
                return false;
            }
            final BlockStatement catchBranch = this.catchBranch;
            if (catchBranch != null ? !catchBranch.equals(other.catchBranch) : other.catchBranch != null) {
                return false;
            }
            final VariableRef errorNode = this.errorNode;
            final VariableRef otherErrorNode = other.errorNode;
            if (errorNode != null) {
                return errorNode.equals(otherErrorNode);
            }
            if (otherErrorNode == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final BlockStatement tryBranch = this.tryBranch;
        // Combines as (try × 31 + catch) × 31 + error, with 0 for a null part, so objects equal
        // under equals' null rules hash alike.
        final int hash = (tryBranch != null ? tryBranch.hashCode() : 0) * 31;
        final BlockStatement catchBranch = this.catchBranch;
        final int hash2 = (hash + (catchBranch != null ? catchBranch.hashCode() : 0)) * 31;
        final VariableRef errorNode = this.errorNode;
        return hash2 + (errorNode != null ? errorNode.hashCode() : 0);
    }
}
