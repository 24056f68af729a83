/*
 * Decides whether the web server check applies to a BMC connection, and reports whether the BMC's
 * web server answers by asking the root resource controller for the current BMC configuration.
 */
package com.velvera.ssm.redfish.network;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.BmcProtocol;
import com.velvera.ssm.bmc.ethernetinterface.CheckWebServerCommand;
import com.velvera.ssm.bmc.exception.ErrorCollector;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.RootResourceController;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Order(1)
public class RedfishCheckWebServerCommand extends AbstractRedfishCommand implements CheckWebServerCommand{

    private static Logger logger = LoggerFactory.getLogger(RedfishCheckWebServerCommand.class);

    @Override
    public boolean canExecute(ErrorCollector errorCollector) {

        if (BmcProtocol.KCS.equals(bmcConfig.getProtocol())) {
            return false;
        } else {
            return BmcProtocol.isRedfishProtocol(bmcConfig.getProtocol()) || BmcProtocol.isIPMIProtocol(bmcConfig.getProtocol());
        }
    }

    @Override
    public boolean isReady() {
        RootResourceController rootResourceController = resourceCtrlProvider.provide(
            RootResourceController.class, bmcConfig);
        return rootResourceController.isWebServerAvailable();

    }

}
