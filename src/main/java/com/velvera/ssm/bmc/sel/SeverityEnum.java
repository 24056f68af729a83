package com.velvera.ssm.bmc.sel;

import java.util.HashMap;
import java.util.Map;

/**
 * Severity of a SEL (system event log) record, decoded from the record as IPMI 2.0 defines it.
 */
public enum SeverityEnum {
    INFORMATION("Information"),
    WARNING("Warning"),
    CRITICAL("Critical");

    private static final int THRESHOLD_EVENT_TYPE = 0x01;
    private static final int LAST_GENERIC_EVENT_TYPE = 0x0C;
    private static final int SENSOR_SPECIFIC_EVENT_TYPE = 0x6F;

    /**
     * Severity by event offset (the low nibble of event data 1), one letter per offset from 0: I = INFORMATION,
     * W = WARNING, C = CRITICAL. Offsets past the end are INFORMATION.
     */
    private static final Map<Integer, String> GENERIC_OFFSETS = new HashMap<>();
    private static final Map<Integer, String> SENSOR_SPECIFIC_OFFSETS = new HashMap<>();

    static {
        // by event/reading type code
        GENERIC_OFFSETS.put(THRESHOLD_EVENT_TYPE, "WWCCCCWWCCCC"); // lower/upper non-critical, critical, non-recoverable
        GENERIC_OFFSETS.put(0x04, "IW"); // predictive failure
        GENERIC_OFFSETS.put(0x05, "IW"); // limit exceeded
        GENERIC_OFFSETS.put(0x06, "IW"); // performance lags
        GENERIC_OFFSETS.put(0x07, "IWCCWCCII"); // transition to OK, non-critical, critical, non-recoverable, ...
        GENERIC_OFFSETS.put(0x08, "WI"); // device removed, device inserted
        GENERIC_OFFSETS.put(0x0A, "IIIIWIWIC"); // running, in test, power off, on line, off line, off duty,
                                                // degraded, power save, install error
        GENERIC_OFFSETS.put(0x0B, "ICWWWCWW"); // redundancy regained, lost, degraded, non-redundant, ...

        // by sensor type code, for sensor-specific events
        SENSOR_SPECIFIC_OFFSETS.put(0x05, "WWWWWWW"); // physical security: intrusions, LAN leash lost
        SENSOR_SPECIFIC_OFFSETS.put(0x07, "CCCCCCCIWIWCW"); // processor: IERR, thermal trip, FRB1-3, config error,
                                                            // uncorrectable error, presence, disabled, terminator,
                                                            // throttled, uncorrectable/correctable machine check
        SENSOR_SPECIFIC_OFFSETS.put(0x08, "ICWCCWCI"); // power supply: presence, failure, predictive failure,
                                                       // input lost, input lost or out of range, out of range,
                                                       // config error, inactive
        SENSOR_SPECIFIC_OFFSETS.put(0x09, "IIIICCCW"); // power unit: off, cycle, 240VA down, interlock down,
                                                       // AC lost, soft power failure, failure, predictive failure
        SENSOR_SPECIFIC_OFFSETS.put(0x0C, "WCCCWWICIWC"); // memory: correctable ECC, uncorrectable ECC, parity,
                                                          // scrub failed, disabled, ECC log limit, presence,
                                                          // config error, spare, throttled, critical overtemperature
        SENSOR_SPECIFIC_OFFSETS.put(0x0D, "ICWIICCIW"); // drive slot: presence, fault, predictive failure, hot spare,
                                                        // check in progress, critical array, failed array,
                                                        // rebuild in progress, rebuild aborted
        SENSOR_SPECIFIC_OFFSETS.put(0x0F, "CWI"); // system firmware: error, hang, progress
        SENSOR_SPECIFIC_OFFSETS.put(0x10, "WIIWCWW"); // event logging: memory logging disabled, type disabled,
                                                      // log cleared, all disabled, SEL full, SEL almost full,
                                                      // machine check logging disabled
        SENSOR_SPECIFIC_OFFSETS.put(0x13, "WCCWCCCWCCCW"); // critical interrupt: front panel NMI, bus timeout,
                                                           // I/O check NMI, software NMI, PCI PERR, PCI SERR,
                                                           // EISA timeout, bus correctable, bus uncorrectable,
                                                           // fatal NMI, bus fatal, bus degraded
        SENSOR_SPECIFIC_OFFSETS.put(0x1E, "WWWWW"); // boot error: no bootable media, ...
        SENSOR_SPECIFIC_OFFSETS.put(0x20, "CCIIIW"); // OS stop: critical stop at load, at run time, graceful stop,
                                                     // graceful shutdown, PEF soft shutdown, agent not responding
        SENSOR_SPECIFIC_OFFSETS.put(0x23, "IWWW"); // watchdog 2: expired, hard reset, power down, power cycle
        SENSOR_SPECIFIC_OFFSETS.put(0x28, "WWCCCC"); // management subsystem: sensor/controller access degraded,
                                                     // controller offline/unavailable, sensor failure, FRU failure
        SENSOR_SPECIFIC_OFFSETS.put(0x29, "WCI"); // battery: low, failed, presence
    }

    private final String name;

    SeverityEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * @param text a constant name or a {@link #getName()}, in any case
     * @return the severity, or null if text names none
     */
    public static SeverityEnum parse(String text) {
        for (SeverityEnum severity : values()) {
            if (severity.name().equalsIgnoreCase(text) || severity.name.equalsIgnoreCase(text)) {
                return severity;
            }
        }
        return null;
    }

    /**
     * Decodes the severity of a SEL event.
     * <ul>
     * <li>A deassertion (the condition went away) is INFORMATION.</li>
     * <li>Threshold, generic and sensor-specific events take the severity of their offset (low nibble of event
     * data 1) from the tables above; offsets, event types and sensor types not listed there are INFORMATION.</li>
     * <li>Unspecified (00h) and OEM event types have no IPMI meaning: null.</li>
     * </ul>
     *
     * @param sensorType the IPMI sensor type code
     * @param eventType the IPMI event/reading type code (without the direction bit)
     * @param eventData1 event data 1
     * @param deassertion whether the event is a deassertion
     * @return the severity, or null if the event type has no IPMI meaning
     */
    public static SeverityEnum decode(int sensorType, int eventType, int eventData1, boolean deassertion) {
        String offsets;
        if (eventType >= THRESHOLD_EVENT_TYPE && eventType <= LAST_GENERIC_EVENT_TYPE) {
            offsets = GENERIC_OFFSETS.get(eventType);
        } else if (eventType == SENSOR_SPECIFIC_EVENT_TYPE) {
            offsets = SENSOR_SPECIFIC_OFFSETS.get(sensorType);
        } else {
            return null;
        }
        int offset = eventData1 & 0x0F;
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
