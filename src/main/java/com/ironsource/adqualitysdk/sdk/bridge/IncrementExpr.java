/*
 * A postfix increment node: it reads the variable's current value, stores that value plus one
 * under the same key in the scope, and returns the old value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class IncrementExpr extends ChainNode
{
    private VariableRef source;
    
    public IncrementExpr(final VariableRef source, final SourcePosition chainContext) {
        super(chainContext);
        this.source = source;
    }
    
    @Override
    public final ResultValue evaluate(final Scope context, final Request request) {
        final ResultValue value = this.source.resolve(context, request);
        // The stored value is an int, so a fraction is dropped before adding one, e.g. 2.7 becomes
        // 3.
        context.put(this.source.getKey(), value.asNumber().intValue() + 1);
        return value;
    }
}
