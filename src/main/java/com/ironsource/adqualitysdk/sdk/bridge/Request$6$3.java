package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class Request$6$3 extends SafeTask {
    private Request$6 relay;
    private String name;
    private List args;

    Request$6$3(Request$6 relay, String name, List args) {
        this.relay = relay;
        this.name = name;
        this.args = args;
    }

    @Override
    public final void execute() {
        Request$6.access$30500(this.relay, this.name, this.args);
    }
}
