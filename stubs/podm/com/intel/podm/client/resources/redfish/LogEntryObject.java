// Stand-in for the PODM Redfish client's log entry (an inline member of a LogEntryCollection), written from its callers
// in this module.
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import java.time.OffsetDateTime;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LogEntryObject {
    @JsonProperty("Id")
    private String id;

    @JsonProperty("Created")
    private OffsetDateTime created;

    @JsonProperty("Message")
    private String message;

    @JsonProperty("MessageId")
    private String messageId;

    @JsonProperty("Severity")
    private Severity severity;

    @JsonProperty("SensorNumber")
    private Integer sensorNumber;

    @JsonProperty("SensorName")
    private String sensorName;

    @JsonProperty("OemEventData1")
    private byte oemEventData1;

    @JsonProperty("OemEventData2")
    private byte oemEventData2;

    @JsonProperty("OemEventData3")
    private byte oemEventData3;

    @JsonProperty("OemSensorType")
    private byte oemSensorType;

    /** IPMI event dir (bit 7) and event type (bits 0-6) byte, 0..255. */
    @JsonProperty("OemEventDirAndType")
    private int oemEventDirAndType;

    @JsonProperty("Oem")
    private Oem oem = new Oem();

    public String getId() {
        return id;
    }

    public OffsetDateTime getCreated() {
        return created;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageId() {
        return messageId;
    }

    public Severity getSeverity() {
        return severity;
    }

    public Integer getSensorNumber() {
        return sensorNumber;
    }

    public String getSensorName() {
        return sensorName;
    }

    public byte getOemEventData1() {
        return oemEventData1;
    }

    public byte getOemEventData2() {
        return oemEventData2;
    }

    public byte getOemEventData3() {
        return oemEventData3;
    }

    public byte getOemSensorType() {
        return oemSensorType;
    }

    public int getOemEventDirAndType() {
        return oemEventDirAndType;
    }

    /** The Supermicro maintenance-event-log extension at Oem.Supermicro. */
    public SmcLogEntryExt getSmcLogEntryExt() {
        return oem.supermicro;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    private static class Oem {
        @JsonProperty("Supermicro")
        private SmcLogEntryExt supermicro = new SmcLogEntryExt();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SmcLogEntryExt {
        @JsonProperty("Interface")
        private String interfaceName;

        @JsonProperty("User")
        private String user;

        @JsonProperty("Source")
        private String source;

        @JsonProperty("Category")
        private String category;

        public String getInterface() {
            return interfaceName;
        }

        public String getUser() {
            return user;
        }

        public String getSource() {
            return source;
        }

        public String getCategory() {
            return category;
        }
    }

    public enum Severity {
        OK("OK"),
        WARNING("Warning"),
        CRITICAL("Critical");

        private final String value;

        Severity(String value) {
            this.value = value;
        }

        @JsonValue
        public String getValue() {
            return value;
        }

        /** Null when the value is unknown. */
        @JsonCreator
        public static Severity fromValue(String value) {
            for (Severity constant : values()) {
                if (constant.value.equals(value)) {
                    return constant;
                }
            }
            return null;
        }
    }
}
