// Stand-in for the Pangle ad SDK's PAGSdk (compile/test only; not the real SDK).
package com.bytedance.sdk.openadsdk.api.init;

public class PAGSdk {
}
