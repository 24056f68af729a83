/*
 * Reports the out-of-band key as not activated for Redfish-managed BMCs without contacting the
 * BMC.
 */
package com.velvera.ssm.redfish.swfru;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.swfru.CheckOOBKeyActivatedCommand;
import com.velvera.ssm.redfish.AbstractRedfishCommand;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Order(1)
public class RedfishIsOOBKeyActivatedCommand extends AbstractRedfishCommand implements CheckOOBKeyActivatedCommand {

    private static Logger logger = LoggerFactory.getLogger(RedfishIsOOBKeyActivatedCommand.class);

    @Override
    public boolean isActivated() throws BMCCommandRequestException {
        // OOB is disabled in the Redfish case by default
        logger.debug("Redfish IsOOBKeyActivated: false");
        // Callers on this path always see the key as inactive, and this method never actually
        // throws BMCCommandRequestException.
        return false;
    }
}
