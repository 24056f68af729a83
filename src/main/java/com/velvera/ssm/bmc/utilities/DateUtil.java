package com.velvera.ssm.bmc.utilities;

import com.velvera.ipmi.ByteUtility;
import com.velvera.ssm.ipmi.command.OEM0x68SetsCommand.NTPSetting;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;

/**
 * Date helpers for BMC log timestamps.
 */
public final class DateUtil {
    private static final int DAYLIGHT_SAVING_SECONDS = 3600;

    private DateUtil() {
    }

    /**
     * The display timestamp of a log entry: its UTC epoch seconds shifted by the BMC's time zone offset, plus one
     * hour when daylight saving is on, as 4 bytes least significant first (the IPMI SEL timestamp layout).
     *
     * @param created the entry's creation time
     * @param ntp the BMC's clock setting; its time zone is an offset such as "+08:00", "-05:00" or "00:00"
     *        (unsigned means ahead of UTC); null or an empty time zone means UTC
     */
    public static byte[] convertTimestamp(OffsetDateTime created, NTPSetting ntp) {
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
