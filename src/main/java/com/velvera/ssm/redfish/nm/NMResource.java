/*
 * Models a node manager Redfish resource and plugs into the external-service client by extending
 * ExternalServiceResourceImpl and registering its OData type patterns. Jackson fills the
 * capabilities, statistics, policy, version and self-test sections. Each is pre-initialised, so a
 * response lacking a section yields an empty list or default object rather than null. The Actions
 * section supplies the single action target, which getClearAllPoliciesUri turns into a URI.
 */
package com.velvera.ssm.redfish.nm;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.client.resources.ODataId;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * Each pattern accepts a versioned or plain type name, for example
 * #SmcNodeManager.v1_0_0.SmcNodeManager, #NodeManager.1.0.0.NodeManager or
 * #NodeManager.NodeManager.
 */
@OdataTypes({"#SmcNodeManager(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)SmcNodeManager", "#NodeManager(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)NodeManager"})
public class NMResource extends ExternalServiceResourceImpl implements ExternalServiceResource {
    @JsonProperty("Capabilities")
    private List<NMCapabilitiesObject> capabilities = new ArrayList<>();
    @JsonProperty("Statistics")
    private List<NMStatisticsObject> statistics = new ArrayList<>();
    @JsonProperty("Version")
    private NMVersionObject version = new NMVersionObject();
    @JsonProperty("Selftest")
    private NMSelftestObject selftest = new NMSelftestObject();
    @JsonProperty("Policy")
    private List<NMPolicyObject> policy = new ArrayList<>();
    @JsonProperty("Actions")
    private Actions actions = new Actions();

    public List<NMCapabilitiesObject> getCapabilities() {
        return capabilities;
    }

    public List<NMStatisticsObject> getStatistics() {
        return statistics;
    }

    public NMVersionObject getVersion() {
        return version;
    }

    public NMSelftestObject getSelftest() {
        return selftest;
    }

    public List<NMPolicyObject> getPolicy() {
        return policy;
    }

    // Passes the ClearAllPolicies target to the inherited toSupplier helper and returns the URI it
    // gives.
    public URI getClearAllPoliciesUri() {
        return toSupplier(this.actions.clearAllPolicies.target).getUri();
    }

    public class Actions extends ExternalServiceResourceImpl.RedfishActions {
        @JsonProperty("#SmcNodeManager.ClearAllPolicies")
        private ClearAllPolicies clearAllPolicies = new ClearAllPolicies();

        public class ClearAllPolicies{
            @JsonProperty("target")
            private ODataId target;
        }
    }
}
