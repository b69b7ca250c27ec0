// Stand-in for the Moloco SDK class com.moloco.sdk.publisher.Moloco (compile/test only, not shipped).
package com.moloco.sdk.publisher;

public class Moloco {
    public static final Moloco INSTANCE = new Moloco();

    private Moloco() {
    }
}
