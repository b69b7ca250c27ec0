// Stand-in for the FairBid SDK class com.fyber.FairBid (compile/test only, not shipped).
package com.fyber;

public class FairBid {
    private static boolean started;

    public static void start() {
        started = true;
    }

    public static boolean assertStarted() {
        return started;
    }

    public static class AdsConfig {
        public final String appId;
        public final String store;

        public AdsConfig(String appId, String store) {
            this.appId = appId;
            this.store = store;
        }
    }
}
