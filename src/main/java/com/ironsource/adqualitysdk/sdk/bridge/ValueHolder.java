/*
 * Holds one value given at construction and returns it unchanged; it may be null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class ValueHolder<T>
    implements ValueSource<T>
{
    private T value;

    public ValueHolder(T value)
    {
        this.value = value;
    }

    @Override
    public final T getValue()
    {
        return value;
    }
}
