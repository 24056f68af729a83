/*
 * Mutable holder for one event-log record: raw event fields as bytes, resolved names and text as
 * strings, timestamps as byte arrays, and a problem flag that can only be raised. Setters fill it;
 * the class derives nothing itself.
 */
package com.velvera.ssm.ipmi;

import com.velvera.ssm.ipmi.command.OEM0x68SetsCommand.NTPSetting;

public class SELRecordBean {
    /**
     * Kept as an int, unlike the byte fields that follow, so values above 127 stay positive.
     */
    private int recordID;
    /**
     * The event data, sensor type, event type, direction and sensor number fields are Java bytes
     * and therefore signed: a stored 0xF0 reads back as -16, so mask with 0xFF before comparing
     * against unsigned codes.
     */
    private byte eventData1;
    private byte eventData2;
    private byte eventData3;
    private byte sensorType;
    private byte eventType;
    private byte eventDir;
    private byte sensorNumber;
    private String sensorName;
    private String sensorEventKey;
    private String severity;
    /**
     * Both timestamp arrays are stored by reference, not copied, so changes to the array a caller
     * passed in also change this record.
     */
    private byte[] timeStamp;
    private String sensorStr;
    private String message;
    /**
     * Reached through getNTPSetting/setNTPSetting, unlike MELRecord's getNtpSetting.
     */
    private NTPSetting ntpSetting;
    private byte[] displayTimestamp;
    private boolean problem;

    public int getRecordID() {
        return recordID;
    }

    public void setRecordID(int recordID) {
        this.recordID = recordID;
    }

    public byte getEventData1() {
        return eventData1;
    }

    public void setEventData1(byte eventData1) {
        this.eventData1 = eventData1;
    }

    public byte getEventData2() {
        return eventData2;
    }

    public void setEventData2(byte eventData2) {
        this.eventData2 = eventData2;
    }

    public byte getEventData3() {
        return eventData3;
    }

    public void setEventData3(byte eventData3) {
        this.eventData3 = eventData3;
    }

    public byte getSensorType() {
        return sensorType;
    }

    public void setSensorType(byte sensorType) {
        this.sensorType = sensorType;
    }

    public byte getEventType() {
        return eventType;
    }

    public void setEventType(byte eventType) {
        this.eventType = eventType;
    }

    public byte getEventDir() {
        return eventDir;
    }

    public void setEventDir(byte eventDir) {
        this.eventDir = eventDir;
    }

    public byte getSensorNumber() {
        return sensorNumber;
    }

    public void setSensorNumber(byte sensorNumber) {
        this.sensorNumber = sensorNumber;
    }

    public String getSensorName() {
        return sensorName;
    }

    public void setSensorName(String sensorName) {
        this.sensorName = sensorName;
    }

    public String getSensorEventKey() {
        return sensorEventKey;
    }

    public void setSensorEventKey(String sensorEventKey) {
        this.sensorEventKey = sensorEventKey;
    }

    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public byte[] getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(byte[] timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSensorStr() {
        return sensorStr;
    }

    public void setSensorStr(String sensorStr) {
        this.sensorStr = sensorStr;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public NTPSetting getNTPSetting() {
        return ntpSetting;
    }

    public void setNTPSetting(NTPSetting ntpSetting) {
        this.ntpSetting = ntpSetting;
    }

    public byte[] getDisplayTimestamp() {
        return displayTimestamp;
    }

    public void setDisplayTimestamp(byte[] displayTimestamp) {
        this.displayTimestamp = displayTimestamp;
    }

    public boolean isProblem() {
        return problem;
    }

    /**
     * Sets problem to true, and nothing sets it back, so a record stays flagged once marked; a new
     * record starts unflagged.
     */
    public void makrAsProblem() {
        this.problem = true;
    }
}
