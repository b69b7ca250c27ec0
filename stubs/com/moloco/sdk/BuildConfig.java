// Stand-in for the Moloco SDK class com.moloco.sdk.BuildConfig (compile/test only, not shipped).
package com.moloco.sdk;

public class BuildConfig {
}
