/*
 * Mutable parameter for an NTP update carrying the same four values as NTPSettingCommandResource,
 * but as a plain bean with getters and no JSON names. It has no timezone.
 */
package com.velvera.ssm.bmc.oem.ntp;

public class UpdateNTPParameter {

    /**
     * Both flags default to false if never set.
     */
    private boolean ntpEnable;
    private boolean daylightSavingTime;
    private String primaryNtpServer;
    private String secondaryNtpServer;

    public boolean isNtpEnable() {
        return ntpEnable;
    }

    public void setNtpEnable(boolean ntpEnable) {
        this.ntpEnable = ntpEnable;
    }

    public boolean isDaylightSavingTime() {
        return daylightSavingTime;
    }

    public void setDaylightSavingTime(boolean daylightSavingTime) {
        this.daylightSavingTime = daylightSavingTime;
    }

    public String getPrimaryNtpServer() {
        return primaryNtpServer;
    }

    public void setPrimaryNtpServer(String primaryNtpServer) {
        this.primaryNtpServer = primaryNtpServer;
    }

    public String getSecondaryNtpServer() {
        return secondaryNtpServer;
    }

    public void setSecondaryNtpServer(String secondaryNtpServer) {
        this.secondaryNtpServer = secondaryNtpServer;
    }
}
