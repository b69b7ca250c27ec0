/*
 * Background step that starts the SDK manager for the callback's settings and context, only when
 * reportEnabled is set, passing a ManagerStartedTask that wraps this task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StartManagerTask extends SafeTask {

    final StartManagerCallback outer;

    StartManagerTask(StartManagerCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void execute() {
        if (this.outer.reportEnabled) {
            SdkSettings.getSdkManager(this.outer.settings).start(this.outer.context,
                    new ManagerStartedTask(this));
        }
    }
}
