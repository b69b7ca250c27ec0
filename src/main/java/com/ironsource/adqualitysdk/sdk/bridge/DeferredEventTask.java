/*
 * Holds an event name, a flag and arguments until execute passes them to Request.fireEvent for the
 * stored request, with false as the third argument and the flag as the fourth.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class DeferredEventTask extends SafeTask {
    private RequestBridgeContext outer;
    private String eventName;
    private boolean flag;
    private List args;

    DeferredEventTask(RequestBridgeContext outer, String eventName, boolean flag, List args) {
        this.outer = outer;
        this.eventName = eventName;
        this.flag = flag;
        this.args = args;
    }

    @Override
    public final void execute() {
        Request.fireEvent(this.outer.request, this.eventName, false, this.flag, this.args);
    }
}
