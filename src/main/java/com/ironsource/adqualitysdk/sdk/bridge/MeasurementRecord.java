package com.ironsource.adqualitysdk.sdk.bridge;

public final class MeasurementRecord {
    private int sampleCount;
    private int errorCount;
    private long startTimeMillis;
    private long endTimeMillis;

    public MeasurementRecord() {
    }

    public MeasurementRecord(int sampleCount, int errorCount, long startTimeMillis, long endTimeMillis) {
        this.sampleCount = sampleCount;
        this.errorCount = errorCount;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
    }

    public final int getSampleCount() {
        return sampleCount;
    }

    public final int getErrorCount() {
        return errorCount;
    }

    public final long getStartTimeMillis() {
        return startTimeMillis;
    }

    public final long getEndTimeMillis() {
        return endTimeMillis;
    }
}
