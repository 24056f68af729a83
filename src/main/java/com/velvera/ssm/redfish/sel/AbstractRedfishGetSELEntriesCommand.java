/*
 * Reads system event log entries over Redfish and turns each one into an SELRecordBean.
 * getSELEntries fetches the NTP setting once and gets the log entries from a lazily created
 * LogServicesController, which the subclass configures through setupLogServicesController. It then
 * builds one bean per entry from its raw event fields, lookup key, severity, problem flag, 4-byte
 * UTC timestamp, sensor text, message and display timestamp. Resource request failures are mapped
 * to BMCCommandRequestException.
 */
package com.velvera.ssm.redfish.sel;

import com.google.common.base.Strings;
import com.intel.podm.client.resources.redfish.LogEntryObject;
import com.velvera.ipmi.ByteUtility;
import com.velvera.ssm.bmc.BMCCommandProvider;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.oem.GetNTPSettingCommand;
import com.velvera.ssm.bmc.sel.CheckSelUtil;
import com.velvera.ssm.bmc.sel.GetSELEntriesCommand;
import com.velvera.ssm.bmc.sel.SeverityEnum;
import com.velvera.ssm.bmc.sel.SeveritySearcher;
import com.velvera.ssm.bmc.utilities.DateUtil;
import com.velvera.ssm.ipmi.SELRecordBean;
import com.velvera.ssm.ipmi.SELSeverityProvider;
import com.velvera.ssm.ipmi.command.OEM0x68SetsCommand;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.log.LogServicesController;
import com.velvera.ssm.redfish.oem.NtpSettingConverter;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public abstract class AbstractRedfishGetSELEntriesCommand extends AbstractRedfishCommand implements GetSELEntriesCommand {
    /**
     * A sensor number of 0xFF is treated as having no sensor, so no sensor name is appended to the
     * message.
     */
    private static final int INVALID_SENSOR_NUM = 0xFF;
    /**
     * Loaded once when the class initializes and shared by every instance for severity lookups.
     */
    private static Map<String, Object> SEVERITY_MAPPING_TABLE = SELSeverityProvider.getFilterProvider().getSelConfigItemMappingTable();

    private LogServicesController logServicesController;

    /**
     * Cached per instance, so the provider and the subclass setup run only on the first call.
     */
    protected LogServicesController getLogServicesController() {
        if (logServicesController != null) {
            return logServicesController;
        }
        logServicesController = resourceCtrlProvider.provide(LogServicesController.class, bmcConfig);
        setupLogServicesController(logServicesController);
        return logServicesController;
    }

    protected abstract void setupLogServicesController(LogServicesController logServicesController);

    private void setupSeverity(SELRecordBean recordBean) {
        // When no severity matches, the bean keeps whatever severity it already had.
        SeverityEnum severity = SeveritySearcher.searchSeverity(SEVERITY_MAPPING_TABLE, recordBean);
        if (severity != null) {
            recordBean.setSeverity(severity.getName());
        }
    }

    private SELRecordBean setupSELRecordBean(LogEntryObject logEntryObj, OEM0x68SetsCommand.NTPSetting ntpSetting) {
        SELRecordBean selRecord = new SELRecordBean();
        // The Redfish Id must be a decimal integer; otherwise NumberFormatException escapes
        // getSELEntries, because only ResourceRequestException is caught there.
        selRecord.setRecordID(Integer.parseInt(logEntryObj.getId()));
        selRecord.setEventData1(logEntryObj.getOemEventData1());
        selRecord.setEventData2(logEntryObj.getOemEventData2());
        selRecord.setEventData3(logEntryObj.getOemEventData3());
        selRecord.setSensorType(logEntryObj.getOemSensorType());
        // The low 7 bits hold the event type and the top bit holds the direction; for example,
        // 0x83 gives type 0x03 and direction 0x80.
        selRecord.setEventType((byte) (logEntryObj.getOemEventDirAndType() & 0x7F));
        selRecord.setEventDir((byte) (logEntryObj.getOemEventDirAndType() & ~0x7F)); // Get leftmost bit
        selRecord.setSensorNumber(logEntryObj.getSensorNumber().byteValue());
        selRecord.setSensorName(logEntryObj.getSensorName());

        // The key is computed from the bean after its sensor and event fields have been filled.
        String key = CheckSelUtil.getSELRecordKey(selRecord);
        selRecord.setSensorEventKey(key);

        //Set SEL Record with severity settings.
        setupSeverity(selRecord);

        //Set the SEL Record time-stamp as UTC time.
        long timestamp = logEntryObj.getCreated().toEpochSecond();

        //Mark problematic records.
        if (CheckSelUtil.isProblematicSELRecord(selRecord)) {
            selRecord.makrAsProblem();
        }
        // The epoch seconds are packed into 4 bytes at offset 0.
        byte[] timestampBytes = new byte[4];
        ByteUtility.longTo4Bytes(timestampBytes, 0, timestamp);
        selRecord.setTimeStamp(timestampBytes);
        selRecord.setSensorStr(CheckSelUtil.getSensorType(selRecord));

        setupMessage(selRecord, logEntryObj);

        // set this SELRecordBean's NTPSettings
        selRecord.setNTPSetting(ntpSetting);
        // Must run after setNTPSetting, because setupDisplayTimestamp reads the NTP setting back
        // from the bean.
        setupDisplayTimestamp(selRecord, logEntryObj);
        return selRecord;
    }

    private void setupMessage(SELRecordBean selRecord, LogEntryObject logEntryObj) {
        // A name is appended only when the sensor number is not 0xFF and the name is non-empty;
        // otherwise the message keeps its plain form.
        boolean isValidSensorNum = logEntryObj.getSensorNumber() != INVALID_SENSOR_NUM
                && !Strings.isNullOrEmpty(logEntryObj.getSensorName());
        Optional<String> sensorName = isValidSensorNum
                ? Optional.of(logEntryObj.getSensorName())
                : Optional.empty();
        String message = refineSELRecordMessage(logEntryObj.getMessage(), sensorName);
        selRecord.setMessage(message);
    }

    private String refineSELRecordMessage(String redfishMessage, Optional<String> sensorName) {
        // redfish log entries message has the format [combo_xxx_xxx] xxx, chunk out the end part
        String[] messageArray = redfishMessage.split("]");
        // Example: "[combo_a_b] Fan failure" splits on "]" into "[combo_a_b" and " Fan failure",
        // and the last piece is trimmed to "Fan failure". A message with no "]" is kept whole.
        String selRecordMessage = messageArray[messageArray.length - 1].trim();

        // With sensor name "FAN1", the example yields "Fan failure@FAN1".
        return sensorName.isPresent() ? String.format("%s@%s", selRecordMessage, sensorName.get()) : selRecordMessage;
    }

    @Override
    public List<SELRecordBean> getSELEntries() throws BMCCommandRequestException {
        try {
            final LogServicesController controller = getLogServicesController();
            // The NTP setting is fetched once, before the entries are mapped, and the same object
            // is attached to every bean.
            GetNTPSettingCommand ntpSettingCmd = BMCCommandProvider.get().createCommand(bmcConfig, GetNTPSettingCommand.class);
            OEM0x68SetsCommand.NTPSetting ntpSetting = NtpSettingConverter.convertNTPSetting(ntpSettingCmd.getNTPSetting());
            return controller.getLogEntries()
                    .stream()
                    .map(logEntry -> setupSELRecordBean(logEntry, ntpSetting))
                    .collect(Collectors.toList());
        } catch (ResourceRequestException e) {
            // Only ResourceRequestException is translated; other runtime exceptions propagate
            // unchanged.
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

    private void setupDisplayTimestamp(SELRecordBean selRecord, LogEntryObject logEntryObj) {
        // Derives the display time from the entry's creation time and the NTP setting stored on
        // the bean.
        byte[] timestampBytes = DateUtil.convertTimestamp(logEntryObj.getCreated(), selRecord.getNTPSetting());
        selRecord.setDisplayTimestamp(timestampBytes);
    }

}
