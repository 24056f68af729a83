/*
 * Mutable snapshot of one sensor: its name, type and index, current reading and unit, monitoring
 * and scanning flags, severity, a state code, six assertion-enabled flags and eight limits.
 * Setters fill it and the class computes nothing, so keeping reading, limits and severity
 * consistent is up to whoever populates it.
 */
package com.velvera.ssm.ipmi;

import com.velvera.ssm.plugin.SeverityEnum;

public class SensorBean {
    private String name;
    private int sensorType;
    private int index;
    /**
     * Stores whatever double the caller sets; no conversion from a raw value happens here.
     */
    private double reading;
    private boolean monitored;
    private String unit;
    /**
     * Null until setSeverity is called.
     */
    private SeverityEnum severity;
    /**
     * An int code set from outside; the class gives it no meaning of its own.
     */
    private int state;
    private boolean scanningDisabled;

    /**
     * These six flags start false, so a fresh bean reports every assertion as disabled until set.
     */
    private boolean unrAssertionEnabled;
    private boolean ucAssertionEnabled;
    private boolean uncAssertionEnabled;
    private boolean lnrAssertionEnabled;
    private boolean lcAssertionEnabled;
    private boolean lncAssertionEnabled;

    /**
     * Every limit starts at -1 rather than 0, and nothing marks a limit as unset, so a reader
     * cannot tell the default -1 from a -1 set on purpose.
     */
    private double hiNRLimit = -1;
    private double hiLimit = -1;
    private double hiCLimit = -1;
    private double hiNCLimit = -1;
    private double lowNRLimit = -1;
    private double lowCLimit = -1;
    /**
     * hiLimit and lowLimit are fields of their own beside the NR, C and NC pairs, so setting one
     * leaves the others unchanged.
     */
    private double lowLimit = -1;
    private double lowNCLimit = -1;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSensorType() {
        return sensorType;
    }

    public void setSensorType(int sensorType) {
        this.sensorType = sensorType;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public double getReading() {
        return reading;
    }

    public void setReading(double reading) {
        this.reading = reading;
    }

    public boolean isMonitored() {
        return monitored;
    }

    public void setMonitored(boolean monitored) {
        this.monitored = monitored;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public SeverityEnum getSeverity() {
        return severity;
    }

    public void setSeverity(SeverityEnum severity) {
        this.severity = severity;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isScanningDisabled() {
        return scanningDisabled;
    }

    public void setScanningDisabled(boolean scanningDisabled) {
        this.scanningDisabled = scanningDisabled;
    }

    /**
     * Accessors use upper-case abbreviations while fields are lower-case; under JavaBeans naming
     * the property is "UNRAssertionEnabled", not "unrAssertionEnabled", and the same holds for the
     * other five flags.
     */
    public boolean isUNRAssertionEnabled() {
        return unrAssertionEnabled;
    }

    public void setUNRAssertionEnabled(boolean enabled) {
        this.unrAssertionEnabled = enabled;
    }

    public boolean isUCAssertionEnabled() {
        return ucAssertionEnabled;
    }

    public void setUCAssertionEnabled(boolean enabled) {
        this.ucAssertionEnabled = enabled;
    }

    public boolean isUNCAssertionEnabled() {
        return uncAssertionEnabled;
    }

    public void setUNCAssertionEnabled(boolean enabled) {
        this.uncAssertionEnabled = enabled;
    }

    public boolean isLNRAssertionEnabled() {
        return lnrAssertionEnabled;
    }

    public void setLNRAssertionEnabled(boolean enabled) {
        this.lnrAssertionEnabled = enabled;
    }

    public boolean isLCAssertionEnabled() {
        return lcAssertionEnabled;
    }

    public void setLCAssertionEnabled(boolean enabled) {
        this.lcAssertionEnabled = enabled;
    }

    public boolean isLNCAssertionEnabled() {
        return lncAssertionEnabled;
    }

    public void setLNCAssertionEnabled(boolean enabled) {
        this.lncAssertionEnabled = enabled;
    }

    public double getHiNRLimit() {
        return hiNRLimit;
    }

    public void setHiNRLimit(double hiNRLimit) {
        this.hiNRLimit = hiNRLimit;
    }

    public double getHiLimit() {
        return hiLimit;
    }

    public void setHiLimit(double hiLimit) {
        this.hiLimit = hiLimit;
    }

    public double getHiCLimit() {
        return hiCLimit;
    }

    public void setHiCLimit(double hiCLimit) {
        this.hiCLimit = hiCLimit;
    }

    public double getHiNCLimit() {
        return hiNCLimit;
    }

    public void setHiNCLimit(double hiNCLimit) {
        this.hiNCLimit = hiNCLimit;
    }

    public double getLowNRLimit() {
        return lowNRLimit;
    }

    public void setLowNRLimit(double lowNRLimit) {
        this.lowNRLimit = lowNRLimit;
    }

    public double getLowCLimit() {
        return lowCLimit;
    }

    public void setLowCLimit(double lowCLimit) {
        this.lowCLimit = lowCLimit;
    }

    public double getLowLimit() {
        return lowLimit;
    }

    public void setLowLimit(double lowLimit) {
        this.lowLimit = lowLimit;
    }

    public double getLowNCLimit() {
        return lowNCLimit;
    }

    public void setLowNCLimit(double lowNCLimit) {
        this.lowNCLimit = lowNCLimit;
    }
}
