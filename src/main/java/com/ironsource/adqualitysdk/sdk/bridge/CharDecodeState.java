package com.ironsource.adqualitysdk.sdk.bridge;

final class CharDecodeState extends SharedState2 {
    static final Object lock = monitor;
}
