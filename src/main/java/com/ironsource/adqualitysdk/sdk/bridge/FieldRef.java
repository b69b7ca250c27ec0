package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * A script function: parameter names and a body. A call runs the body in a new scope below the
 * given one, with the parameters declared and bound to the arguments.
 */
public final class FieldRef {
    private final List<String> params;
    private final SequenceFilter body;

    public FieldRef(List<String> params, SequenceFilter body) {
        this.params = params;
        this.body = body;
    }

    // The function's result is the value of the return statement that ended it, else null.
    public ResultValue invoke(Context2 context, Request request, List<Object> args) {
        Context2 scope = new Context2(context);
        scope.pushKeys(params);
        for (int i = 0; i < params.size() && i < args.size(); i++) {
            scope.setVariable(params.get(i), args.get(i));
        }
        ResultValue result = body.handle(scope, request);
        return new ResultValue(result.isNegated() ? result.getValue() : null);
    }
}
