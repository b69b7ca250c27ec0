package com.ironsource.adqualitysdk.sdk.bridge;

/** Builds the bridge of a present network and sets the network up under its registry key. */
final class LowercaseInnerTask extends SafeTask {
    private final LowercaseTask owner;
    private final String key;

    LowercaseInnerTask(LowercaseTask owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void execute() {
        // The registry key is passed for all three name arguments of SetupAdTask, and the rest
        // comes from the owning task.
        new SetupAdTask(owner.loader, owner.context, key, owner.adUnit.getSettings(), key, key,
                owner.adUnit, owner.callback).run();
    }
}
