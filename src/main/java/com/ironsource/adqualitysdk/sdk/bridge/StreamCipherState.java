package com.ironsource.adqualitysdk.sdk.bridge;

final class StreamCipherState extends SharedState3 {
    static char next;
    static int position;
}
