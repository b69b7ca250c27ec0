/*
 * Unit of work exposing one execute method that returns nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface Job {
    void execute();
}
