// Stand-in for the BidMachine SDK class io.bidmachine.BidMachine (compile/test only, not shipped).
package io.bidmachine;

public class BidMachine {
    public static final String VERSION;

    static {
        // Fixed string here; the real constant holds the SDK version.
        VERSION = "0.0.0-stand-in";
    }
}
