// Stand-in for the PODM Redfish client's processor id object (Processor "ProcessorId"), written from its callers in this
// module.
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.common.types.Ref;

import static com.intel.podm.common.types.Ref.unassigned;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProcessorIdObject {
    @JsonProperty("IdentificationRegisters")
    private Ref<String> identificationRegisters = unassigned();

    @JsonProperty("EffectiveFamily")
    private Ref<String> effectiveFamily = unassigned();

    @JsonProperty("EffectiveModel")
    private Ref<String> effectiveModel = unassigned();

    @JsonProperty("Step")
    private Ref<String> step = unassigned();

    public Ref<String> getIdentificationRegisters() {
        return identificationRegisters;
    }

    public Ref<String> getEffectiveFamily() {
        return effectiveFamily;
    }

    public Ref<String> getEffectiveModel() {
        return effectiveModel;
    }

    public Ref<String> getStep() {
        return step;
    }
}
