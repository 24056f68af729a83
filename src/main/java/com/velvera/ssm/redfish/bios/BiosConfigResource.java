/*
 * Maps the Redfish Bios resource, keeping its Attributes as raw JSON and exposing the target of
 * the ResetBios action.
 */
package com.velvera.ssm.redfish.bios;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;

/**
 * The pattern accepts "#Bios.v1_0_0.Bios", "#Bios.1.0.0.Bios" and the unversioned "#Bios.Bios".
 */
@OdataTypes("#Bios(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)Bios")
public class BiosConfigResource extends ExternalServiceResourceImpl implements ExternalServiceResource {


  /**
   * Kept as an untyped JsonNode so any set of attributes can be read or re-serialized; a JSON null
   * leaves the Ref unassigned.
   */
  @JsonProperty("Attributes")
  @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
  private Ref<JsonNode> attributes = Ref.unassigned();

  public Ref<JsonNode> getAttributes() {
    return attributes;
  }

   @JsonProperty("Actions")
   @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
   private Actions actions = new Actions();

   /**
    * Walks actions, then the "#Bios.ResetBios" entry, then its "target", which stays unassigned
    * when the response gives none.
    */
   public Ref<String> getResetBiosURI() {
     return this.actions.reset.target;
   }

  public class Actions extends RedfishActions {
    @JsonProperty("#Bios.ResetBios")
    private Reset reset = new Reset();

    public class Reset {
      @JsonProperty("target")
      @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
      private Ref<String> target = Ref.unassigned();
    }
  }

}
