package com.ironsource.adqualitysdk.sdk.bridge;

public class ValueHolder<T>
    implements ValueSource<T>
{
    private T value;

    public ValueHolder(T t)
    {
        value = t;
    }

    @Override
    public final T getValue()
    {
        return value;
    }
}
