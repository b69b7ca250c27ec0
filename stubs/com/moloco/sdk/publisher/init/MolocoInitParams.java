// Stand-in for the Moloco SDK class com.moloco.sdk.publisher.init.MolocoInitParams (compile/test only, not shipped).
package com.moloco.sdk.publisher.init;

public class MolocoInitParams {
}
