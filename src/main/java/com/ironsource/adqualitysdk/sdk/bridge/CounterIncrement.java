package com.ironsource.adqualitysdk.sdk.bridge;

public final class CounterIncrement extends ChainNode
{
    private CounterSource source;
    
    public CounterIncrement(final CounterSource source, final ChainContext chainContext) {
        super(chainContext);
        this.source = source;
    }
    
    @Override
    public final ResultValue evaluate(final Context2 context2, final Request request) {
        final ResultValue resolve = this.source.resolve(context2, request);
        // A non-numeric or missing value fails here before anything is stored.
        context2.put(this.source.getKey(), resolve.asNumber().intValue() + 1);
        return resolve;
    }
}
