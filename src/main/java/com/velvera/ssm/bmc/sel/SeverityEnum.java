/*
 * Severity of SEL events, either parsed from text or decoded from sensor type, event type and the
 * offset in event data 1. decode picks a letter string keyed by event type, or by sensor type when
 * the event type is sensor-specific, and reads the letter at the offset. Deasserted events and
 * offsets with no letter count as INFORMATION, and event types outside both ranges give null.
 */
package com.velvera.ssm.bmc.sel;

import java.util.HashMap;
import java.util.Map;

public enum SeverityEnum {
    INFORMATION("Information"),
    WARNING("Warning"),
    CRITICAL("Critical");

    /**
     * Generic event types run from this value through LAST_GENERIC_EVENT_TYPE; any of them missing
     * from GENERIC_OFFSETS decodes to INFORMATION.
     */
    private static final int THRESHOLD_EVENT_TYPE = 0x01;
    private static final int LAST_GENERIC_EVENT_TYPE = 0x0C;
    private static final int SENSOR_SPECIFIC_EVENT_TYPE = 0x6F;

    /** One letter per event offset (low nibble of event data 1): I = INFORMATION, W = WARNING, C = CRITICAL. */
    private static final Map<Integer, String> GENERIC_OFFSETS = new HashMap<>();
    /**
     * Keyed by sensor type and used only when the event type is SENSOR_SPECIFIC_EVENT_TYPE; it
     * uses the same letter scheme as GENERIC_OFFSETS.
     */
    private static final Map<Integer, String> SENSOR_SPECIFIC_OFFSETS = new HashMap<>();

    static {
        GENERIC_OFFSETS.put(THRESHOLD_EVENT_TYPE, "WWCCCCWWCCCC"); // threshold
        GENERIC_OFFSETS.put(0x04, "IW"); // predictive failure
        GENERIC_OFFSETS.put(0x05, "IW"); // limit exceeded
        GENERIC_OFFSETS.put(0x06, "IW"); // performance
        GENERIC_OFFSETS.put(0x07, "IWCCWCCII"); // severity
        GENERIC_OFFSETS.put(0x08, "WI"); // device presence
        GENERIC_OFFSETS.put(0x0A, "IIIIWIWIC"); // availability
        GENERIC_OFFSETS.put(0x0B, "ICWWWCWW"); // redundancy

        SENSOR_SPECIFIC_OFFSETS.put(0x05, "WWWWWWW"); // physical security
        SENSOR_SPECIFIC_OFFSETS.put(0x07, "CCCCCCCIWIWCW"); // processor
        SENSOR_SPECIFIC_OFFSETS.put(0x08, "ICWCCWCI"); // power supply
        SENSOR_SPECIFIC_OFFSETS.put(0x09, "IIIICCCW"); // power unit
        SENSOR_SPECIFIC_OFFSETS.put(0x0C, "WCCCWWICIWC"); // memory
        SENSOR_SPECIFIC_OFFSETS.put(0x0D, "ICWIICCIW"); // drive slot
        SENSOR_SPECIFIC_OFFSETS.put(0x0F, "CWI"); // system firmware
        SENSOR_SPECIFIC_OFFSETS.put(0x10, "WIIWCWW"); // event logging
        SENSOR_SPECIFIC_OFFSETS.put(0x13, "WCCWCCCWCCCW"); // critical interrupt
        SENSOR_SPECIFIC_OFFSETS.put(0x1E, "WWWWW"); // boot error
        SENSOR_SPECIFIC_OFFSETS.put(0x20, "CCIIIW"); // OS stop
        SENSOR_SPECIFIC_OFFSETS.put(0x23, "IWWW"); // watchdog 2
        SENSOR_SPECIFIC_OFFSETS.put(0x28, "WWCCCC"); // management subsystem
        SENSOR_SPECIFIC_OFFSETS.put(0x29, "WCI"); // battery
    }

    private final String name;

    SeverityEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static SeverityEnum parse(String text) {
        for (SeverityEnum severity : values()) {
            // Matches either the constant name or the display name, ignoring case, so "CRITICAL"
            // and "critical" both work; null or unknown text returns null.
            if (severity.name().equalsIgnoreCase(text) || severity.name.equalsIgnoreCase(text)) {
                return severity;
            }
        }
        return null;
    }

    public static SeverityEnum decode(int sensorType, int eventType, int eventData1, boolean deassertion) {
        String offsets;
        if (eventType >= THRESHOLD_EVENT_TYPE && eventType <= LAST_GENERIC_EVENT_TYPE) {
            offsets = GENERIC_OFFSETS.get(eventType);
        } else if (eventType == SENSOR_SPECIFIC_EVENT_TYPE) {
            offsets = SENSOR_SPECIFIC_OFFSETS.get(sensorType);
        } else {
            return null;
        }
        // Only the low nibble is the offset. For example, threshold event type 0x01 with event
        // data 1 of 0x52 gives offset 2, letter 'C', so the result is CRITICAL.
        int offset = eventData1 & 0x0F;
        // A deassertion gives INFORMATION whatever the table says.
        if (deassertion || offsets == null || offset >= offsets.length()) {
            return INFORMATION;
        }
        switch (offsets.charAt(offset)) {
        case 'C':
            return CRITICAL;
        case 'W':
            return WARNING;
        default:
            return INFORMATION;
        }
    }
}
