package com.ironsource.adqualitysdk.sdk.bridge;

final class Refresher$3$2 extends SafeTask {

    private Refresher$3 owner;

    Refresher$3$2(Refresher$3 owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        this.owner.outer.refresh();
    }
}
