/*
 * Base for BMC commands that run over Redfish. setBMCInterfaceConfig stores the BMC settings and
 * derives an IPMI config from them, and canExecute then decides from the configured protocol
 * whether this command applies. A REDFISH protocol is accepted outright, AUTO triggers a live
 * Redfish check against the BMC's address and credentials, and any other protocol is refused. The
 * controller provider and the session handler are static, so every subclass instance shares them,
 * and replacing the provider affects all of them at once.
 */
package com.velvera.ssm.redfish;

import com.velvera.ipmi.IPMIInterfaceConfig;
import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.BmcInterfaceConfig;
import com.velvera.ssm.bmc.BmcProtocol;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.exception.ErrorCollector;
import com.velvera.ssm.ipmi.IpmiInterfaceConfigCreator;
import com.velvera.ssm.ipmi.connection.SessionControllerHandler;
import com.velvera.ssm.ipmi.connection.SessionControllerHandlerFactory;
import com.velvera.ssm.redfish.utils.RedfishCommandUtil;
import com.velvera.ssm.redfish.utils.RedfishURIUtil;

import java.net.URI;

public abstract class AbstractRedfishCommand implements BMCCommand {
    
    protected static RedfishResourceControllerProvider resourceCtrlProvider = RedfishResourceControllerProvider.get();
    protected static SessionControllerHandler sessionControllerHandler = SessionControllerHandlerFactory.create();
    
    protected BmcInterfaceConfig bmcConfig;
    protected IPMIInterfaceConfig ipmiConfig;

    /**
     * Requires setBMCInterfaceConfig to have run first, because bmcConfig is read before anything
     * else.
     */
    public boolean canExecute(ErrorCollector errorCollector) {
        if (bmcConfig.getProtocol().equals(BmcProtocol.REDFISH)) 
            return true;
        else if (bmcConfig.getProtocol().equals(BmcProtocol.AUTO))
            return checkCommandSupport(errorCollector);
        else
            return false;
    }
    
    protected boolean checkCommandSupport(ErrorCollector errorCollector) {
        try {
            // A failed probe is recorded in the collector under the concrete subclass and is
            // reported as unsupported rather than rethrown, so AUTO mode never fails here.
            return RedfishCommandUtil.checkRedfish(bmcConfig.getIp(), bmcConfig.getId(), bmcConfig.getPasswd());
        } catch (BMCCommandRequestException e) {
            errorCollector.add(this.getClass(), e);
            return false;
        }
    }

    public String getCmdCheckType() {
        return "redfish";
    }

    /**
     * Set both configs together so ipmiConfig always matches the current bmcConfig.
     */
    public void setBMCInterfaceConfig(BmcInterfaceConfig config) {
        this.bmcConfig = config;
        this.ipmiConfig = IpmiInterfaceConfigCreator.create(this.bmcConfig);
    }

    public BmcInterfaceConfig getBMCInterfaceConfig() {
        return bmcConfig;
    }
    
    public URI getRootService() {
        return RedfishURIUtil.getRootService(bmcConfig.getIp());
    }
    
    /**
     * Replaces the provider for every subclass and instance, since the field is static.
     */
    public static void setRedfishResourceControllerProvider(RedfishResourceControllerProvider resourceCtrlProvider) {
        AbstractRedfishCommand.resourceCtrlProvider = resourceCtrlProvider;
    }
}
