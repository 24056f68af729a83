/*
 * Base for BMC commands that talk IPMI. A caller must set the BMC config first: canExecute accepts
 * only configs whose protocol is IPMI, and send turns each request into one session-scoped
 * exchange that reports every failure as BMCCommandRequestException.
 */
package com.velvera.ssm.ipmi;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.BmcInterfaceConfig;
import com.velvera.ssm.bmc.BmcProtocol;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.exception.ErrorCollector;

public abstract class AbstractIpmiCommand implements BMCCommand {

    protected BmcInterfaceConfig bmcConfig;

    @Override
    public boolean canExecute(ErrorCollector errorCollector) {
        return BmcProtocol.isIPMIProtocol(bmcConfig.getProtocol());
    }

    @Override
    public String getCmdCheckType() {
        return "ipmi";
    }

    @Override
    public void setBMCInterfaceConfig(BmcInterfaceConfig config) {
        this.bmcConfig = config;
    }

    @Override
    public BmcInterfaceConfig getBMCInterfaceConfig() {
        return bmcConfig;
    }

    /**
     * Builds a fresh IPMI config from bmcConfig on every call, and returns the reply without its
     * completion code; the action text prefixes any error, e.g. "Clear provisioning diagnostic
     * info failed: ...".
     */
    protected byte[] send(String action, byte netFn, byte cmd, byte... data) throws BMCCommandRequestException {
        try {
            return IpmiRequest.send(IpmiInterfaceConfigCreator.create(bmcConfig), netFn, cmd, data);
        } catch (Exception e) {
            throw new BMCCommandRequestException(bmcConfig, action + " failed: " + e.getMessage(), e);
        }
    }
}
