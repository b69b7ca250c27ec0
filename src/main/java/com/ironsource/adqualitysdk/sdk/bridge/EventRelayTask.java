/*
 * The task form of EventRelay.deliver. It keeps the relay, the event name and the arguments, and
 * delivers them when execute runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class EventRelayTask extends SafeTask {
    private EventRelay relay;
    private String name;
    private List args;

    EventRelayTask(EventRelay relay, String name, List args) {
        this.relay = relay;
        this.name = name;
        this.args = args;
    }

    @Override
    public final void execute() {
        EventRelay.deliver(this.relay, this.name, this.args);
    }
}
