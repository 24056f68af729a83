// Stand-in for the PODM Redfish client's Volume resource, written from its callers in this module.
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.reader.ResourceSupplier;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.client.resources.ODataId;
import com.intel.podm.common.types.RaidType;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.VolumeType;

import java.util.List;

import static com.intel.podm.common.types.Ref.unassigned;

@OdataTypes("#Volume(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)Volume")
public class VolumeResource extends ExternalServiceResourceImpl {
    @JsonProperty("CapacityBytes")
    private Ref<Long> capacityBytes = unassigned();

    @JsonProperty("BlockSizeBytes")
    private Ref<Integer> blockSizeBytes = unassigned();

    @JsonProperty("RAIDType")
    private Ref<RaidType> raidType = unassigned();

    @JsonProperty("VolumeType")
    private Ref<VolumeType> volumeType = unassigned();

    @JsonProperty("Links")
    private Links links = new Links();

    public Ref<Long> getCapacityBytes() {
        return capacityBytes;
    }

    public Ref<Integer> getBlockSizeBytes() {
        return blockSizeBytes;
    }

    public Ref<RaidType> getRaidType() {
        return raidType;
    }

    public Ref<VolumeType> getVolumeType() {
        return volumeType;
    }

    /** The Links.Drives links; each supplier gives a {@link DriveResource}. */
    public Iterable<ResourceSupplier> getDrives() {
        return toSuppliers(links.drives);
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    private static class Links {
        @JsonProperty("Drives")
        private List<ODataId> drives;
    }
}
