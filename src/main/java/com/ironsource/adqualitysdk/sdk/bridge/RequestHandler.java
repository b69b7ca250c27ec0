package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class RequestHandler {
    public abstract ResultValue handle(HandlerContext ctx, Request req);
}
