// Stand-in for the PODM Redfish client's power control item (embedded in Power "PowerControl"), written from its
// callers in this module.
package com.intel.podm.client.resources.redfish;

import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;

/**
 * Bound inline by its PowerResource; the pattern only matters if an item is ever read by its own URI.
 */
@OdataTypes("#Power(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)PowerControl")
public class PowerControlItem extends ExternalServiceResourceImpl {
}
