package com.ironsource.adqualitysdk.sdk.bridge;

final class ConnectivityReceiver$3$1 extends SafeTask {
    private ConnectivityReceiver$3 this$0Ref;

    ConnectivityReceiver$3$1(ConnectivityReceiver$3 task) {
        super();
        this.this$0Ref = task;
    }

    @Override
    public final void execute() {
        ConnectivityReceiver.access$30600(this.this$0Ref.this$0Ref, false);
        this.this$0Ref.this$0Ref.iterateListeners();
    }
}
