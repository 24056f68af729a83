/*
 * Runs UpdateNTPSettingCommand with one fixed parameter set and checks the outcome through
 * GetNTPSettingCommand or through the task the update waits on. A successful update must show the
 * written values on the next read. A task document whose TaskState is Exception turns the update
 * into a BMCCommandRequestException carrying the task's message. A manager without an NTP link
 * makes the read unsupported.
 */
package com.velvera.ssm.redfish.time;

import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.exception.UnsupportedBMCException;
import com.velvera.ssm.bmc.oem.GetNTPSettingCommand;
import com.velvera.ssm.bmc.oem.NTPSettingInfo;
import com.velvera.ssm.bmc.oem.ntp.UpdateNTPParameter;
import com.velvera.ssm.bmc.oem.ntp.UpdateNTPSettingCommand;
import com.velvera.ssm.redfish.StandInBmcTestBase;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class NtpSettingTest extends StandInBmcTestBase {
    private static final String NTP = "/redfish/v1/Managers/1/NTP";

    @Test
    void updateFollowsTaskThenReadBack() throws Exception {
        command(UpdateNTPSettingCommand.class).updateNTPSetting(parameter());

        NTPSettingInfo info = command(GetNTPSettingCommand.class).getNTPSetting();
        assertFalse(info.isEnable());
        assertTrue(info.isDaylightSaving());
        assertEquals("ntp1.example.com", info.getPrimaryNTPServer());
        assertEquals("ntp2.example.com", info.getSecondaryNTPServer());
        // The parameter sets no timezone, yet the read gives 00:00.
        assertEquals("00:00", info.getTimezone());
    }

    @Test
    void noNtpLinkIsUnsupported() throws Exception {
        // Renaming the NTP property removes the manager's link to the NTP document.
        bmc.putDocument("/redfish/v1/Managers/1", bmc.getDocument("/redfish/v1/Managers/1").replace("\"NTP\"", "\"X\""));
        assertThrows(UnsupportedBMCException.class, () -> command(GetNTPSettingCommand.class).getNTPSetting());
    }

    @Test
    void taskEndingInExceptionFails() throws Exception {
        // Replaces task 1 with one that ended in Exception; the update reads this document and
        // fails.
        bmc.putDocument("/redfish/v1/TaskService/Tasks/1", "{\"@odata.type\":\"#Task.v1_0_0.Task\","
                + "\"@odata.id\":\"/redfish/v1/TaskService/Tasks/1\",\"Id\":\"1\",\"Name\":\"NTP Setting Task\","
                + "\"TaskState\":\"Exception\",\"StartTime\":\"2024-05-14T09:30:00+00:00\","
                + "\"EndTime\":\"2024-05-14T09:30:02+00:00\",\"PercentComplete\":100,"
                + "\"Messages\":[{\"MessageId\":\"SMC.1.0.NTPFailed\",\"Message\":\"NTP server unreachable.\"}]}");
        BMCCommandRequestException e = assertThrows(BMCCommandRequestException.class,
                () -> command(UpdateNTPSettingCommand.class).updateNTPSetting(parameter()));
        // The exception message is the Message text of the task's Messages entry, unchanged.
        assertEquals("NTP server unreachable.", e.getMessage());
    }

    /**
     * Builds a new instance on each call, so neither test sees changes made by the other.
     */
    private static UpdateNTPParameter parameter() {
        UpdateNTPParameter parameter = new UpdateNTPParameter();
        parameter.setNtpEnable(false);
        parameter.setDaylightSavingTime(true);
        parameter.setPrimaryNtpServer("ntp1.example.com");
        parameter.setSecondaryNtpServer("ntp2.example.com");
        return parameter;
    }
}
