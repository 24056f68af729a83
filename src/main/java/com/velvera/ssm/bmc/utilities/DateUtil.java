/*
 * Builds a four-byte SEL timestamp from a date-time, shifting its epoch seconds by the NTP
 * setting's time zone and by a one-hour daylight-saving step. A null setting leaves the seconds at
 * UTC.
 */
package com.velvera.ssm.bmc.utilities;

import com.velvera.ipmi.ByteUtility;
import com.velvera.ssm.ipmi.command.OEM0x68SetsCommand.NTPSetting;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;

public final class DateUtil {
    private static final int DAYLIGHT_SAVING_SECONDS = 3600;

    private DateUtil() {
    }

    /** Epoch seconds in the BMC's local time, as a 4-byte little-endian IPMI SEL timestamp. */
    public static byte[] convertTimestamp(OffsetDateTime created, NTPSetting ntp) {
        // Example: 1000 epoch seconds with time zone "8" and daylight saving on gives 1000 + 28800
        // + 3600 = 33400.
        long seconds = created.toEpochSecond();
        if (ntp != null) {
            seconds += parseOffsetSeconds(ntp.getTimezone());
            if (ntp.isDaylightSaving()) {
                seconds += DAYLIGHT_SAVING_SECONDS;
            }
        }
        byte[] timestamp = new byte[4];
        ByteUtility.longTo4Bytes(timestamp, 0, seconds);
        return timestamp;
    }

    private static int parseOffsetSeconds(String timezone) {
        // Blank or null means no shift. A bare value like "8" gets a plus sign so ZoneOffset.of
        // accepts it; text ZoneOffset.of cannot parse throws DateTimeException.
        if (timezone == null || timezone.trim().isEmpty()) {
            return 0;
        }
        String offset = timezone.trim();
        if (!offset.startsWith("+") && !offset.startsWith("-")) {
            offset = "+" + offset;
        }
        return ZoneOffset.of(offset).getTotalSeconds();
    }
}
