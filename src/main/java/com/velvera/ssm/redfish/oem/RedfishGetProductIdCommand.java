/*
 * Returns the product ID as the board ID bytes read by the BMC info controller. Any exception from
 * that read, checked or unchecked, is wrapped by BMCCommandRequestException.as rather than going
 * through the resource exception mapper.
 */
package com.velvera.ssm.redfish.oem;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.oem.GetProductIdCommand;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.bmc.BmcInfoResourceController;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Order(1)
public class RedfishGetProductIdCommand extends AbstractRedfishCommand implements GetProductIdCommand {

    private static Logger logger = LoggerFactory.getLogger(RedfishGetProductIdCommand.class);

    public byte[] getProductId() throws BMCCommandRequestException {
        // The controller is provided outside the try block, so a failure here is not wrapped.
        BmcInfoResourceController bmcInfoCtrl =  resourceCtrlProvider.provide(BmcInfoResourceController.class, bmcConfig);
        try {
            return bmcInfoCtrl.getBoardId();
        } catch (Exception e) {
            throw BMCCommandRequestException.as(bmcConfig, e);
        }
    }
}
