package com.ironsource.adqualitysdk.sdk.bridge;

final class XorDecodeState extends SharedState2 {
}
