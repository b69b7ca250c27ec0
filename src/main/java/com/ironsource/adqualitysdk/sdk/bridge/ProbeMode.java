package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * How EnvironmentChecks probes a network SDK: by the descriptor's class literal, as the loader does
 * (AdNetworkLoader.isPresent), since the class names it would otherwise load are stripped strings.
 */
final class ProbeMode {
    private ProbeMode() {
    }

    /**
     * This returns true on every call; nothing here changes it.
     */
    static boolean useDirectClassReferences() {
        return true;
    }
}
