/*
 * Base of script statements: each handles a request within a scope.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class Statement {
    public abstract ResultValue handle(Scope ctx, Request req);
}
