package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

public final class TryCatchFilter extends RequestHandler {
    private SequenceFilter tryBranch;
    private SequenceFilter catchBranch;
    private CounterSource errorNode;

    public TryCatchFilter(final SequenceFilter tryBranch, final SequenceFilter catchBranch, final CounterSource errorNode) {
        this.tryBranch = tryBranch;
        this.catchBranch = catchBranch;
        this.errorNode = errorNode;
    }

    @Override
    public final ResultValue handle(final Context2 context, final Request request) {
        try {
            final RequestHandler tryBranch = this.tryBranch;
            if (tryBranch != null) {
                return tryBranch.handle(new Context2(context), request);
            }
        } catch (Throwable t) {
            if (this.catchBranch != null) {
                final Map<String, Object> values = new HashMap<>();
                final CounterSource errorNode = this.errorNode;
                if (errorNode != null) {
                    values.put(ScopeKeys.keyFor(errorNode.getName()), t);
                }
                return this.catchBranch.handle(new Context2(values, context), request);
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
            final TryCatchFilter other = (TryCatchFilter) o;
            final SequenceFilter tryBranch = this.tryBranch;
            if (tryBranch != null ? !tryBranch.equals(other.tryBranch) : other.tryBranch != null) {
                return false;
            }
            final SequenceFilter catchBranch = this.catchBranch;
            if (catchBranch != null ? !catchBranch.equals(other.catchBranch) : other.catchBranch != null) {
                return false;
            }
            final CounterSource errorNode = this.errorNode;
            final CounterSource otherErrorNode = other.errorNode;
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
        final SequenceFilter tryBranch = this.tryBranch;
        final int hash = (tryBranch != null ? tryBranch.hashCode() : 0) * 31;
        final SequenceFilter catchBranch = this.catchBranch;
        final int hash2 = (hash + (catchBranch != null ? catchBranch.hashCode() : 0)) * 31;
        final CounterSource errorNode = this.errorNode;
        return hash2 + (errorNode != null ? errorNode.hashCode() : 0);
    }
}
