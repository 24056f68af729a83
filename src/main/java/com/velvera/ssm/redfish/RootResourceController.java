/*
 * Checks whether the managed endpoint's web server answers and reads the Redfish service root,
 * each call sending a fresh GET through the inherited web client.
 */
package com.velvera.ssm.redfish;

import com.intel.podm.client.resources.redfish.ServiceRootResource;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.net.URI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RootResourceController extends AbstractResourceController<RootResourceController> {
  private static Logger logger = LoggerFactory.getLogger(RootResourceController.class);

  /**
   * Any successful GET of "/" counts as available, whatever the body holds; a
   * ResourceRequestException is logged at debug level and turned into false.
   */
  public boolean isWebServerAvailable() {
    try {
      getWebClient().doGet(URI.create("/"), String.class);
      return true;
    } catch (ResourceRequestException e) {
      logger.debug("Failed to request {}", getRootService(), e);
      return false;
    }
  }

  public ServiceRootResource getServiceRootResource() throws ResourceRequestException {
    return getWebClient().doGet(URI.create("/redfish/v1"), ServiceRootResource.class);
  }

  /**
   * Fetches the whole service root on every call just to read its version field.
   */
  public String getRedfishVersion() throws ResourceRequestException {
    ServiceRootResource serviceRoot = getServiceRootResource();
    return serviceRoot.getRedfishVersion();
  }
}
