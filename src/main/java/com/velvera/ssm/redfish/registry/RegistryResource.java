/*
 * Maps the message registry file collection type so the client can deserialize it; it adds nothing
 * beyond inherited members.
 */
package com.velvera.ssm.redfish.registry;

import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;

@OdataTypes("#MessageRegistryFileCollection(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)MessageRegistryFileCollection")
public class RegistryResource extends ExternalServiceResourceImpl implements ExternalServiceResource{

}
