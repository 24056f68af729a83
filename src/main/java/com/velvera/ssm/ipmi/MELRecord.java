/*
 * Mutable log-entry record. It holds text fields for severity, message id, interface, user,
 * source, message and category, plus NTP settings and raw timestamp bytes, and every field is null
 * until its setter runs.
 */
package com.velvera.ssm.ipmi;

import com.velvera.ssm.ipmi.command.OEM0x68SetsCommand.NTPSetting;

public class MELRecord {
    private String severity;
    private String messageId;
    private String interfaceStr;
    private String user;
    private String source;
    private String message;
    private String category;
    private NTPSetting ntpSetting;
    private byte[] timeStamp;

    /**
     * The severity field is read and written only through getServerity and setServerity, so
     * callers and bean-based mapping must use those names.
     */
    public String getServerity() {
        return severity;
    }

    public void setServerity(String severity) {
        this.severity = severity;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getInterfaceStr() {
        return interfaceStr;
    }

    public void setInterfaceStr(String interfaceStr) {
        this.interfaceStr = interfaceStr;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Holds the timezone, enable and daylight-saving flags that go with the raw timestamp.
     */
    public NTPSetting getNtpSetting() {
        return ntpSetting;
    }

    public void setNtpSetting(NTPSetting ntpSetting) {
        this.ntpSetting = ntpSetting;
    }

    public byte[] getTimeStamp() {
        return timeStamp;
    }

    /**
     * Stores the caller's array itself, not a copy, so later changes to that array show through
     * getTimeStamp.
     */
    public void setTimeStamp(byte[] timeStamp) {
        this.timeStamp = timeStamp;
    }
}
