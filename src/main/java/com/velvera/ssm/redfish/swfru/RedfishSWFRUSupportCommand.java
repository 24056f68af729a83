/*
 * Declares SWFRU support as always available over Redfish. The method returns true without
 * querying the BMC.
 */
package com.velvera.ssm.redfish.swfru;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.swfru.SWFRUSupportCommand;
import com.velvera.ssm.redfish.AbstractRedfishCommand;

@Order(1)
public class RedfishSWFRUSupportCommand extends AbstractRedfishCommand implements SWFRUSupportCommand {


    @Override
    public boolean isSWFRUSupported() throws BMCCommandRequestException {
        return true;
    }

}
