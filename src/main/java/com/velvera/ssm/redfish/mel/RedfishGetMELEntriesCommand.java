/*
 * Reads the maintenance event log from a BMC over Redfish and turns each entry into an MEL record.
 * getMELEntries points the log services controller at the Managers source and checks that log
 * service Log1 carries the maintenance event log name. It then fetches the NTP setting once
 * through another BMC command and maps every log entry with setupMELRecord. That method gives each
 * record the shared NTP setting and converts its creation time to bytes through setupTimestamp.
 */
package com.velvera.ssm.redfish.mel;

import com.intel.podm.client.resources.redfish.LogEntryObject;
import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.BMCCommandProvider;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.exception.UnsupportedBMCException;
import com.velvera.ssm.bmc.mel.GetMELEntriesCommand;
import com.velvera.ssm.bmc.oem.GetNTPSettingCommand;
import com.velvera.ssm.bmc.utilities.DateUtil;
import com.velvera.ssm.ipmi.MELRecord;
import com.velvera.ssm.ipmi.command.OEM0x68SetsCommand;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.log.LogServiceResource;
import com.velvera.ssm.redfish.log.LogServicesController;
import com.velvera.ssm.redfish.oem.NtpSettingConverter;

import java.util.List;
import java.util.stream.Collectors;

@Order(1)
public class RedfishGetMELEntriesCommand extends AbstractRedfishCommand implements GetMELEntriesCommand {
    /**
     * The name Log1 must report; any other name makes the command fail as unsupported.
     */
    private static final String MAINTENANCE_EVENT_LOG_SERVICE = "Maintenance Event Log Service";

    @Override
    public List<MELRecord> getMELEntries() throws BMCCommandRequestException {
        try {
            LogServicesController logServicesController = resourceCtrlProvider.provide(LogServicesController.class, bmcConfig);
            // Called before the lookups below, which go through this same controller instance.
            logServicesController.setLogServiceSource("Managers");
            LogServiceResource logServiceResource = logServicesController.getLogServiceResource("Log1");
            // A null service name would throw NullPointerException here instead of
            // UnsupportedBMCException.
            if (! logServiceResource.getName().equals(MAINTENANCE_EVENT_LOG_SERVICE)) {
                throw new UnsupportedBMCException(bmcConfig);
            }

            // The NTP setting is read once per call, before the entries, so every record carries
            // the same setting. A failure from this command is not remapped, because only
            // ResourceRequestException is caught below.
            GetNTPSettingCommand ntpSettingCmd = BMCCommandProvider.get().createCommand(bmcConfig, GetNTPSettingCommand.class);
            OEM0x68SetsCommand.NTPSetting ntpSetting = NtpSettingConverter.convertNTPSetting(ntpSettingCmd.getNTPSetting());
            List<LogEntryObject> logEntryObjects = logServicesController.getLogEntries();
            return logEntryObjects
                    .stream()
                    .map(entry -> setupMELRecord(entry, ntpSetting))
                    .collect(Collectors.toList());
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

    /**
     * Severity falls back to an empty string when it is absent. The interface, user, source and
     * category come from the SMC extension object, which is used without a null check, so one
     * entry lacking it fails the whole listing.
     */
    private MELRecord setupMELRecord(LogEntryObject logEntryObj, OEM0x68SetsCommand.NTPSetting ntpSetting) {
        MELRecord melRecord = new MELRecord();
        melRecord.setServerity(logEntryObj.getSeverity() == null ? "" : logEntryObj.getSeverity().getValue());
        melRecord.setMessageId(logEntryObj.getMessageId());
        melRecord.setInterfaceStr(logEntryObj.getSmcLogEntryExt().getInterface());
        melRecord.setUser(logEntryObj.getSmcLogEntryExt().getUser());
        melRecord.setSource(logEntryObj.getSmcLogEntryExt().getSource());
        melRecord.setMessage(logEntryObj.getMessage());
        melRecord.setCategory(logEntryObj.getSmcLogEntryExt().getCategory());
        melRecord.setNtpSetting(ntpSetting);

        // Entries without a creation time get no timestamp instead of failing.
        if (logEntryObj.getCreated() != null) {
            setupTimestamp(melRecord, logEntryObj);
        }

        return melRecord;
    }

    /**
     * Reads the NTP setting back from the record, so setNtpSetting must run first, as
     * setupMELRecord ensures.
     */
    private void setupTimestamp(MELRecord melRecord, LogEntryObject logEntryObj) {
        byte[] timestampBytes = DateUtil.convertTimestamp(logEntryObj.getCreated(), melRecord.getNtpSetting());
        melRecord.setTimeStamp(timestampBytes);
    }
}
