/*
 * Reads the CMM product name over Redfish from the middle-plane resource that a
 * ChassisResourceController for bmcConfig returns. A missing middle plane or a null or empty
 * product name ends in a BMCCommandRequestException carrying the fixed ERROR_MSG. Resource request
 * failures are mapped to that exception type with bmcConfig.
 */
package com.velvera.ssm.redfish.cmm;

import com.google.common.base.Strings;
import com.intel.podm.client.resources.redfish.MiddlePlane;
import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.cmm.GetCmmProductNameCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.chassis.ChassisResourceController;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

@Order(1)
public class RedfishGetCmmProductNameCommand extends AbstractRedfishCommand implements GetCmmProductNameCommand {

    private static final String ERROR_MSG = "Failed to get CMM Product Name";

    @Override
    public String execute() throws BMCCommandRequestException {
        try {
            ChassisResourceController controller = resourceCtrlProvider.provide(ChassisResourceController.class, bmcConfig);
            MiddlePlane middlePlane = controller.getCmmMiddlePlane();
            // Checked first so that getProductName below is never called on null.
            if (middlePlane == null) {
                throw new BMCCommandRequestException(ERROR_MSG);
            }

            String produtName = middlePlane.getProductName();
            // Only null and "" are rejected; a whitespace-only name is returned as it is.
            if (Strings.isNullOrEmpty(produtName)) {
                throw new BMCCommandRequestException(ERROR_MSG);
            }

            return produtName;
        }catch (ResourceRequestException ex) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig,ex);
        }
    }
}
