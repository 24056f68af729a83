/*
 * Mutable holder for capability limits: a maximum count of concurrent settings, min/max power
 * limits, min/max correction times, min/max statistics reporting periods and a domain limiting
 * scope byte. The class checks nothing, so a minimum above its maximum is stored as given; int
 * fields default to 0.
 */
package com.velvera.ssm.ipmi.nm;

public class NMCapabilitiesBean {
    private int maxConcurrentSettings;
    private int maxPowerLimit;
    private int minPowerLimit;
    private int maxCorrectionTime;
    private int minCorrectionTime;
    private int maxStatReportingPeriod;
    private int minStatReportingPeriod;
    /**
     * A Java byte is signed, so a scope of 0x80 or above reads back negative; mask it with 0xFF to
     * get the unsigned value.
     */
    private byte domainLimitingScope;

    /**
     * The maxConcurrentSettings field is reached only through getMaxConcurrenctSettings and
     * setMaxConcurrenctSettings, so code and bean-based mapping must use those spellings.
     */
    public int getMaxConcurrenctSettings() {
        return maxConcurrentSettings;
    }

    public void setMaxConcurrenctSettings(int maxConcurrentSettings) {
        this.maxConcurrentSettings = maxConcurrentSettings;
    }

    public int getMaxPowerLimit() {
        return maxPowerLimit;
    }

    public void setMaxPowerLimit(int maxPowerLimit) {
        this.maxPowerLimit = maxPowerLimit;
    }

    public int getMinPowerLimit() {
        return minPowerLimit;
    }

    public void setMinPowerLimit(int minPowerLimit) {
        this.minPowerLimit = minPowerLimit;
    }

    public int getMaxCorrectionTime() {
        return maxCorrectionTime;
    }

    public void setMaxCorrectionTime(int maxCorrectionTime) {
        this.maxCorrectionTime = maxCorrectionTime;
    }

    public int getMinCorrectionTime() {
        return minCorrectionTime;
    }

    public void setMinCorrectionTime(int minCorrectionTime) {
        this.minCorrectionTime = minCorrectionTime;
    }

    public int getMaxStatReportingPeriod() {
        return maxStatReportingPeriod;
    }

    public void setMaxStatReportingPeriod(int maxStatReportingPeriod) {
        this.maxStatReportingPeriod = maxStatReportingPeriod;
    }

    public int getMinStatReportingPeriod() {
        return minStatReportingPeriod;
    }

    public void setMinStatReportingPeriod(int minStatReportingPeriod) {
        this.minStatReportingPeriod = minStatReportingPeriod;
    }

    public byte getDomainLimitingScope() {
        return domainLimitingScope;
    }

    public void setDomainLimitingScope(byte domainLimitingScope) {
        this.domainLimitingScope = domainLimitingScope;
    }
}
