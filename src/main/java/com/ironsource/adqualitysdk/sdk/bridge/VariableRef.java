/*
 * The key is derived once with ScopeKeys.keyFor and is the only thing that evaluation, equals and
 * hashCode use; the name serves getName and toString, and the source position never affects
 * equality.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A reference to a script variable: evaluates to the value the scope chain holds for its name.
 */
public final class VariableRef extends ChainNode {
    private final String name;
    private final String key;

    public VariableRef(String name, SourcePosition context) {
        super(context);
        this.name = name;
        this.key = ScopeKeys.keyFor(name);
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    @Override
    public ResultValue evaluate(Scope context, Request request) {
        // lookup goes by key, so refs built from the same name read the same binding.
        return new ResultValue(context.lookup(key));
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VariableRef && key.equals(((VariableRef) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
