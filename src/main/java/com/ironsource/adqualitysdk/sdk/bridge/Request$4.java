package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class Request$4 implements BridgeContext {
    final Request this$0;

    Request$4(Request request) {
        this.this$0 = request;
    }

    @Override
    public final void dispatch(String name, List<Object> args) {
        Request.access$30900(this.this$0, name, true, false, args);
        Request.access$30800(this.this$0, new Request$4$5(this, name, false, args), false);
        Request.access$30800(this.this$0, new Request$4$5(this, name, true, args), true);
    }
}
