/*
 * Maps a Redfish LogService JSON document onto fields through Jackson property names, and exposes
 * them read-only through getters. Most scalar properties are held in Ref wrappers that start
 * unassigned, so a property missing from the payload stays distinguishable from one that was sent.
 * The nested Oem and Actions types model the OEM block and the ClearLog action target. DateTime,
 * Status, LogEntryType and Entries are plain fields and stay null when absent.
 */
package com.velvera.ssm.redfish.log;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.client.resources.ODataId;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.Status;
import com.intel.podm.common.types.annotations.AsUnassigned;
import com.intel.podm.common.types.redfish.OemType;

import java.time.OffsetDateTime;

/**
 * The pattern accepts versioned, dotted or bare type names, for example
 * "#LogService.v1_0_0.LogService", "#LogService.1.0.0.LogService" or "#LogService.LogService".
 */
@OdataTypes({"#LogService(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)LogService"})
public class LogServiceResource extends ExternalServiceResourceImpl implements ExternalServiceResource {

    @JsonProperty("MaxNumberOfRecords")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Integer> maxNumberOfRecords = Ref.unassigned();

    @JsonProperty("OverWritePolicy")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> overWritePolicy = Ref.unassigned();

    // Unlike the Ref fields, this is a plain OffsetDateTime with no initial value, so a payload
    // without DateTime leaves it null rather than unassigned.
    @JsonProperty("DateTime")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private OffsetDateTime dateTime;

    @JsonProperty("DateTimeLocalOffset")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> dateTimeLocalOffset = Ref.unassigned();

    @JsonProperty("ServiceEnabled")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Boolean> serviceEnabled = Ref.unassigned();

    @JsonProperty("Status")
    private Status status;

    @JsonProperty("LogEntryType")
    private String logEntryType;

    // Created eagerly so getOem returns an object even when the payload has no Oem property.
    @JsonProperty("Oem")
    private Oem oem = new Oem();

    // Link to the entries collection; LogServicesController does not read it and builds the
    // entries URI from a fixed path instead.
    @JsonProperty("Entries")
    private ODataId entries;

    @JsonProperty("Actions")
    private Actions actions = new Actions();

    public Ref<Integer> getMaxNumberOfRecords() {
        return maxNumberOfRecords;
    }

    public Ref<String> getOverWritePolicy() {
        return overWritePolicy;
    }

    public OffsetDateTime getDateTime() {
        return dateTime;
    }

    public Ref<String> getDateTimeLocalOffset() {
        return dateTimeLocalOffset;
    }

    public Ref<Boolean> getServiceEnabled() {
        return serviceEnabled;
    }

    public Status getStatus() {
        return status;
    }

    public String getLogEntryType() {
        return logEntryType;
    }

    // Tagged as a top-level OEM container and adds nothing beyond what RedfishOem provides.
    @OemType(OemType.Type.TOP_LEVEL_OEM)
    public class Oem extends RedfishOem {
    }

    public Oem getOem() {
        return oem;
    }

    public ODataId getEntries() {
        return entries;
    }

    public Actions getActions() {
        return actions;
    }

    // Eagerly created, like oem, so getActions and getClearlog return objects when the payload has
    // no Actions block.
    public class Actions extends ExternalServiceResourceImpl.RedfishActions {
        @JsonProperty("#LogService.ClearLog")
        private ClearLog clearlog = new ClearLog();

        public class ClearLog {
            /**
             * Holds the ClearLog action URI advertised by the service;
             * LogServicesController.clearLogEntries posts to a fixed path rather than to this
             * target.
             */
            @JsonProperty("target")
            @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
            private Ref<String> target = Ref.unassigned();

            public Ref<String> getTarget() {
                return target;
            }
        }

        public ClearLog getClearlog() {
            return clearlog;
        }
    }
}
