/*
 * Writes a date-time and offset through UpdateDateTimeSettingCommand, then reads them back two
 * ways: GetDateTimeSettingCommand returns both strings as written, and GetSELTimeCommand returns
 * the same moment as a java.util.Date.
 */
package com.velvera.ssm.redfish.time;

import com.velvera.ssm.bmc.datetime.DateTimeSetting;
import com.velvera.ssm.bmc.datetime.GetDateTimeSettingCommand;
import com.velvera.ssm.bmc.datetime.UpdateDateTimeParameter;
import com.velvera.ssm.bmc.datetime.UpdateDateTimeSettingCommand;
import com.velvera.ssm.bmc.sel.GetSELTimeCommand;
import com.velvera.ssm.redfish.StandInBmcTestBase;

import java.time.Instant;
import java.util.Date;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class DateTimeTest extends StandInBmcTestBase {
    @Test
    void updateThenReadBack() throws Exception {
        UpdateDateTimeParameter parameter = new UpdateDateTimeParameter();
        parameter.setDatetime("2025-01-02T03:04:05+08:00");
        parameter.setDateTimeLocalOffset("+08:00");
        command(UpdateDateTimeSettingCommand.class).updateDateTimeSetting(parameter);

        DateTimeSetting setting = command(GetDateTimeSettingCommand.class).getDateTimeSetting();
        assertEquals("2025-01-02T03:04:05+08:00", setting.getDatetime());
        assertEquals("+08:00", setting.getDateTimeLocalOffset());
        // 03:04:05 at +08:00 falls eight hours earlier in UTC, at 19:04:05 of the previous day,
        // which is the instant the SEL time must equal.
        assertEquals(Date.from(Instant.parse("2025-01-01T19:04:05Z")), command(GetSELTimeCommand.class).getSELTime());
    }
}
