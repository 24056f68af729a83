/*
 * Helpers for SEL records. They build a key from the sensor type, event type, event offset and
 * direction, name a sensor type, and flag records rated warning or critical. SeveritySearcher
 * shares isDeassertion.
 */
package com.velvera.ssm.bmc.sel;

import com.velvera.ssm.ipmi.SELRecordBean;

public final class CheckSelUtil {
    /**
     * Names indexed by sensor type code; getSensorType handles codes past the end of this table.
     */
    private static final String[] SENSOR_TYPE_NAMES = {
        "Reserved", "Temperature", "Voltage", "Current", "Fan", "Physical Security", "Platform Security",
        "Processor", "Power Supply", "Power Unit", "Cooling Device", "Other Units-based Sensor", "Memory",
        "Drive Slot", "POST Memory Resize", "System Firmware Progress", "Event Logging Disabled", "Watchdog 1",
        "System Event", "Critical Interrupt", "Button / Switch", "Module / Board", "Microcontroller / Coprocessor",
        "Add-in Card", "Chassis", "Chip Set", "Other FRU", "Cable / Interconnect", "Terminator",
        "System Boot / Restart Initiated", "Boot Error", "Base OS Boot / Installation Status",
        "OS Stop / Shutdown", "Slot / Connector", "System ACPI Power State", "Watchdog 2", "Platform Alert",
        "Entity Presence", "Monitor ASIC / IC", "LAN", "Management Subsystem Health", "Battery",
        "Session Audit", "Version Change", "FRU State"
    };
    private static final int FIRST_OEM_SENSOR_TYPE = 0xC0;

    private CheckSelUtil() {
    }

    public static String getSELRecordKey(SELRecordBean record) {
        // Upper-case two-digit hex fields followed by A or D. For example, sensor type 0x01, event
        // type 0x01 and event data 1 of 0x52, asserted, give "01-01-02-A", because only the low
        // nibble of event data 1 is kept.
        return String.format("%02X-%02X-%02X-%s", record.getSensorType() & 0xFF, record.getEventType() & 0xFF,
                record.getEventData1() & 0x0F, isDeassertion(record) ? "D" : "A");
    }

    public static boolean isProblematicSELRecord(SELRecordBean record) {
        SeverityEnum severity = SeverityEnum.parse(record.getSeverity());
        // Uses the severity string already stored on the record, not decode; a deasserted event or
        // an unparsable severity gives false.
        return !isDeassertion(record) && (severity == SeverityEnum.WARNING || severity == SeverityEnum.CRITICAL);
    }

    public static String getSensorType(SELRecordBean record) {
        int type = record.getSensorType() & 0xFF;
        if (type < SENSOR_TYPE_NAMES.length) {
            return SENSOR_TYPE_NAMES[type];
        }
        // A type past the names table is "OEM" from 0xC0 upward and "Reserved" below that.
        return type >= FIRST_OEM_SENSOR_TYPE ? "OEM" : "Reserved";
    }

    static boolean isDeassertion(SELRecordBean record) {
        return record.getEventDir() != 0;
    }
}
