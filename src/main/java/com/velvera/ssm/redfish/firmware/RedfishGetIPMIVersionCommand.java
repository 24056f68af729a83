/*
 * Fulfils GetIPMIVersionCommand on top of AbstractRedfishCommand, annotated @Order(1).
 * getIPMIVersion sends no Redfish request, uses no inherited state and throws nothing, returning
 * the same empty string on each call.
 */
package com.velvera.ssm.redfish.firmware;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.firmware.GetIPMIVersionCommand;
import com.velvera.ssm.redfish.AbstractRedfishCommand;

/**
 * General Redfish implementation of {@link GetIPMIVersionCommand}.
 */
@Order(1)
public class RedfishGetIPMIVersionCommand extends AbstractRedfishCommand implements GetIPMIVersionCommand {

    @Override
    public String getIPMIVersion() throws BMCCommandRequestException {
        // Always reports an empty version.
        return "";
    }
}
