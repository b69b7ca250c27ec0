package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

final class QueuedAction extends SafeTask {
    private List args;
    private FieldRef fieldRef;
    private Context2 context2;
    private Request request;

    QueuedAction(List list, FieldRef fieldRef, Context2 context2, Request request) {
        this.args = list;
        this.fieldRef = fieldRef;
        this.context2 = context2;
        this.request = request;
    }

    @Override
    public final void execute() {
        List args = new ArrayList(this.args);
        args.add(0, this);
        this.fieldRef.invoke(this.context2, this.request, args);
        args.remove(0);
    }
}
