package com.ironsource.adqualitysdk.sdk.bridge;

public final class CounterIncrement extends ChainNode
{
    private CounterSource source;
    
    public CounterIncrement(final CounterSource source, final ChainContext chainContext) {
        super(chainContext);
        this.source = source;
    }
    
    @Override
    public final ResultValue evaluate(final Context2 context, final Request request) {
        final ResultValue value = this.source.resolve(context, request);
        // A non-numeric or missing value fails here before anything is stored.
        context.put(this.source.getKey(), value.asNumber().intValue() + 1);
        return value;
    }
}
