/*
 * Stand-in for the PODM Redfish client's RedfishResponseBodyImpl, written from its callers in this module.
 */
package com.intel.podm.client.redfish.response;

/**
 * Base of the resource classes. Reading a document as this class (with the module of
 * com.intel.podm.client.SerializersProvider) gives an instance of the ExternalServiceResource class whose
 * {@link com.intel.podm.client.OdataTypes} matches the document's "@odata.type"
 * (see com.intel.podm.client.typeidresolver.ResourceProvider). Subclasses read directly are plain beans.
 */
public class RedfishResponseBodyImpl implements RedfishResponseBody {
}
