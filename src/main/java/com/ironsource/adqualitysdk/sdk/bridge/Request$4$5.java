package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class Request$4$5 extends SafeTask {
    private Request$4 outer;
    private String eventName;
    private boolean flag;
    private List args;

    Request$4$5(Request$4 outer, String eventName, boolean flag, List args) {
        this.outer = outer;
        this.eventName = eventName;
        this.flag = flag;
        this.args = args;
    }

    @Override
    public final void execute() {
        Request.access$30900(this.outer.this$0, this.eventName, false, this.flag, this.args);
    }
}
