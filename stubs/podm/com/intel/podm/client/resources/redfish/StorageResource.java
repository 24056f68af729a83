// Stand-in for the PODM Redfish client's Storage resource, written from its callers in this module.
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.WebClientRequestException;
import com.intel.podm.client.reader.ResourceSupplier;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.client.resources.ODataId;

import java.util.List;

@OdataTypes("#Storage(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)Storage")
public class StorageResource extends ExternalServiceResourceImpl {
    @JsonProperty("StorageControllers")
    private List<StorageControllerResource> storageControllers;

    @JsonProperty("Volumes")
    private ODataId volumes;

    @JsonProperty("Drives")
    private List<ODataId> drives;

    /**
     * @return the embedded "StorageControllers" items (each supplier gives a {@link StorageControllerResource}),
     *         or null when absent
     */
    public Iterable<ResourceSupplier> getStorageControllers() {
        return storageControllers == null ? null : toEmbeddedSuppliers(storageControllers);
    }

    /**
     * Reads the "Volumes" collection; each supplier gives a {@link VolumeResource}.
     *
     * @return the volumes, or null when the link is absent
     * @throws WebClientRequestException when the collection cannot be read
     */
    public Iterable<ResourceSupplier> getVolumes() throws WebClientRequestException {
        return volumes == null ? null : toSuppliersFromCollection(volumes);
    }

    /** The "Drives" links; each supplier gives a {@link DriveResource}. */
    public Iterable<ResourceSupplier> getDrives() {
        return toSuppliers(drives);
    }
}
