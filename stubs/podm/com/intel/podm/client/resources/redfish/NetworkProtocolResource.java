// Stand-in for the PODM Redfish client's ManagerNetworkProtocol resource, written from its callers in this module.
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;

@OdataTypes("#ManagerNetworkProtocol(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)ManagerNetworkProtocol")
public class NetworkProtocolResource extends ExternalServiceResourceImpl {
    @JsonProperty("SSDP")
    private Ssdp ssdp;

    @JsonProperty("KVMIP")
    private Kvmip kvmip;

    /** Whether the document has an "SSDP" object; the other SSDP getters need one. */
    public boolean supportSSDP() {
        return ssdp != null;
    }

    public Boolean getSsdpProtocolEnabled() {
        return ssdp.protocolEnabled;
    }

    public Integer getSsdpPort() {
        return ssdp.port;
    }

    public Integer getSsdpNotifyTtl() {
        return ssdp.notifyTtl;
    }

    public NotifyIpV6Scope getSsdpNotifyIpV6Scope() {
        return ssdp.notifyIpV6Scope;
    }

    /** KVMIP.Port; null when absent. */
    public Integer getKvmIpPort() {
        return kvmip == null ? null : kvmip.port;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    private static class Ssdp {
        @JsonProperty("ProtocolEnabled")
        private Boolean protocolEnabled;

        @JsonProperty("Port")
        private Integer port;

        @JsonProperty("NotifyTTL")
        private Integer notifyTtl;

        @JsonProperty("NotifyIPv6Scope")
        private NotifyIpV6Scope notifyIpV6Scope;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    private static class Kvmip {
        @JsonProperty("Port")
        private Integer port;
    }

    public enum NotifyIpV6Scope {
        LINK("Link"),
        SITE("Site"),
        ORGANIZATION("Organization");

        private final String value;

        NotifyIpV6Scope(String value) {
            this.value = value;
        }

        @JsonValue
        public String getValue() {
            return value;
        }

        /** Null when the value is unknown. */
        @JsonCreator
        public static NotifyIpV6Scope fromValue(String value) {
            for (NotifyIpV6Scope constant : values()) {
                if (constant.value.equals(value)) {
                    return constant;
                }
            }
            return null;
        }
    }
}
