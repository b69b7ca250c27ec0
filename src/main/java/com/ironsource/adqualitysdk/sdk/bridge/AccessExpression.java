package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * An access into a target value by a key expression.
 */
public abstract class AccessExpression extends ChainNode {
    private final ChainNode target;
    private final ChainNode key;

    /**
     * Target and key are kept as given, null included. Subclasses decide how the key reads the
     * target.
     */
    public AccessExpression(ChainNode target, ChainNode key, SourcePosition context) {
        super(context);
        this.target = target;
        this.key = key;
    }

    public final ChainNode getTarget() {
        return target;
    }

    public final ChainNode getKey() {
        return key;
    }
}
