/*
 * Deserialization target for Redfish resources whose type matches the SmcFirmwareInventory
 * pattern, holding a component's name, version, updatable flag, update status and update progress.
 * The fields have no initializers, so each stays null until deserialization assigns it.
 */
package com.velvera.ssm.redfish.firmware;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;
import com.intel.podm.common.types.annotations.AsUnassigned.Strategy;

@OdataTypes("#SmcFirmwareInventory(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)SmcFirmwareInventory")
public class SmcFwInventory extends ExternalServiceResourceImpl implements ExternalServiceResource {

    /**
     * Status and progress are held as raw strings, with no parsing here.
     */
    @JsonProperty("Name")
    @AsUnassigned(Strategy.WHEN_NULL)
    private Ref<String>    name;
    @JsonProperty("Version")
    @AsUnassigned(Strategy.WHEN_NULL)
    private Ref<String>    version;
    @JsonProperty("Updatable")
    @AsUnassigned(Strategy.WHEN_NULL)
    private Ref<Boolean>   updatable;
    @JsonProperty("UpdateStatus")
    @AsUnassigned(Strategy.WHEN_NULL)
    private Ref<String>    updateStatus;
    @JsonProperty("UpdateProgress")
    @AsUnassigned(Strategy.WHEN_NULL)
    private Ref<String>    updateProgress;

    /**
     * Public no-argument constructor that Jackson uses to create the object before filling its
     * fields.
     */
    public SmcFwInventory() {
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
