/*
 * Copies the timezone, enable flag and daylight-saving flag from an NTPSettingInfo into a new
 * NTPSetting; the NTP server fields are not copied.
 */
package com.velvera.ssm.redfish.oem;

import com.velvera.ssm.bmc.oem.NTPSettingInfo;
import com.velvera.ssm.ipmi.command.OEM0x68SetsCommand.NTPSetting;

public class NtpSettingConverter {

    /**
     * Throws on any call, including a reflective one, so this static-only class is never
     * instantiated.
     */
    private NtpSettingConverter() {
        throw new IllegalStateException("Utility class");
    }

    public static NTPSetting convertNTPSetting(NTPSettingInfo ntpSettingInfo) {
        NTPSetting ntpSetting = new NTPSetting();
        ntpSetting.setTimezone(ntpSettingInfo.getTimezone());
        ntpSetting.setEnable(ntpSettingInfo.isEnable());
        ntpSetting.setDaylightSaving(ntpSettingInfo.isDaylightSaving());
        return ntpSetting;
    }
}
