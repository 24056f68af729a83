// Stand-in for the PODM Redfish client's PCIeFunction resource, written from its callers in this module.
package com.intel.podm.client.resources.redfish;

import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;

@OdataTypes("#PCIeFunction(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)PCIeFunction")
public class PcieDeviceFunctionResource extends ExternalServiceResourceImpl {
}
