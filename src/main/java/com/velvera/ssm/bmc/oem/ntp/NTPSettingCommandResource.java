/*
 * Jackson body for an NTP update, with the two flags and two server names under their JSON
 * property names, and setters only.
 */
package com.velvera.ssm.bmc.oem.ntp;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * NON_NULL drops unset server names from the JSON. The two booleans are primitives, so they are
 * always written, as false when never set.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class NTPSettingCommandResource {

    @JsonProperty("NTPEnable")
    private boolean ntpEnable;

    @JsonProperty("DaylightSavingTime")
    private boolean daylightSavingTime;

    @JsonProperty("PrimaryNTPServer")
    private String primaryNtpServer;

    @JsonProperty("SecondaryNTPServer")
    private String secondaryNtpServer;

    public void setNtpEnable(boolean ntpEnable) {
        this.ntpEnable = ntpEnable;
    }

    public void setDaylightSavingTime(boolean daylightSavingTime) {
        this.daylightSavingTime = daylightSavingTime;
    }

    public void setPrimaryNtpServer(String primaryNtpServer) {
        this.primaryNtpServer = primaryNtpServer;
    }

    public void setSecondaryNtpServer(String secondaryNtpServer) {
        this.secondaryNtpServer = secondaryNtpServer;
    }
}
