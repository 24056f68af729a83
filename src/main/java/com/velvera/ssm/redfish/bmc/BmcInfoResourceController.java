/*
 * Reads identity data from the BMC's BmcInfo resource. Each getter sends its own GET to the same
 * URI, with no caching, and most of them throw FieldNotFoundException when their field is absent.
 */
package com.velvera.ssm.redfish.bmc;

import com.intel.podm.client.resources.redfish.BmcInfoResource;
import com.intel.podm.common.types.Ref;
import com.velvera.ssm.common.ByteUtil;
import com.velvera.ssm.redfish.AbstractResourceController;
import com.velvera.ssm.redfish.exceptions.FieldNotFoundException;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.net.URI;

public class BmcInfoResourceController extends AbstractResourceController<BmcInfoResourceController>{

  private static final String GUID = "GUID";
  private static final String BOARDID = "BoardID";
  private static final String BMC_MAC_ADDRESS =  "BMCMACAddress";
  private static final String NEW_HII = "NewHii";

  public BmcInfoResource getBmcInfoResource() throws ResourceRequestException {
    return getWebClient().doGet(URI.create("/restapi/smci/BmcInfo/"), BmcInfoResource.class);
  }

  public String getMac() throws ResourceRequestException {
    BmcInfoResource resource = getBmcInfoResource();
    return resource.getMacAddress().orElseThrow(() -> new FieldNotFoundException(BMC_MAC_ADDRESS));
  }

  public String getGuid() throws ResourceRequestException {
    BmcInfoResource resource = getBmcInfoResource();
    return resource.getGuid().orElseThrow(() -> new FieldNotFoundException(GUID));
  }

  /**
   * Returns the raw board ID string; getBoardId turns it into bytes.
   */
  private String getBoardIdInternel() throws ResourceRequestException {
    BmcInfoResource resource = getBmcInfoResource();
    return resource.getBoardId().orElseThrow(() -> new FieldNotFoundException(BOARDID));
  }

  /**
   * Parses the hex string and returns its first two bytes in swapped order, so parsed bytes {b0,
   * b1} come back as {b1, b0}. A string that parses to fewer than two bytes makes the array access
   * throw.
   */
  public byte[] getBoardId() throws ResourceRequestException {
    String bidStr = getBoardIdInternel();
    byte[] bid = ByteUtil.parseHextringtoBytes(bidStr);
    return new byte[] { bid[1], bid[0] };
  }

  public String getNewHiiVersion() throws ResourceRequestException {
    BmcInfoResource resource = getBmcInfoResource();
    Ref<String> newHii = resource.getNewHiiVersion();
    return newHii.orElseThrow(() -> new FieldNotFoundException(NEW_HII));
  }

  /**
   * Unlike the other getters, a missing field gives an empty string here rather than an exception.
   */
  public String getBiosRuntimeUpdate() throws ResourceRequestException {
    BmcInfoResource resource = getBmcInfoResource();
    Ref<String> runtimeUpdate = resource.getBiosRuntimeUpdate();
    if (runtimeUpdate.isAssigned()) {
      return runtimeUpdate.get();
    }
    return "";
  }
}
