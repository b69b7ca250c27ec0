/*
 * Keeps the offset, length, position and active flag of a playback state behind final getters.
 * Subclasses set these protected fields directly, and reset() returns all four to zero or false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class PlaybackState extends BaseFunction {
    protected boolean active;
    protected int offset;
    protected int length;
    protected int position;

    public final int getOffset() {
        return this.offset;
    }

    public final int getPosition() {
        return this.position;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final int getLength() {
        return this.length;
    }

    protected void reset() {
        this.offset = 0;
        this.position = 0;
        this.active = false;
        this.length = 0;
    }

    public static abstract class StateObserver extends BaseFunction {

    }
}
