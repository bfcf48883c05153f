package com.calravik.lotus.domain.model;

/**
 * The constructor puts a long id into seed. setSeed takes an int, which is widened to long.
 */
public class TimingRecord {
    long seed;
    private int frameCount;
    long startOffset;
    private long timestamp;

    public TimingRecord(long id) {
        this.seed = id;
    }

    public long getSeed() {
        return seed;
    }

    public void setFrameCount(int numberOfFrames) {
        this.frameCount = numberOfFrames;
    }

    public void setSeed(int seed) {
        this.seed = seed;
    }

    public long getStartOffset() {
        return startOffset;
    }

    public void setStartOffset(long startOffset) {
        this.startOffset = startOffset;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
