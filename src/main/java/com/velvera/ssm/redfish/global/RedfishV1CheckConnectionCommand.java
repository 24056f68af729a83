/*
 * Tests whether a BMC answers on its Redfish service root and reports the outcome as a boolean
 * instead of throwing. canExecute limits the check to Redfish protocol configurations, and
 * getCmdCheckType names it with a fixed identifier. isConnectable separates a BMC that refuses
 * access, which still counts as reachable, from one whose request fails for other reasons.
 */
package com.velvera.ssm.redfish.global;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.BmcProtocol;
import com.velvera.ssm.bmc.exception.ErrorCollector;
import com.velvera.ssm.bmc.global.CheckConnectionCommand;
import com.velvera.ssm.exception.Errors;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.RootResourceController;
import com.velvera.ssm.redfish.exceptions.ResourceForbiddenException;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Order(1)
public class RedfishV1CheckConnectionCommand extends AbstractRedfishCommand implements CheckConnectionCommand {
    private static Logger logger = LoggerFactory.getLogger(RedfishV1CheckConnectionCommand.class);

    private static final String CHECK_TYPE = "CHECK_REDFISHV1_CONNECTION";

    @Override
    public boolean canExecute(ErrorCollector errorCollector) {
        return BmcProtocol.isRedfishProtocol(bmcConfig.getProtocol());
    }

    @Override
    public String getCmdCheckType() {
        return CHECK_TYPE;
    }

    @Override
    public boolean isConnectable() {
        try {
            RootResourceController rootResourceController = resourceCtrlProvider.provide(RootResourceController.class, bmcConfig);
            // The BMC counts as connectable only when the service root resource comes back
            // non-null.
            return (rootResourceController.getServiceRootResource() != null);  
        } catch (ResourceForbiddenException ex) {
            logger.info("Can't access redfish but alive {}: {}", bmcConfig.getIp(), Errors.getRootMessage(ex));
            return true;
        } catch (ResourceRequestException ex) {
            logger.info("Can't connect to {}: {}", bmcConfig.getIp(), Errors.getRootMessage(ex));
            return false;
        } 
    }    
}
