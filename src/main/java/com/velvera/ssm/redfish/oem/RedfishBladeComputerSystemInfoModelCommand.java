/*
 * Reports a blade system's model by reading the chassis resource and returning its middle-plane
 * product name. A name the chassis does not report is treated as an unsupported BMC. Failures of
 * the resource request are turned into BMC command exceptions by the shared mapper.
 */
package com.velvera.ssm.redfish.oem;

import com.intel.podm.client.resources.redfish.ChassisResource;
import com.intel.podm.common.types.Ref;
import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.exception.UnsupportedBMCException;
import com.velvera.ssm.bmc.oem.BladeComputerSystemInfoModelCommand;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.chassis.ChassisResourceController;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

@Order(1)
public class RedfishBladeComputerSystemInfoModelCommand extends AbstractRedfishCommand
        implements BladeComputerSystemInfoModelCommand {

    @Override
    public String getModel() throws BMCCommandRequestException {
        // The controller is obtained before the try block, so a failure while providing it is not
        // passed through the exception mapper.
        final ChassisResourceController chassisResourceController = resourceCtrlProvider
                .provide(ChassisResourceController.class, bmcConfig);
        try {
            ChassisResource chassisResource = chassisResourceController.getChassisResource();
            Ref<String> middlePlaneProductName = chassisResource.getMiddlePlaneProductName();

            // When the product name is not assigned, the method throws instead of returning an
            // empty or null model, so callers never get a placeholder value.
            if (middlePlaneProductName.isAssigned()) {
                return middlePlaneProductName.get();
            } else {
                throw new UnsupportedBMCException(bmcConfig);
            }
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }
}
