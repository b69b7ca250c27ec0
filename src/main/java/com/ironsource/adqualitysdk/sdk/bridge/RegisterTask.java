package com.ironsource.adqualitysdk.sdk.bridge;

/** Sets up a network whose version is supported: registers its bridge and builds its scripts. */
final class RegisterTask extends SafeTask {
    private final ReportResultTask owner;

    RegisterTask(ReportResultTask owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        // owner.network is read when the task runs, not when it is built.
        owner.network.initHandlers();
    }
}
