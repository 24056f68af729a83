// Stand-in for the PODM Redfish client's Processor resource, written from its callers in this module.
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.Status;

import static com.intel.podm.common.types.Ref.unassigned;

@OdataTypes("#Processor(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)Processor")
public class ProcessorResource extends ExternalServiceResourceImpl {
    @JsonProperty("ProcessorId")
    private ProcessorIdObject processorId;

    @JsonProperty("Manufacturer")
    private Ref<String> manufacturer = unassigned();

    @JsonProperty("Model")
    private Ref<String> model = unassigned();

    @JsonProperty("Socket")
    private Ref<String> socket = unassigned();

    @JsonProperty("TotalCores")
    private Ref<Integer> totalCores = unassigned();

    @JsonProperty("TotalThreads")
    private Ref<Integer> totalThreads = unassigned();

    @JsonProperty("Status")
    private Ref<Status> status = unassigned();

    public ProcessorIdObject getProcessorId() {
        return processorId;
    }

    public Ref<String> getManufacturer() {
        return manufacturer;
    }

    public Ref<String> getModel() {
        return model;
    }

    public Ref<String> getSocket() {
        return socket;
    }

    public Ref<Integer> getTotalCores() {
        return totalCores;
    }

    public Ref<Integer> getTotalThreads() {
        return totalThreads;
    }

    public Ref<Status> getStatus() {
        return status;
    }
}
