package com.ironsource.adqualitysdk.sdk.bridge;

final class SharedState4 extends DecodeState {
}
