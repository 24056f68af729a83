/*
 * Reads and patches the BIOS settings of system 1 over Redfish, with every method using the same
 * Bios URI.
 */
package com.velvera.ssm.redfish.bios;

import com.fasterxml.jackson.databind.JsonNode;
import com.velvera.ssm.redfish.AbstractResourceController;
import com.velvera.ssm.redfish.exceptions.FieldNotFoundException;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.net.URI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BiosResourceController extends AbstractResourceController<BiosResourceController> {

  private static Logger logger = LoggerFactory.getLogger(BiosResourceController.class);

  private static final String ATTRIBUTES = "Attributes";

  /**
   * Returns the Attributes object re-serialized as JSON text; it throws FieldNotFoundException
   * when the response has no Attributes.
   */
  public String getBiosConfig() throws ResourceRequestException {
    JsonNode attrObj = getWebClient().doGet(URI.create("/redfish/v1/Systems/1/Bios"), BiosConfigResource.class)
      .getAttributes()
      .orElseThrow(() -> new FieldNotFoundException(ATTRIBUTES));
    return attrObj.toString();
  }

  /**
   * The cfg string is passed to the PATCH as given, so the caller must supply the JSON body.
   */
  public void changeBiosCfg(String cfg) throws ResourceRequestException {
    getWebClient().doPatch(URI.create("/redfish/v1/Systems/1/Bios"), cfg);
  }

  /**
   * Returns the full resource, for example so a caller can read the ResetBios target alongside the
   * attributes.
   */
  public BiosConfigResource getBiosConfigResource() throws ResourceRequestException {
    return getWebClient().doGet(URI.create("/redfish/v1/Systems/1/Bios"), BiosConfigResource.class);
  }
}
