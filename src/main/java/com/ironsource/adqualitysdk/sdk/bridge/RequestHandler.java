package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class RequestHandler {
    public abstract ResultValue handle(Context2 ctx, Request req);
}
