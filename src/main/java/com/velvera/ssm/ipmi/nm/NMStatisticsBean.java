/*
 * Mutable holder for one statistics sample: a timestamp kept as text, and current, maximum,
 * minimum and average values as ints. The ints default to 0 and the timestamp to null, and nothing
 * checks that minimum ≤ average ≤ maximum.
 */
package com.velvera.ssm.ipmi.nm;

public class NMStatisticsBean {
    private String timestamp;
    private int current;
    private int maximum;
    private int minimum;
    private int average;

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getMaximum() {
        return maximum;
    }

    public void setMaximum(int maximum) {
        this.maximum = maximum;
    }

    public int getMinimum() {
        return minimum;
    }

    public void setMinimum(int minimum) {
        this.minimum = minimum;
    }

    public int getAverage() {
        return average;
    }

    public void setAverage(int average) {
        this.average = average;
    }
}
