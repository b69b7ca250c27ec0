/*
 * Wraps a script function call as a SafeTask so it can be scheduled on a thread. execute prepends
 * the task itself to a copy of the stored arguments before invoking, so the stored list stays
 * unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

final class QueuedAction extends SafeTask {
    private List args;
    private ScriptFunction fieldRef;
    private Scope context;
    private Request request;

    QueuedAction(List arguments, ScriptFunction fieldRef, Scope context, Request request) {
        this.args = arguments;
        this.fieldRef = fieldRef;
        this.context = context;
        this.request = request;
    }

    @Override
    public final void execute() {
        List args = new ArrayList(this.args);
        args.add(0, this);
        this.fieldRef.invoke(this.context, this.request, args);
        args.remove(0);
    }
}
