package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * A call {@code name(args)} or {@code target.name(args)}. A bare name calls a function held in a
 * variable, else the script class's function, else a native function. On a target, it calls the
 * function of another script object or the command of a bridge.
 */
public final class CallExpression extends ChainNode {
    private final ChainNode target;
    private final String name;
    private final List<ChainNode> args;

    public CallExpression(ChainNode target, String name, List<ChainNode> args, SourcePosition context) {
        super(context);
        this.target = target;
        this.name = name;
        this.args = args;
    }

    @Override
    public ResultValue evaluate(Scope context, Request request) {
        // Arguments are evaluated left to right, before the target, so their side effects come
        // first.
        List<Object> values = new ArrayList<>();
        for (ChainNode arg : args) {
            values.add(arg.resolve(context, request).getValue());
        }
        if (target == null) {
            Object function = context.lookup(ScopeKeys.keyFor(name));
            // A variable holding a ScriptFunction wins over a function of the same name reached
            // through request.call.
            if (function instanceof ScriptFunction) {
                return ((ScriptFunction) function).invoke(context, request, values);
            }
            return new ResultValue(request.call(name, values, context));
        }
        Object object = target.resolve(context, request).getValue();
        if (object instanceof Request) {
            return new ResultValue(((Request) object).call(name, values, context));
        }
        if (object instanceof CommandHandler) {
            // Bridges receive the request's bridge context, not the script scope.
            return new ResultValue(((CommandHandler) object).invoke(name, values, request.getBridgeContext()));
        }
        // A null target value or any other type gives a result whose value is null, not an error.
        return new ResultValue(null);
    }

    @Override
    public String toString() {
        return (target == null ? "" : target + ".") + name + args;
    }
}
