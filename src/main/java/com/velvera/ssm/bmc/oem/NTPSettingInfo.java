/*
 * Mutable bean describing the NTP setting: enable and daylight-saving flags, two server names and
 * a timezone. The booleans start false and the strings null, so an unset bean reads as NTP
 * disabled with no servers.
 */
package com.velvera.ssm.bmc.oem;

public class NTPSettingInfo {

    private boolean enable;
    private boolean daylightSaving;
    private String primaryNTPServer;
    private String secondaryNTPServer;
    /**
     * Only this class carries a timezone; UpdateNTPParameter and NTPSettingCommandResource have
     * none.
     */
    private String timezone;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isDaylightSaving() {
        return daylightSaving;
    }

    public void setDaylightSaving(boolean daylightSaving) {
        this.daylightSaving = daylightSaving;
    }

    public String getPrimaryNTPServer() {
        return primaryNTPServer;
    }

    public void setPrimaryNTPServer(String primaryNTPServer) {
        this.primaryNTPServer = primaryNTPServer;
    }

    public String getSecondaryNTPServer() {
        return secondaryNTPServer;
    }

    public void setSecondaryNTPServer(String secondaryNTPServer) {
        this.secondaryNTPServer = secondaryNTPServer;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
}
