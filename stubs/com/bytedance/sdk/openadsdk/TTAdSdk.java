// Stand-in for the Pangle ad SDK's TTAdSdk (compile/test only; not the real SDK).
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
}
