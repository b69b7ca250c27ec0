package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class Request$6$3 extends SafeTask {
    private Request$6 this$1;
    private String val$name;
    private List val$args;

    Request$6$3(Request$6 outer, String name, List args) {
        this.this$1 = outer;
        this.val$name = name;
        this.val$args = args;
    }

    @Override
    public final void execute() {
        Request$6.access$30500(this.this$1, this.val$name, this.val$args);
    }
}
