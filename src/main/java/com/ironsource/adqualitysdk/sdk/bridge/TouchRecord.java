/*
 * Holds one touch sample: raw screen coordinates cut to int, plus the down and event times; only
 * the constructor sets the fields, and the no-argument form leaves all four at zero.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class TouchRecord {
    private int x;
    private int y;
    private long downTime;
    private long eventTime;

    public TouchRecord() {
    }

    public TouchRecord(int x, int y, long downTime, long eventTime) {
        this.x = x;
        this.y = y;
        this.downTime = downTime;
        this.eventTime = eventTime;
    }

    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }

    public final long getDownTime() {
        return downTime;
    }

    public final long getEventTime() {
        return eventTime;
    }
}
