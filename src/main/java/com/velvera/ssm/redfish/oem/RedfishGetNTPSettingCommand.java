/*
 * Reads the NTP resource and the BMC's current date-time from the manager controller and combines
 * them into an NTPSettingInfo. getNTPSetting chooses a conversion by which property the resource
 * reports: convertCMM derives the enable flag from TimeUpdateMode, and convert reads NTPEnable
 * directly. Both then call createNTPSetting, which fills in the daylight-saving flag and both NTP
 * servers. It takes the timezone from the date-time's UTC offset, not from the NTP resource.
 */
package com.velvera.ssm.redfish.oem;

import com.intel.podm.client.resources.redfish.NTPResource;
import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.oem.GetNTPSettingCommand;
import com.velvera.ssm.bmc.oem.NTPSettingInfo;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.manager.ManagerResourceController;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Objects;

@Order(1)
public class RedfishGetNTPSettingCommand extends AbstractRedfishCommand implements GetNTPSettingCommand {
    /**
     * Only this exact, case-sensitive TimeUpdateMode value counts as NTP enabled; every other
     * value yields disabled.
     */
    private static final String NTP = "NTP";

    @Override
    public NTPSettingInfo getNTPSetting() throws BMCCommandRequestException {
        try {
            final ManagerResourceController managerResourceController = resourceCtrlProvider
                .provide(ManagerResourceController.class, bmcConfig);
            NTPResource ntpResource = managerResourceController.getNTPResource();
            ZonedDateTime zonedDateTime = managerResourceController.getDateTime();
            // The timezone is derived from this value, so a null date-time fails here with a
            // NullPointerException instead of later inside createNTPSetting.
            Objects.requireNonNull(zonedDateTime, "zonedDateTime must not be null.");

            if (isCMM(ntpResource)) {
                return convertCMM(ntpResource, zonedDateTime);
            }
            return convert(ntpResource, zonedDateTime);
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

    private static boolean isCMM(NTPResource ntpResource) {
        // A CMM reports TimeUpdateMode instead of NTPEnable.
        return ntpResource.getTimeUpdateMode().isAssigned();
    }

    private static NTPSettingInfo convertCMM(NTPResource ntpResource, ZonedDateTime zonedDateTime) {
        NTPSettingInfo ntpSettingInfo = new NTPSettingInfo();
        String timeUpdateMode = ntpResource.getTimeUpdateMode().get();
        // Calling equals on the constant means a null mode does not throw and is read as disabled.
        boolean isEnable = NTP.equals(timeUpdateMode);
        ntpSettingInfo.setEnable(isEnable);
        return createNTPSetting(ntpResource, zonedDateTime, ntpSettingInfo);
    }

    private static NTPSettingInfo convert(NTPResource ntpResource, ZonedDateTime zonedDateTime) {
        NTPSettingInfo ntpSettingInfo = new NTPSettingInfo();
        // Reads NTPEnable without an isAssigned check, so this path relies on resources without
        // TimeUpdateMode reporting NTPEnable.
        ntpSettingInfo.setEnable(ntpResource.getNTPEnable().get());
        return createNTPSetting(ntpResource, zonedDateTime, ntpSettingInfo);
    }

    private static NTPSettingInfo createNTPSetting(
            NTPResource ntpResource, ZonedDateTime zonedDateTime, NTPSettingInfo ntpSettingInfo) {
        ntpSettingInfo.setDaylightSaving(ntpResource.getDaylightSavingTime().get());
        ntpSettingInfo.setPrimaryNTPServer(ntpResource.getPrimaryNTPServer().get());
        ntpSettingInfo.setSecondaryNTPServer(ntpResource.getSecondaryNTPServer().get());
        // ZoneOffset.toString gives forms such as +09:00 or -05:30, but prints a zero offset as Z.
        // Only that case is rewritten to "00:00", which has no sign, while +09:00 is stored
        // unchanged.
        String zoneString = zonedDateTime.getOffset().toString();
        if (zoneString.equals(ZoneOffset.UTC.toString())) {
            zoneString = "00:00";
        }
        ntpSettingInfo.setTimezone(zoneString);
        return ntpSettingInfo;
    }
}
