package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * A script function: parameter names and a body. A call runs the body in a new scope below the
 * given one, with the parameters declared and bound to the arguments.
 */
public final class ScriptFunction {
    private final List<String> params;
    private final BlockStatement body;

    public ScriptFunction(List<String> params, BlockStatement body) {
        this.params = params;
        this.body = body;
    }

    // The function's result is the value of the return statement that ended it, else null.
    public ResultValue invoke(Scope context, Request request, List<Object> args) {
        Scope scope = new Scope(context);
        // Parameters are declared first, so assignments in the body stay in this call's scope and
        // never change an outer variable of the same name.
        scope.pushKeys(params);
        // Extra arguments are dropped, and parameters with no argument stay null.
        for (int i = 0; i < params.size() && i < args.size(); i++) {
            scope.setVariable(params.get(i), args.get(i));
        }
        ResultValue result = body.handle(scope, request);
        // Only a value flagged by a return statement is kept, so a body that ends without return
        // yields null.
        return new ResultValue(result.isNegated() ? result.getValue() : null);
    }
}
