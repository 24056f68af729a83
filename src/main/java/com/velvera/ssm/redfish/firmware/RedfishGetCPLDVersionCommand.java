/*
 * Fulfils GetCPLDVersionCommand on top of AbstractRedfishCommand, annotated @Order(1).
 * getCPLDVersion sends no Redfish request, uses no inherited state and throws nothing, returning
 * the same empty string on each call.
 */
package com.velvera.ssm.redfish.firmware;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.firmware.GetCPLDVersionCommand;
import com.velvera.ssm.redfish.AbstractRedfishCommand;

/**
 * General Redfish implementation of {@link GetCPLDVersionCommand}.
 */
@Order(1)
public class RedfishGetCPLDVersionCommand extends AbstractRedfishCommand implements GetCPLDVersionCommand {

    @Override
    public String getCPLDVersion() throws BMCCommandRequestException {
        // Always reports an empty version.
        return "";
    }
}
